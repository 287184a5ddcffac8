/*
 * Picker listener that writes the chosen first-column option into the text view. options1 indexes
 * items, so items must match the picker's first column. The second and third columns are ignored.
 */
package app.callback.picker;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 选择器选中后把选中的一项写到文本上
 */
public class ItemSelectCallback implements OnOptionsSelectListener {
    public final TextView textView;
    public final List<String> items;

    public ItemSelectCallback(TextView textView, List<String> items) {
        this.textView = textView;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        textView.setText(items.get(options1));
    }
}

package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Applies a picked education option on PerfectDataTwoActivity. It stores the index in
 * educationIndex and the label in educationLabel.
 */
public class PerfectOptionPickerListener implements OnOptionsSelectListener {
    public final PerfectDataTwoActivity activity;
    public final List items;

    public PerfectOptionPickerListener(PerfectDataTwoActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String tx = (String) this.items.get(options1);
        this.activity.tv_education.setText(tx);
        this.activity.educationIndex = options1;
        this.activity.educationLabel = tx;
    }
}

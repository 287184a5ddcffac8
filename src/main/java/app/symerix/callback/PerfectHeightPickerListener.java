/*
 * Runs when a height is picked on PerfectDataTwoActivity: it shows the label in tv_height and
 * stores both the numeric height and the label on the activity.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.HeightBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Writes the chosen height into PerfectDataTwoActivity. items and heights are read at the same
 * position, so both lists must share order and length.
 */
public class PerfectHeightPickerListener implements OnOptionsSelectListener {
    public final PerfectDataTwoActivity activity;
    public final List items;
    public final List heights;

    public PerfectHeightPickerListener(PerfectDataTwoActivity activity, List items, List heights) {
        this.activity = activity;
        this.items = items;
        this.heights = heights;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column is used. items must hold Strings and heights must hold
        // HeightBeans, or the casts throw ClassCastException; position 5 reads items[5] for the
        // text and heights[5] for the number.
        String tx = (String) this.items.get(options1);
        this.activity.tv_height.setText(tx);
        this.activity.heightNum = ((HeightBean) this.heights.get(options1)).getHeightNum();
        this.activity.heightLabel = tx;
    }
}

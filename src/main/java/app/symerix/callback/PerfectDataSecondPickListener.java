/*
 * Picker listener for the marriage field on PerfectDataTwoActivity. Only the first-column index is
 * used, it must be valid for the option list, and each entry is cast to String.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;


import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Picker callback that copies the chosen first-column entry into the activity's tv_marriage field,
 * marriage and marriageIndex.
 */
public class PerfectDataSecondPickListener implements OnOptionsSelectListener {

    public final PerfectDataTwoActivity activity;
    public final List options;
    public PerfectDataSecondPickListener(PerfectDataTwoActivity activity, List options) {
        this.activity=activity;
        this.options=options;
    }


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // With options [A, B, C] and options1 = 2, the text view and marriage become C and
        // marriageIndex becomes 2.
        String label = (String) options.get(options1);
        activity.tv_marriage.setText(label);
        activity.marriage=label;
        activity.marriageIndex=options1;
    }
}

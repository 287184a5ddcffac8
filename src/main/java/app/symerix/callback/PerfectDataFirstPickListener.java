/*
 * Picker listener for the income field on PerfectDataTwoActivity. Only the first-column index is
 * used, it must be valid for the option list, and each entry is cast to String.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;


import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Picker callback that copies the chosen first-column entry into the activity's tv_income field,
 * incomeLabel and incomeIndex.
 */
public class PerfectDataFirstPickListener implements OnOptionsSelectListener {
    public final PerfectDataTwoActivity activity;
    public final List options;
    public PerfectDataFirstPickListener(PerfectDataTwoActivity activity, List options) {
        this.activity=activity;
        this.options=options;
    }


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // With options [A, B, C] and options1 = 1, the text view and incomeLabel become B and
        // incomeIndex becomes 1.
        String label = (String) options.get(options1);
        activity.tv_income.setText(label);
        activity.incomeLabel=label;
        activity.incomeIndex=options1;
    }
}

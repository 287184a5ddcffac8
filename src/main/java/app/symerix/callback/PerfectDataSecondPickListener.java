package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import e.c.a.c.c_2;

import java.util.List;

/**
 * Picker callback that copies the chosen first-column entry into the income field, occupationText
 * and districtIndex.
 */
public class PerfectDataSecondPickListener implements c_2 {

    public final PerfectDataTwoActivity activity;
    public final List options;
    public PerfectDataSecondPickListener(PerfectDataTwoActivity activity, List options) {
        this.activity=activity;
        this.options=options;
    }


    @Override
    public void a(int options1, int options2, int options3, View v) {
        // Only options1 matters here. The list must hold Strings, or the cast throws
        // ClassCastException.
        String o= (String) options.get(options1);
        activity.incomeView.setText(o);
        activity.occupationText=o;
        activity.districtIndex=options1;
    }
}

package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import e.c.a.c.c_2;

import java.util.List;

/**
 * Picker callback that copies the chosen first-column entry into the activity's job field, remark
 * and provinceIndex.
 */
public class PerfectDataFirstPickListener implements c_2 {
    public final PerfectDataTwoActivity activity;
    public final List options;
    public PerfectDataFirstPickListener(PerfectDataTwoActivity activity, List options) {
        this.activity=activity;
        this.options=options;
    }


    @Override
    public void a(int options1, int options2, int options3, View v) {
        // Only options1 is used. Every element of options must be a String, or this cast throws
        // ClassCastException.
        String o= (String) options.get(options1);
        activity.jobView.setText(o);
        activity.remark=o;
        activity.provinceIndex=options1;
    }
}

package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;

/**
 * Applies a picked option on PerfectDataTwoActivity. It stores the index in cityIndex and the
 * label in occupation.
 */
public class PerfectOptionPickerListener implements e.c.a.c.c_2 {
    public final PerfectDataTwoActivity activity;
    public final List items;

    public PerfectOptionPickerListener(PerfectDataTwoActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void a(int options1, int option2, int options3, View v) {
        String tx = (String) this.items.get(options1);
        this.activity.heightView.setText(tx);
        this.activity.cityIndex = options1;
        this.activity.occupation = tx;
    }
}

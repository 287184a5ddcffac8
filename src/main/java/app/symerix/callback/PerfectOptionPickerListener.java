package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Applies a picked option on PerfectDataTwoActivity. It stores the index in cityIndex and the
 * label in occupation.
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
        this.activity.et_autograph.setText(tx);
        this.activity.cityIndex = options1;
        this.activity.occupation = tx;
    }
}

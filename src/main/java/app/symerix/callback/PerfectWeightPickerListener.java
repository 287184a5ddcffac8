/*
 * Applies a picked weight on PerfectDataTwoActivity. The label is shown in tv_weight and stored in
 * weightLabel, and weightNum comes from the WeightBean at the same index.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.WeightBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PerfectWeightPickerListener implements OnOptionsSelectListener {
    public final PerfectDataTwoActivity activity;
    public final List items;
    public final List weightBeans;

    public PerfectWeightPickerListener(PerfectDataTwoActivity activity, List items, List weightBeans) {
        this.activity = activity;
        this.items = items;
        this.weightBeans = weightBeans;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String tx = (String) this.items.get(options1);
        this.activity.tv_weight.setText(tx);
        this.activity.weightLabel = tx;
        // Only the first column is used. items and weightBeans are both indexed by options1, so
        // they must list the same weights in the same order.
        this.activity.weightNum = ((WeightBean) this.weightBeans.get(options1)).getWeightNum();
    }
}

/*
 * On a pick, shows the weight label in weightText and, while the network is available, stores the
 * matching bean's number on userInfo's data.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.WeightBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Applies a picked weight on the user info screen. items and weightBeans are read at the same
 * position and must line up.
 */
public class UserInfoWeightPickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final List items;
    public final List weightBeans;

    public UserInfoWeightPickListener(UserInfoActivity activity, List items, List weightBeans) {
        this.activity = activity;
        this.items = items;
        this.weightBeans = weightBeans;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column is used; at each position items must hold a String and weightBeans
        // a WeightBean.
        String tx = (String) this.items.get(options1);
        // The weight is written into userInfo only while the network is available. The label below
        // updates either way.
        if (this.activity.isNetworkAvailable()) {
            // The stored text is the bare number from the bean without the unit; the label "72Kg"
            // stores "72".
            this.activity.userInfo.getData().setWeight(((WeightBean) this.weightBeans.get(options1)).getWeightNum() + "");
        }
        this.activity.weightText.setText(tx);
    }
}

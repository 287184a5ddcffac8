/*
 * On a pick, shows the chosen income label in incomeText and, when the network is available,
 * stores the pick's index on userInfo's data.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class UserInfoIncomePickListener implements OnOptionsSelectListener {

    public final UserInfoActivity activity;
    public final List options;

    public UserInfoIncomePickListener(UserInfoActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the list given to the constructor; only the first level is used.
        String options = (String) this.options.get(options1);
        // From here on, options is the local String label, which shadows the list field of the
        // same name.
        if (activity.isNetworkAvailable()) {
            // Stores the index as a string, e.g. 2 becomes "2", and only when the network is
            // available; the text below is set either way.
            activity.userInfo.getData().setIncome(options1 + "");
        }
        activity.incomeText.setText(options);
    }
}

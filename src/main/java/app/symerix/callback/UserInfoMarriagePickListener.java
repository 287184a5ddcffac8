/*
 * Shows a picked marriage label in marriageText and, while the network is available, stores its
 * index on userInfo's data.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class UserInfoMarriagePickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final List options;

    public UserInfoMarriagePickListener(UserInfoActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String ss = (String) options.get(options1);
        if (activity.isNetworkAvailable()) {
            // The index, not the label, is stored as text; position 1 becomes "1".
            activity.userInfo.getData().setMarriage(options1 + "");
        }
        // Set even when nothing was stored above.
        activity.marriageText.setText(ss);
    }
}

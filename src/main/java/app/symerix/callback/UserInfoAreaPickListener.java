/*
 * Area picker callback for the profile editor. It shows the picked province and city names in
 * areaText, joined with no separator. It copies them into the userInfo data only when
 * isNetworkAvailable returns true.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class UserInfoAreaPickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;

    public UserInfoAreaPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String selectedOption1 = activity.provinceNames.get(options1);
        String selectedOption2 = activity.cityNames.get(options1).get(options2);
        String text = activity.provinceNames.get(options1) +
                activity.cityNames.get(options1).get(options2);
        activity.areaText.setText(text);
        // When offline, areaText changes while userInfo keeps its old province and city.
        if (activity.isNetworkAvailable()) {
            activity.userInfo.getData().setProvinceName(selectedOption1).setCityName(selectedOption2);
        }
    }
}

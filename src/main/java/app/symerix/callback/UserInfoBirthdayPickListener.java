/*
 * Birthday picker callback for the profile editor. It shows the date as yyyy-MM-dd and, when the
 * network check passes, stores it in userInfo as epoch milliseconds.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import org.apache.commons.lang3.time.DateFormatUtils;

public class UserInfoBirthdayPickListener  implements OnTimeSelectListener {
    public final UserInfoActivity activity;
    public UserInfoBirthdayPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String selectedDate = DateFormatUtils.format(date, "yyyy-MM-dd");
        // 更新 UI 和数据
        activity.birthdayText.setText(selectedDate);

        if (activity.isNetworkAvailable()) {
            // The millisecond count is stored as text, so a Date whose getTime() is 1000 is stored
            // as "1000". UserInfoCallback parses it back with Long.valueOf.
            activity.userInfo.getData().setBirthday(String.valueOf(date.getTime()));
        }
    }
}

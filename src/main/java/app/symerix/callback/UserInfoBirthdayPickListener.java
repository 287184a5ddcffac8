package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.Date;

public class UserInfoBirthdayPickListener  implements e.c.a.c.d_2 {
    public final UserInfoActivity activity;
    public UserInfoBirthdayPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {
        String selectedDate = k.a.a.a.e.a.a(date, "yyyy-MM-dd");
        // 更新 UI 和数据
        activity.signText.setText(selectedDate);

        if (activity.isNetworkAvailable()) {
            // Stored as epoch milliseconds in text, the form UserInfoCallback parses back with
            // Long.valueOf. The label above updates even when offline.
            activity.userInfo.getData().setBirthday(String.valueOf(date.getTime()));
        }
    }
}

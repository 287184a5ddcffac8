package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;

public class MarriageOptionListener implements e.c.a.c.c_2 {
    public final UserInfoActivity activity;
    public final List options;

    public MarriageOptionListener(UserInfoActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        String ss = (String) options.get(options1);
        if (activity.isNetworkAvailable()) {
            activity.userInfo.getData().setMarriage(options1 + "");
        }
        activity.birthText.setText(ss);
    }
}

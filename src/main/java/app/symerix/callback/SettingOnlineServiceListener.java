package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.OnlineServiceActivity;
import com.fennovan.symerix.activity.SetingActivity;

/**
 * Opens the online service screen from settings. The object passed to a is ignored, so any caller
 * value works.
 */
public final class SettingOnlineServiceListener implements g.b.a.e.b {
    public final SetingActivity activity;

    @Override
    public final void a(Object obj) {
        SetingActivity setingActivity = this.activity;
        setingActivity.startActivity(new Intent(setingActivity, OnlineServiceActivity.class));
    }

    public SettingOnlineServiceListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }
}

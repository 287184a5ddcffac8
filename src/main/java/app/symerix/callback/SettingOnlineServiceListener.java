package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.OnlineServiceActivity;
import com.fennovan.symerix.activity.SetingActivity;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens the online service screen from settings. The object passed to accept is ignored, so any caller
 * value works.
 */
public final class SettingOnlineServiceListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity setingActivity = this.activity;
        setingActivity.startActivity(new Intent(setingActivity, OnlineServiceActivity.class));
    }

    public SettingOnlineServiceListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }
}

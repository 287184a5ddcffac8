package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.MyBlackListActivity;
import com.fennovan.symerix.activity.SetingActivity;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens the black list screen from settings. The object passed to accept is ignored.
 */
public final class OpenBlackListListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity setingActivity = this.activity;
        setingActivity.startActivity(new Intent(setingActivity, MyBlackListActivity.class));
    }

    public OpenBlackListListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }
}

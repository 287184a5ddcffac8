/*
 * Handles a profile-page click as an RxJava Consumer and ignores the object it receives. It opens
 * AttentionAndFansActivity with the int extra "type" set to 1, but only when MineFragment already
 * holds user info.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

/**
 * Click handler on the profile page that opens AttentionAndFansActivity with type 1.
 */
public final class FansClickListener implements Consumer {

    public final MineFragment fragment;

    public FansClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object v) {
        MineFragment fragment = this.fragment;
        // With no user info loaded, only a network toast is shown and nothing opens.
        if (fragment.userInfo == null) {
            fragment.showToast("请检查网络");
            return;
        }
        Intent intent = new Intent(fragment.getContext(), AttentionAndFansActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }
}

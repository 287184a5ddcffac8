/*
 * RxJava Consumer for MineFragment that shows a toast while userInfo is still null. Otherwise it
 * starts UserInfoActivity with request code 303, so the result comes back through MineFragment's
 * onActivityResult.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.UserInfoActivity;

public final class UserInfoClickListener implements Consumer {

    public final MineFragment fragment;

    public UserInfoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object v) {
        MineFragment fragment = this.fragment;
        if (fragment.userInfo == null) {
            fragment.showToast("请检查网络");
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.context, UserInfoActivity.class), 303);
    }
}

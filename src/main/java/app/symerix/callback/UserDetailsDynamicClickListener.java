/*
 * Opens the posts screen of the viewed user. It puts the user's id under the extra userid and
 * starts UserDetailDynamicActivity.
 */
package app.symerix.callback;

import android.content.Intent;

import com.calsatra.base.appbean.bean.UserDetailBean;
import com.fennovan.symerix.activity.UserDetailDynamicActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;
import io.reactivex.rxjava3.functions.Consumer;


public final class UserDetailsDynamicClickListener implements Consumer {
    public final UserDetailsActivity activity;
    public UserDetailsDynamicClickListener(UserDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void accept(Object view) {
        UserDetailsActivity activity = this.activity;
        Intent intent = new Intent(activity, UserDetailDynamicActivity.class);
        UserDetailBean.DataDTO userData = activity.userData;
        // A null userData leaves no id to pass, so the tap does nothing and no screen opens.
        if (userData != null) {
            intent.putExtra("userid", userData.getUserId());
            activity.startActivity(intent);
        }
    }
}

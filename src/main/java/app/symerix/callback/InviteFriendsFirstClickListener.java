/*
 * Click consumer that captures the activity window as an image and passes it to shareImageToWx
 * with 1 as the second argument. The emitted value is ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.InviteFriendsActivity;
import io.reactivex.rxjava3.functions.Consumer;

public final class InviteFriendsFirstClickListener implements Consumer {
    public final InviteFriendsActivity activity;

    @Override
    public final void accept(Object obj) {
        InviteFriendsActivity activity = this.activity;
        activity.shareImageToWx(InviteFriendsActivity.captureWindow(activity), 1);
    }
    public InviteFriendsFirstClickListener(InviteFriendsActivity activity) {
        super();
        this.activity = activity;
    }
}

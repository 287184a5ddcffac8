/*
 * Click consumer that captures the window again at each click and passes the image to
 * shareImageToWx with 0 as the second argument. The emitted value is ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.InviteFriendsActivity;
import io.reactivex.rxjava3.functions.Consumer;

public final class InviteFriendsSecondClickListener implements Consumer {
    public final InviteFriendsActivity activity;

    @Override
    public final void accept(Object obj) {
        InviteFriendsActivity activity = this.activity;
        activity.shareImageToWx(InviteFriendsActivity.captureWindow(activity), 0);
    }
    public InviteFriendsSecondClickListener(InviteFriendsActivity activity) {
        super();
        this.activity = activity;
    }
}

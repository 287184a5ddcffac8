package app.symerix.callback;

import app.ui.kit.widget.OptionsDialog;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

/**
 * Dialog option that cancels the subscription to the user shown in UserDetailsActivity.
 */
public class UnsubscribeListener implements OptionsDialog.OptionListener {
    public final UserDetailsActivity activity;

    public UnsubscribeListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int pos) {
        String userId = activity.userData.getUserId();
        e.a.a.e_2 params = new e.a.a.e_2();
        params.i.put("subId", userId);
        // The chosen position is ignored; every pick sends the same request, answered by
        // UnsubscribeCallback.
        App.client.postData("user/cancelSubscription", params).main(new UnsubscribeCallback(activity));
    }

}

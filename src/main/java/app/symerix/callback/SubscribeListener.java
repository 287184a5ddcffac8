/*
 * Posts a subscription for the user whose details are shown, sending activity.userData's userId as
 * subId.
 */
package app.symerix.callback;

import app.ui.kit.widget.OptionsDialog;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class SubscribeListener implements OptionsDialog.OptionListener {
    public final UserDetailsActivity activity;

    public SubscribeListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int pos) {
        // The id is read when the option is picked, so it reflects userData at that moment.
        String userId = activity.userData.getUserId();
        JSONObject params = new JSONObject();
        params.put("subId", userId);
        // The chosen position is ignored; every pick sends the same request, answered by
        // FollowCall.
        App.client.postData("user/saveSubscription", params).main(new FollowCall(activity));
    }
}

/*
 * Gathers the two text inputs of the profile setup form into activity fields and starts a
 * server-side word check. If either field is empty, the flow stops with a toast instead.
 */
package app.symerix.callback;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.PerfectDataOneActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import org.apache.commons.lang3.StringUtils;

public final class SensitiveWordVerifyListener implements Consumer {

    public final PerfectDataOneActivity activity;

    public SensitiveWordVerifyListener(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        // Both values are stored on the activity before the emptiness test, so they are updated
        // even when the request is skipped.
        activity.userName = activity.getInputText(R.id.et_name);
        activity.userAutograph = activity.getInputText(R.id.et_autograph);
        // Both fields go through the same check, but only the nickname is sent for verification.
        // The outcome arrives in SensitiveCheckOneCallback.
        if (StringUtils.isNotEmpty(activity.userName) && StringUtils.isNotEmpty(activity.userAutograph)) {
            JSONObject params = new JSONObject();
            params.put("target", activity.userName);
            params.put("type", 1);
            App.bagSend.postData("sensitiveWord/verify", params).main(new SensitiveCheckOneCallback(activity));
        } else {
            activity.showToast("请填写个人信息");
        }
    }
}

package app.symerix.callback;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.PerfectDataOneActivity;
import com.fennovan.symerix.base.App;

public final class SensitiveWordVerifyListener implements g.b.a.e.b {

    public final PerfectDataOneActivity activity;

    public SensitiveWordVerifyListener(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object any) {
        activity.userName = activity.getInputText(R.id.nickname_input);
        activity.userAutograph = activity.getInputText(R.id.autograph_input);
        // Both fields go through the same check, but only the nickname is sent for verification.
        // The outcome arrives in SensitiveWordResultCallback.
        if (k.a.a.a.d_2.b(activity.userName) && k.a.a.a.d_2.b(activity.userAutograph)) {
            e.a.a.e_2 params = new e.a.a.e_2();
            params.i.put("target", activity.userName);
            params.i.put("type", 1);
            App.bagSend.postData("sensitiveWord/verify", params).main(new SensitiveWordResultCallback(activity));
        } else {
            activity.showToast("请填写个人信息");
        }
    }
}

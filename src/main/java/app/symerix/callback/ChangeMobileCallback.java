/*
 * Handles the server reply to a phone number change on the account security screen. err parses the
 * failure body and either calls App.logout2 or shows a network toast. ok, on code 200, shows a
 * success toast, saves the new phone and the returned token, then closes the activity.
 */
package app.symerix.callback;

import android.content.Context;

import com.calsatra.base.appbean.bean.ChangeMobileBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;
import app.common.util.ChatUtils;
import app.util.ToastUtils;

public class ChangeMobileCallback implements NetCall.Call {
    public final AccountAndSecurityActivity2 activity;
    /**
     * The new number. It is written to ChatUtils preferences only after the server accepts it in
     * ok.
     */
    public final String phone;

    public ChangeMobileCallback(AccountAndSecurityActivity2 activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        // Codes 4012 and 4013 both call logout2 and differ only in the boolean passed. Every other
        // code gets the generic network toast.
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.showToast("请检查网络");
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        ChangeMobileBean bean = JsonBean.newBean(ChangeMobileBean.class, message.getDate());
        if (bean.getCode() == 200) {
            Context context = ChatUtils.getAppContext();
            ToastUtils.buildCustomToast(context, "修改成功", context.getDrawable(R.drawable.ak), ToastUtils.COLOR_WHITE, ToastUtils.COLOR_GREEN, 0, true, true).show();
            //替换手机号
            ChatUtils.savePref(activity, "phone", phone);
            //替换token
            DataSave.app.getBaseContext().getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", bean.getData()).commit();
            // The token goes both to the "calsatra" preferences above and to ChatUtils' store, and
            // both copies must hold the new value.
            ChatUtils.savePref(activity, "token", bean.getData());
            activity.finish();
        } else {
            // On any code other than 200, the server's message is shown and the activity stays
            // open, so the user can submit again.
            activity.showToast(bean.getMessage());
        }
        message.getDate().toString();
        return Message.ok();
    }
}

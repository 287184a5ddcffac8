/*
 * Network callback for RandomUserFragment that ignores the success body and only acts on errors,
 * which it parses as a PostDataBean. Code 4012 calls App.instance.logout2 with false and 4013 with
 * true, both using the fragment's context. Any other error code is swallowed, and both paths
 * return Message.ok().
 */
package app.community;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

public class AccountStatusCall implements NetCall.Call {
    public final RandomUserFragment fragment;

    public AccountStatusCall(RandomUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Message err(Message m) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, m.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {

        return Message.ok();
    }
}

/*
 * Handles the reply to the user info request for RandomUserFragment. On code 200 it stores the
 * data part in MmkvStore under "userInfo"; other codes show the server message. On failure it acts
 * only on codes 4012 and 4013, calling logout2 with false and true. Every path returns
 * Message.ok().
 */
package app.community;

import app.chat.MmkvStore;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

// 个人信息接口
public class UserInfoCall implements NetCall.Call {

    // 当前操作fragment的引用
    public final RandomUserFragment owner;

    // 构造方法，接收当前操作fragment对象
    public UserInfoCall(RandomUserFragment owner) {
        this.owner = owner;
    }

    // 请求失败时调用的方法
    @Override
    public Message err(Message msg) {

        // The error payload is read as PostDataBean only to get its code; the fragment shows
        // nothing for codes other than 4012 and 4013.
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());// 将msg的数据转换为PostDataBean对象
        if (data.getCode() == 4012) {// 如果接口返回的状态码为4012
            App.instance.logout2(owner.context, false);// 调用app里面的logout2函数，完成后续操作
        } else if (data.getCode() == 4013) {// 如果接口返回的状态码为4013
            App.instance.logout2(owner.context, true);// 调用app里面的logout2函数，完成后续操作
        }
        return Message.ok();// 返回请求成功的包
    }

    // 请求成功时调用的方法
    @Override
    public Message ok(Message msg) {// 将msg的数据转换为UserInfoBean对象
        UserInfoBean data = JsonBean.newBean(UserInfoBean.class, msg.getDate());
        if (data.getCode() == 200) {// 如果接口返回的状态码为200，表示请求成功
            UserInfoBean.DataDTO dataDTO = data.getData();// 获取用户信息的数据部分
            // Each success overwrites the previous "userInfo" entry, so the store holds the latest
            // reply.
            MmkvStore.store.encode("userInfo", dataDTO);// 以userInfo为键保存用户信息
        } else {// 在不是200的时候弹出对应信息
            owner.showToast(data.getMessage());
        }
        return Message.ok();// 返回请求成功的信息包
    }
}

/*
 * Handles the reply to deleting a comment on the dynamic detail screen. On code 200 it removes the
 * comment from the CommentAdapter and lowers the reply count on screen by one. It then posts two
 * EventBus refresh events so subscribed screens can reload. Any other code shows the server
 * message. err calls logout2 with false for 4012 and true for 4013.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.DelDynamicsByIdBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RepliesBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshDynamicInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

import app.chat.ui.CommentAdapter;

import java.math.BigDecimal;
import org.greenrobot.eventbus.EventBus;

public class ReplyDeleteCall implements NetCall.Call {
    public final DynamicDetailActivity activity;
    public final RepliesBean.DataDTO.RecordsDTO reply;
    public ReplyDeleteCall(DynamicDetailActivity activity, RepliesBean.DataDTO.RecordsDTO reply) {
        this.activity=activity;
        this.reply=reply;
    }

    @Override
    public Message err(Message message) {
        PostDataBean message1=JsonBean.newBean(PostDataBean.class, message.getDate());
        if(message1.getCode()==4012){
            App.instance.logout2(activity, false);
        }else if(message1.getCode()==4013){
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        DelDynamicsByIdBean message1=JsonBean.newBean(DelDynamicsByIdBean.class, message.getDate());
        if(message1.getCode()==200){

            CommentAdapter adapter = activity.commentAdapter;
            RepliesBean.DataDTO.RecordsDTO reply = this.reply;
            // Only the list removal is guarded by this null check; the count below is lowered even
            // when reply is null.
            if (reply != null) {
                adapter.replies.remove(reply);
                adapter.notifyDataSetChanged();
            }
            String replyCount = activity.replyCountText.getText().toString();
            // The count is parsed from the TextView text, so that text must be a plain number. For
            // "11", subtracting 1 gives 10, stripTrailingZeros turns it into 1E+1, and
            // toPlainString turns it back into "10".
            BigDecimal count = new BigDecimal(replyCount);
            BigDecimal one = new BigDecimal("1");
            String newReplyCount = count.subtract(one).stripTrailingZeros().toPlainString();
            activity.replyCountText.setText(newReplyCount);
            // These events are posted after the local list and count are updated.
            EventBus.getDefault().post(new EventBusRefreshDynamicInfo());
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        }else {
            activity.showToast(message1.getMessage());
        }
        return Message.ok();
    }
}

/*
 * Sends a delete request for one comment reply when any dialog option is chosen. The
 * DynamicDetailActivity is reached through the DynamicDetailListener passed in, and
 * ReplyDeleteCall handles the response.
 */
package app.symerix.callback;

import app.ui.kit.widget.OptionsDialog;
import com.calsatra.base.appbean.bean.RepliesBean;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class ReplyDeleteListener implements OptionsDialog.OptionListener {
    public final DynamicDetailListener listener;
    public final RepliesBean.DataDTO.RecordsDTO reply;

    public ReplyDeleteListener(DynamicDetailListener listener, RepliesBean.DataDTO.RecordsDTO reply) {
        this.listener = listener;
        this.reply = reply;
    }

    @Override
    public void onItemSelected(int pos) {
        // The activity is read when the option is picked, not when the listener is built.
        DynamicDetailActivity activity = listener.activity;
        String repliesId = reply.getRepliesId();
        JSONObject params = new JSONObject();
        params.put("repliesId", repliesId);
        // Only the reply id is sent, but ReplyDeleteCall gets the whole reply object along
        // with the activity.
        App.client.postData("flReplies/updateDel", params).main(new ReplyDeleteCall(activity, reply));
    }
}

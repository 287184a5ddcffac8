/*
 * Starts opening a chat from a tapped conversation row. It takes the conversation's last message,
 * parses its ext attributes into an ExtUserBean and posts the conversation id to user/getIcons.
 * FriendInfoCall gets the reply together with the id, the parsed user and the message, and matches
 * the returned users against that id.
 */
package app.community;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.ExtUserBean;
import app.common.util.CommonUtils;

public class ConversationItemClickListener implements OnItemClickListener {
    public final ConversationListFragment fragment;

    public ConversationItemClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        EMMessage message = fragment.conversationAdapter.getData().get(position).getLastMessage();
        ExtUserBean extUserBean = CommonUtils.parseExtUser(message.ext());

        ConversationListFragment fragment = this.fragment;
        String hxId = message.conversationId();
        App.bagSend.postData("user/getIcons", new String[]{hxId})
                .main(new FriendInfoCall(fragment, hxId, extUserBean, message));


    }


}

/*
 * Builds conversation-list rows from chat SDK conversations, each row describing its
 * conversation's last message. convert parses that message's ext map through
 * ChatUtils.parseExtUser. Rows whose last message, ext map or parsed bean is null are left
 * unbound. From the bean it picks a preview text and the peer's name and avatar, then fills in the
 * time and unread count. The adapter also implements the load-more module interface.
 */
package app.chat.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fennovan.symerix.R;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.base.App;

import app.chat.emoji.EmojiUtil;
import app.common.PickerDialogs;
import app.util.SingletonImageLoader;
import app.common.util.ChatUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Date;
import java.util.Objects;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> implements LoadMoreModule {
    /**
     * Rewritten on each convert. True selects the to-user's name and icon for the row; false
     * selects the from-user's.
     */
    public boolean isMine;
    /**
     * Preview text for the row being bound, set in convert before it is handed to EmojiUtil.
     */
    public String lastText;

    public ConversationAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EMConversation obj) {
        int avatarRes;
        EMConversation eMConversation = obj;
        EMMessage lastMessage = eMConversation.getLastMessage();
        if (lastMessage != null && lastMessage.ext() != null) {
            ExtUserBean bean = ChatUtils.parseExtUser(lastMessage.ext());
            if (bean != null) {
                EMMessage.Type type = lastMessage.getType();
                // Ordinal 0 is treated as text, its body cast to EMTextMessageBody, unless the
                // bean carries a video chat status, which selects the video call label. Ordinal 1
                // gets the image label and 4 the voice label. Other ordinals leave lastText
                // unchanged.
                int ordinal = type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 4) {
                            this.lastText = "[语音消息]";
                        }
                    } else {
                        this.lastText = "[图片消息]";
                    }
                } else if (bean.getVideoChatStatus() != null) {
                    this.lastText = "[视频通话]";
                } else {
                    this.lastText = ((EMTextMessageBody) lastMessage.getBody()).getMessage();
                }
                // The current user's id is lower-cased before PickerDialogs.isFromUser compares it
                // with the bean.
                this.isMine = PickerDialogs.isFromUser(bean, EMClient.getInstance().getCurrentUser().toLowerCase());
                EmojiUtil.setEmojiText(baseViewHolder.getView(R.id.tvContent), this.lastText, false);
                // The time comes from the last message's timestamp. The unread badge shows the
                // conversation's unread count and is visible only when that count is not zero.
                baseViewHolder.setText(R.id.tvName, this.isMine ? bean.getToUserName() : bean.getFromUserName()).setText(R.id.tvTime, ChatUtils.formatTime(new Date(lastMessage.getMsgTime()))).setText(R.id.tvUnRead, String.valueOf(eMConversation.getUnreadMsgCount())).setVisible(R.id.tvUnRead, eMConversation.getUnreadMsgCount() != 0);
                // On our own rows the to-user icon is shown, otherwise the from-user icon. A null
                // or empty icon falls back to a built-in image chosen by the matching sex field
                // ("0" or anything else, an absent one too).
                if (!this.isMine || (bean.getToUserIconUrl() != null && !bean.getToUserIconUrl().equals(""))) {
                    if (this.isMine || (bean.getFromIconUrl() != null && !bean.getFromIconUrl().equals(""))) {
                        SingletonImageLoader singletonImageLoader = SingletonImageLoader.getInstance();
                        Context context = getContext();
                        String url;
                        if (this.isMine) {
                            StringBuilder iconUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
                            iconUrl.append(bean.getToUserIconUrl());
                            url = iconUrl.toString();
                        } else {
                            StringBuilder iconUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
                            iconUrl.append(bean.getFromIconUrl());
                            url = iconUrl.toString();
                        }
                        ImageView imageView = baseViewHolder.getView(R.id.iViUser);
                        // Sex "0" picks the female placeholder; any other value picks the male
                        // one, including null, since the literal is on the left of equals.
                        int placeholder = "0".equals(this.isMine ? bean.getToUserSex() : bean.getFromUserSex()) ? R.mipmap.ic_avatar_female : R.mipmap.ic_avatar_male;
                        // The image is loaded through Glide directly so the sex-based placeholder
                        // can be set; the loader instance is only checked for null.
                        Objects.requireNonNull(singletonImageLoader);
                        // Load the avatar with a default image picked by sex
                        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
                    } else {
                        // Reached only when the row shows the from-user and that user's icon is
                        // null or empty.
                        ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.iViUser);
                        if (bean.getFromUserSex().equals("0")) {
                            avatarRes = R.mipmap.ic_avatar_female;
                        } else {
                            avatarRes = R.mipmap.ic_avatar_male;
                        }
                        shapeableImageView.setImageResource(avatarRes);
                    }
                } else {
                    ((ShapeableImageView) baseViewHolder.getView(R.id.iViUser)).setImageResource("0".equals(bean.getToUserSex()) ? R.mipmap.ic_avatar_female : R.mipmap.ic_avatar_male);
                }
            }
        }
    }
}

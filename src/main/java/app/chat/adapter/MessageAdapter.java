/*
 * Binds MessageInfo items into chat bubble rows, with send and receive layouts for text, voice,
 * image and video call messages. convert first fills the type-specific content and read state. It
 * then shows or hides the time header by comparing the message with the previous item in the
 * adapter data. Finally it sets the avatar: the logged-in user's stored profile for own messages,
 * the message's own icon fields otherwise. The adapter also implements the up-fetch module
 * interface.
 */
package app.chat.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import android.content.Context;
import android.widget.ImageView;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.hyphenate.chat.EMMessage;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;
import app.chat.emoji.EmojiUtil;
import app.common.PickerDialogs;
import app.util.SingletonImageLoader;
import app.common.util.ChatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Chat bubble adapter. The item view type picks both the layout and the branch taken in convert.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter implements UpFetchModule {
    /** The adapter's own data list (setList and addData keep this same list). */
    public final List<MessageInfo> data = getData();

    public MessageAdapter() {
        // View types 1 to 8 are each paired with a layout id here; convert handles exactly these.
        // Any other type only gets the time header and the avatar.
        addItemType(1, R.layout.item_msg_text_send);
        addItemType(2, R.layout.item_msg_text_receive);
        addItemType(3, R.layout.item_msg_voice_send);
        addItemType(4, R.layout.item_msg_voice_receive);
        addItemType(5, R.layout.item_msg_image_send);
        addItemType(6, R.layout.item_msg_image_receive);
        addItemType(7, R.layout.item_msg_video_send);
        addItemType(8, R.layout.item_msg_video_receive);
    }

    /**
     * Appends one message as the last row through addData. When bound, that row's time header is
     * judged against the message before it.
     */
    public void addMessage(MessageInfo messageInfo) {
        addData(messageInfo);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        int avatarRes;
        MessageInfo messageInfo = (MessageInfo) obj;
        // Types 1, 3, 5 and 7 use the send layouts and also set a read state. Types 2, 4, 6 and 8
        // use the receive layouts.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                EmojiUtil.setEmojiText(baseViewHolder.getView(R.id.tvContent), messageInfo.getContent(), false);
                // Read state for sent items: an acked message shows 已读 (read). Otherwise a status
                // of CREATE or SUCCESS shows 送达 (delivered). Any other status leaves the label as
                // it is.
                if (messageInfo.getEmMessage().isAcked()) {
                    baseViewHolder.setText(R.id.tvReadStatus, "已读");
                    break;
                } else if (messageInfo.getEmMessage().status() == EMMessage.Status.CREATE || messageInfo.getEmMessage().status() == EMMessage.Status.SUCCESS) {
                    baseViewHolder.setText(R.id.tvReadStatus, "送达");
                    break;
                }
                break;
            case 2:
                EmojiUtil.setEmojiText(baseViewHolder.getView(R.id.tvContent), messageInfo.getContent(), false);
                break;
            case 3:
                if (messageInfo.getEmMessage().isAcked()) {
                    baseViewHolder.setText(R.id.tvReadStatus, "已读");
                } else if (messageInfo.getEmMessage().status() == EMMessage.Status.CREATE || messageInfo.getEmMessage().status() == EMMessage.Status.SUCCESS) {
                    baseViewHolder.setText(R.id.tvReadStatus, "送达");
                }
                // Voice length gets an s suffix; for example, a length of 12 shows as 12s.
                baseViewHolder.setText(R.id.tvContent, messageInfo.getVoiceLength() + "s");
                break;
            case 4:
                // The unread dot is hidden only when voiceIsRead is exactly "1"; null or any other
                // value shows it.
                if (messageInfo.getVoiceIsRead() == null || !messageInfo.getVoiceIsRead().equals("1")) {
                    baseViewHolder.getView(R.id.iviUnread).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.iviUnread).setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.tvContent, messageInfo.getVoiceLength() + "s");
                break;
            case 5:
                if (messageInfo.getEmMessage().isAcked()) {
                    baseViewHolder.setText(R.id.tvReadStatus, "已读");
                } else if (messageInfo.getEmMessage().status() == EMMessage.Status.CREATE || messageInfo.getEmMessage().status() == EMMessage.Status.SUCCESS) {
                    baseViewHolder.setText(R.id.tvReadStatus, "送达");
                }
                // Unless needDestory is "1", the image URL is loaded as given, with no server
                // prefix added, unlike the avatars. When it is "1", the picture is not loaded:
                // isDestroy "1" shows the viewed marker, and null or any other value shows the
                // unread marker.
                if (messageInfo.getNeedDestory() == null || !messageInfo.getNeedDestory().equals("1")) {
                    SingletonImageLoader.getInstance().displayImage(getContext(), messageInfo.getImageUrl(), baseViewHolder.getView(R.id.iviPic));
                    break;
                } else if (messageInfo.getIsDestroy() == null || !messageInfo.getIsDestroy().equals("1")) {
                    ((ImageView) baseViewHolder.getView(R.id.iviPic)).setImageResource(R.mipmap.ic_burn_unread);
                    break;
                } else {
                    ((ImageView) baseViewHolder.getView(R.id.iviPic)).setImageResource(R.mipmap.ic_burn_viewed);
                    break;
                }
            case 6:
                if (messageInfo.getNeedDestory() == null || !messageInfo.getNeedDestory().equals("1")) {
                    SingletonImageLoader.getInstance().displayImage(getContext(), messageInfo.getImageUrl(), baseViewHolder.getView(R.id.iviPic));
                    break;
                } else if (messageInfo.getIsDestroy() == null || !messageInfo.getIsDestroy().equals("1")) {
                    ((ImageView) baseViewHolder.getView(R.id.iviPic)).setImageResource(R.mipmap.ic_burn_unread);
                    break;
                } else {
                    ((ImageView) baseViewHolder.getView(R.id.iviPic)).setImageResource(R.mipmap.ic_burn_viewed);
                    break;
                }
            case 7:
                String videoChatStatus = messageInfo.getVideoChatStatus();
                // Status codes 1 to 6 each set the call text, with 4 and 6 sharing the same
                // no-answer text. Any other code leaves tvContent unchanged.
                switch (videoChatStatus) {
                    case "6":
                        baseViewHolder.setText(R.id.tvContent, "对方无应答");
                        break;
                    case "5":
                        baseViewHolder.setText(R.id.tvContent, "对方忙线");
                        break;
                    case "4":
                        baseViewHolder.setText(R.id.tvContent, "对方无应答");
                        break;
                    case "3":
                        baseViewHolder.setText(R.id.tvContent, "对方已拒绝");
                        break;
                    case "2":
                        // For status 2, the cancelled text is set only when the message is the
                        // user's own.
                        if (messageInfo.isSelf()) {
                            baseViewHolder.setText(R.id.tvContent, "已取消");
                        }
                        break;
                    case "1":
                        // Status 1: the content holds the call length in seconds, multiplied by
                        // 1000 and formatted as mm:ss in UTC so the device time zone adds no
                        // offset. For example, content "75" gives 75000 ms and shows 01:15.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String format = simpleDateFormat.format(Long.valueOf(Long.parseLong(messageInfo.getContent()) * 1000));
                        baseViewHolder.setText(R.id.tvContent, "通话时长 " + format);
                        break;
                }
                // The read state for the sent call item is set after its call text, using the same
                // rule as the other sent types.
                if (messageInfo.getEmMessage().isAcked()) {
                    baseViewHolder.setText(R.id.tvReadStatus, "已读");
                    break;
                } else if (messageInfo.getEmMessage().status() == EMMessage.Status.CREATE || messageInfo.getEmMessage().status() == EMMessage.Status.SUCCESS) {
                    baseViewHolder.setText(R.id.tvReadStatus, "送达");
                    break;
                }
                break;
            case 8:
                String videoChatStatus2 = messageInfo.getVideoChatStatus();
                // Received call items use the same status codes with wording from the receiver's
                // side, set no read state, and show the cancelled text without an isSelf check.
                switch (videoChatStatus2) {
                    case "6":
                        baseViewHolder.setText(R.id.tvContent, "无应答");
                        break;
                    case "5":
                        baseViewHolder.setText(R.id.tvContent, "忙线未接听");
                        break;
                    case "4":
                        baseViewHolder.setText(R.id.tvContent, "无应答");
                        break;
                    case "3":
                        baseViewHolder.setText(R.id.tvContent, "已拒绝");
                        break;
                    case "2":
                        baseViewHolder.setText(R.id.tvContent, "对方已取消");
                        break;
                    case "1":
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("mm:ss");
                        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String format2 = simpleDateFormat2.format(Long.valueOf(Long.parseLong(messageInfo.getContent()) * 1000));
                        baseViewHolder.setText(R.id.tvContent, "通话时长 " + format2);
                        break;
                }
        }
        // The time header is hidden when the previous message is less than five minutes older
        if (baseViewHolder.getLayoutPosition() <= 0 || messageInfo.getMessageTime() - ((MessageInfo) getData().get(baseViewHolder.getLayoutPosition() - 1)).getMessageTime() >= 300000) {
            baseViewHolder.getView(R.id.tvTime).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvTime, ChatUtils.formatTime(new Date(messageInfo.getMessageTime())));
        } else {
            baseViewHolder.getView(R.id.tvTime).setVisibility(View.GONE);
        }
        // Own messages take their avatar from the profile stored under userInfo in MmkvStore, not
        // from the message. Each branch returns, so only one avatar source is applied.
        if (messageInfo.isSelf()) {
            UserInfoBean.DataDTO dataDTO = (UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class);
            if (dataDTO.getIcon() == null || dataDTO.getIcon().equals("")) {
                ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.iViUser);
                // Sex 0 gives the female default; any other number gives the male one.
                if (dataDTO.getSex() != 0) {
                    avatarRes = R.mipmap.ic_avatar_male;
                } else {
                    avatarRes = R.mipmap.ic_avatar_female;
                }
                shapeableImageView.setImageResource(avatarRes);
                return;
            }
            SingletonImageLoader singletonImageLoader = SingletonImageLoader.getInstance();
            Context context = getContext();
            // A set profile icon is loaded from a builder started with the server base plus
            // images/, with the icon name appended.
            StringBuilder iconUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
            iconUrl.append(dataDTO.getIcon());
            singletonImageLoader.displayImage(context, iconUrl.toString(), baseViewHolder.getView(R.id.iViUser));
            return;
        }
        // Other users' messages use the message's icon URL. When it is null or empty, userSex "0"
        // gives the female default and any other value the male one.
        if (messageInfo.getIconUrl() == null || messageInfo.getIconUrl().equals("")) {
            ((ShapeableImageView) baseViewHolder.getView(R.id.iViUser)).setImageResource(!messageInfo.getUserSex().equals("0") ? R.mipmap.ic_avatar_male : R.mipmap.ic_avatar_female);
            return;
        }
        SingletonImageLoader singletonImageLoader = SingletonImageLoader.getInstance();
        Context context = getContext();
        StringBuilder iconUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
        iconUrl.append(messageInfo.getIconUrl());
        singletonImageLoader.displayImage(context, iconUrl.toString(), baseViewHolder.getView(R.id.iViUser));
    }
}

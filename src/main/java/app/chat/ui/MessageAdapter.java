/*
 * Shows chat messages in two row layouts: type 1 uses the left layout and type 2 the right. Both
 * types render their text with EmojiUtil, show a timestamp only after a gap from the previous
 * message, and pick the head image by whether the message is the user's own. Also implements the
 * library's UpFetchModule.
 */
package app.chat.ui;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import android.view.View;
import android.widget.TextView;

import app.util.SingletonImageLoader;
import app.chat.MmkvStore;
import app.chat.emoji.EmojiUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.fennovan.symerix.base.App;

import java.util.Date;
import app.common.util.CommonUtils;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> implements UpFetchModule {

    public MessageAdapter() {
        // Each MessageInfo gives its own item type; 1 and 2 are the only types with layouts.
        addItemType(1, R.layout.chat_item_message_view_left);
        addItemType(2, R.layout.message_item_my_right);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo obj) {
        MessageInfo item = obj;
        // Both cases fill chat_content the same way and differ only in layout; any other type sets
        // no text.
        switch (helper.getItemViewType()) {
            case 1:
              TextView textView1= (TextView) helper.getView(R.id.chat_content);
                EmojiUtil.setEmojiText(textView1,item.getContent(),false);
                break;
            case 2:
                 TextView textView2= (TextView) helper.getView(R.id.chat_content);
                EmojiUtil.setEmojiText(textView2,item.getContent(),false);


                break;
            default:

                break;
        }
        // The time is shown only when more than five minutes passed since the previous message
        if(helper.getLayoutPosition()>0&&item.getMessageTime()-((MessageInfo) getData().get(helper.getLayoutPosition()-1)).getMessageTime() <5*60*1000){
            helper.getView(R.id.friend_remark_tv).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.friend_remark_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.friend_remark_tv, CommonUtils.formatTime(new Date(item.getMessageTime())));

        }
        if(item.isSelf()){
           // The user info is read from MmkvStore under "userInfo" on every own-message bind; an
           // icon that is null or "" gives the female drawable for sex 0 and the male one for any
           // other value.
           UserInfoBean.DataDTO dataDTO=(UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo",UserInfoBean.DataDTO.class);
           if(dataDTO.getIcon()==null||dataDTO.getIcon().equals("")) {
               ((ShapeableImageView)helper.getView(R.id.messageList_head)).setImageResource(dataDTO.getSex()==0?R.drawable.female: R.drawable.male);

           }else {
               // A non-empty icon is loaded from the server address plus "images/", the same path
               // rule the feed and search lists use.
               SingletonImageLoader
                       .getInstance()
                       .displayImage(getContext(),
                               App.bagSend.getHttpServer() + "images/"+dataDTO.getIcon(),
                               helper.getView(R.id.messageList_head));

           }
       }else {
           ((ShapeableImageView)helper.getView(R.id.messageList_head)).setImageResource(R.drawable.otherhandicon);

       }



    }



}

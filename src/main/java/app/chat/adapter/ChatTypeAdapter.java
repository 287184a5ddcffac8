/*
 * Fills each item_chat_type row from a ChatTypeItem, using its icon resource as the icon view's
 * background and its title as the label text.
 */
package app.chat.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.chat.ChatTypeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovan.symerix.R;

import java.util.List;

public class ChatTypeAdapter extends BaseQuickAdapter {
    public ChatTypeAdapter(List<ChatTypeItem> list) {
        super(R.layout.item_chat_type, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The adapter is raw, so items arrive as Object and are cast to ChatTypeItem here.
        ChatTypeItem chatTypeItem = (ChatTypeItem) obj;
        baseViewHolder.setBackgroundResource(R.id.ivi_extend_icon, chatTypeItem.iconResId).setText(R.id.txt_extend_name, chatTypeItem.title);
    }
}

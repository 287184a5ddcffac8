package app.chat.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.chat.ChatTypeItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatTypeAdapter extends BaseQuickAdapter {
    public ChatTypeAdapter(List<ChatTypeItem> list) {
        super(2131558473, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        ChatTypeItem chatTypeItem = (ChatTypeItem) obj;
        // Each item shows iconResId as one view's background and title as its text. The list is
        // supplied at construction.
        baseViewHolder.setBackgroundResource(2131362348, chatTypeItem.iconResId).setText(2131362949, chatTypeItem.title);
    }
}

/*
 * Shows a four-column grid of chat attachment entries, photo and video chat. Clicks go to
 * ChatMenuItemClickListener, which receives this fragment. The layout is inflated in
 * createContentView, the grid found in initViews, and the adapter filled in initData, which relies
 * on recyclerView already being set.
 */
package app.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovan.symerix.R;
import com.fennovan.symerix.message.dto.ExtUserBean;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.chat.adapter.ChatTypeAdapter;

public class MediaTypeFragment extends BaseFragment {
    /**
     * Static, so a selected user set elsewhere is shared by every instance of this fragment.
     */
    public static ExtUserBean selectedUser;

    public RecyclerView recyclerView;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_type_media, container, false);
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        recyclerView = contentView.findViewById(R.id.rv);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Context context = requireContext();
        // Four columns, so both entries sit on the first row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<ChatTypeItem> list = new ArrayList<>();

        ChatTypeItem chatTypeItem = new ChatTypeItem();
        chatTypeItem.title = "照片";
        chatTypeItem.iconResId = R.drawable.chat_photo;
        ChatTypeItem chatTypeItem1 = new ChatTypeItem();
        chatTypeItem1.title = "视频聊天";
        chatTypeItem1.iconResId = R.drawable.chat_video;

        // Order matters: the photo entry is position 0 and video chat is position 1 for the click
        // listener.
        list.add(chatTypeItem);
        list.add(chatTypeItem1);
        BaseQuickAdapter<ChatTypeItem, BaseViewHolder> chatTypeAdapter = new ChatTypeAdapter(list);
        recyclerView.setAdapter(chatTypeAdapter);
        chatTypeAdapter.setOnItemClickListener(new ChatMenuItemClickListener(this));

    }
}

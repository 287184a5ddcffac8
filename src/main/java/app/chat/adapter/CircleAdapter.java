/*
 * Renders one feed post per item_dynamic row: the reply and like counts, author name, time and
 * text, the author's avatar, a nested grid of the post's pictures and the like icon. Each bind
 * creates a new CircleImageAdapter for the nested RecyclerView. It passes that adapter, together
 * with this one, to an ImageClickListener. A tap on any picture then opens the full-screen viewer
 * with that post's image list.
 */
package app.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import app.common.PickerDialogs;
import app.util.SingletonImageLoader;
import app.common.util.ChatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.apache.commons.lang3.StringUtils;

public class CircleAdapter extends BaseQuickAdapter<RandomCircleBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public CircleAdapter() {
        super(R.layout.item_dynamic, null);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void convert(BaseViewHolder baseViewHolder, RandomCircleBean.DataDTO.RecordsDTO obj) {
        RandomCircleBean.DataDTO.RecordsDTO recordsDTO = obj;
        baseViewHolder.setText(R.id.dynamic_item_comment_num, recordsDTO.getRepliesNum().toString()).setText(R.id.dynamic_item_nice_num, recordsDTO.getFabulousNum().toString()).setText(R.id.dynamic_item_name, recordsDTO.getNickname()).setText(R.id.dynamic_item_time, recordsDTO.getCreateTime()).setText(R.id.dynamic_item_content, recordsDTO.getContent());
        // Null or empty content hides the text view. The else branch matters because a recycled
        // row may still be hidden from an earlier post.
        if (StringUtils.isEmpty(recordsDTO.getContent())) {
            baseViewHolder.getView(R.id.dynamic_item_content).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.dynamic_item_content).setVisibility(View.VISIBLE);
        }
        // The remove control is hidden on the user's own posts. The record's userId is compared
        // with the stored myUserId preference, read with an empty-string default.
        if (recordsDTO.getUserId().equals(ChatUtils.getPrefString(getContext(), "myUserId", ""))) {
            baseViewHolder.getView(R.id.remove_dynamic).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.remove_dynamic).setVisibility(View.VISIBLE);
        }
        // With an icon name, the avatar is loaded from a builder started with the server base plus
        // images/, with the icon name appended. Without one, a built-in avatar is used: male for
        // sex 1, female for any other value.
        if (StringUtils.isNotEmpty(recordsDTO.getIcon())) {
            SingletonImageLoader singletonImageLoader = SingletonImageLoader.getInstance();
            Context context = getContext();
            StringBuilder iconUrl = PickerDialogs.newBuilder(App.bagSend.getHttpServer() + "images/");
            iconUrl.append(recordsDTO.getIcon());
            singletonImageLoader.displayImage(context, iconUrl.toString(), baseViewHolder.getView(R.id.dynamic_item_head));
        } else if (recordsDTO.getSex().intValue() == 1) {
            ((ShapeableImageView) baseViewHolder.getView(R.id.dynamic_item_head)).setImageResource(R.mipmap.ic_avatar_male);
        } else {
            ((ShapeableImageView) baseViewHolder.getView(R.id.dynamic_item_head)).setImageResource(R.mipmap.ic_avatar_female);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.dynamic_item_rec);
        CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
        GridLayoutManager gridLayoutManager;
        // Column count follows the number of images
        int size = recordsDTO.getFlImageList().size();
        // Worked values: 1 image gives one column, 2 or 4 images give two columns, and 0, 3, or 5
        // and more give three columns.
        if (size != 1) {
            if (size != 2 && size != 4) {
                gridLayoutManager = new GridLayoutManager(getContext(), 3);
            } else {
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
            }
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
        }
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The nested grid has a fixed size and nested scrolling is off, so scrolling is left to
        // the outer feed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(circleImageAdapter);
        circleImageAdapter.setList(recordsDTO.getFlImageList());
        // The list is set after the adapter is attached. The listener gets both adapters so it can
        // read this row's images and start the viewer from the feed's context.
        circleImageAdapter.setOnItemClickListener(new ImageClickListener(this, circleImageAdapter));
        // upFabulous 0 shows the unliked icon; any other value shows the liked one.
        if (recordsDTO.getUpFabulous().intValue() == 0) {
            ((ImageView) baseViewHolder.getView(R.id.dynamic_item_nice_icon)).setImageResource(R.mipmap.ic_like_off);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.dynamic_item_nice_icon)).setImageResource(R.mipmap.ic_like_on);
        }
    }
}

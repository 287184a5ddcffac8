/*
 * Shows a list of feed posts as RecyclerView rows, each with an author avatar, nickname, time,
 * text, an image grid, like and reply counts, and a delete button. onCreateViewHolder inflates a
 * row and FeedViewHolder keeps its child views. onBindViewHolder fills those views from records
 * and sets click handlers that go to the public listener fields, which callers set after
 * construction. likeRecord and unlikeRecord change a record's like flag and count in the same list
 * and then rebind every row, so the like icon and count on screen always come from the record.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.kit.widget.OptionsDialog;
import app.symerix.callback.MyDynamicListener;
import app.symerix.callback.DynamicDeleteConfirmListener;
import app.symerix.callback.MyDynamicAdapterListener;
import app.symerix.callback.MyDynamicListListener;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import java.util.List;

public class CircleFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Declares no methods; the row click handler casts the stored instance to
     * MyDynamicAdapterListener and uses its activity to open the post detail screen.
     */
    public interface ItemClickListener{

    }
    public CircleFeedAdapter.ItemClickListener itemClickListener;

    /**
     * Declares no methods; the delete handler casts the stored instance to MyDynamicListener,
     * builds the confirmation dialog on its activity, and passes it to
     * DynamicDeleteConfirmListener.
     */
    public interface DeleteListener{

    }

    public CircleFeedAdapter.DeleteListener deleteListener;

    /**
     * Declares no methods; the avatar handler casts the stored instance to MyDynamicListListener
     * and starts the user details screen from its activity.
     */
    public interface AvatarClickListener{

    }

    public CircleFeedAdapter.AvatarClickListener avatarClickListener;

    /**
     * Unlike the other listener types, this one is called through its own methods; onLikeClick
     * also receives the row position, which is the index that likeRecord and unlikeRecord expect.
     */
    public interface ItemActionListener {

        void onLikeClick(View view, RandomCircleBean.DataDTO.RecordsDTO mDatas, int position);


        void onCommentClick(View view, RandomCircleBean.DataDTO.RecordsDTO mDatas);

    }

    public CircleFeedAdapter.ItemActionListener actionListener;

    public interface ImageClickListener{

        void onImageClick(View imageView, RandomCircleBean.DataDTO.RecordsDTO mDatas, int imagePosition);
    }

    public CircleFeedAdapter.ImageClickListener imageClickListener;
    /**
     * Used for Glide requests, for inflating rows, and for the grid layout managers and
     * PictureAdapters made on each bind.
     */
    public Context context;

    /**
     * Kept by reference, not copied, and read by getItemCount and every bind, so a change a caller
     * makes to this list shows only after a notify call.
     */
    public List<RandomCircleBean.DataDTO.RecordsDTO> records;
    /**
     * Read on every bind, and any value other than 1 shows the button.
     */
    public int listMode; // 1 hides the delete button

    public CircleFeedAdapter(Context context, List<RandomCircleBean.DataDTO.RecordsDTO> records, int listMode){
        this.context = context;
        this.records = records;
        this.listMode = listMode;
    }

    /**
     * Finds each child of feeds_item once by id, so binding a reused row does not have to search
     * the layout again.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder{
        public final ImageView avatarView, likeIcon, deleteView;
        public final TextView nicknameView;
        public final TextView contentView;
        public final TextView timeView;
        public final TextView likesView;
        public final TextView repliesView;
        public final RecyclerView imagesView;
        public final LinearLayout commentLayout;
       public final LinearLayout likeLayout;

        public FeedViewHolder(View itemView){
            super(itemView);
            avatarView=itemView.findViewById(R.id.ft_avatar);
            likeIcon=itemView.findViewById(R.id.ft_like_icon);
            nicknameView=itemView.findViewById(R.id.ft_nm);
            contentView=itemView.findViewById(R.id.ft_ct);
            timeView=itemView.findViewById(R.id.ft_time);
            likesView=itemView.findViewById(R.id.ft_like);
            repliesView=itemView.findViewById(R.id.ft_cm);
            imagesView=itemView.findViewById(R.id.ft_rv);
            commentLayout=itemView.findViewById(R.id.ft_cml);
            likeLayout=itemView.findViewById(R.id.ft_ll);
            deleteView=itemView.findViewById(R.id.ft_delete);
        }
    }

    /**
     * Marks the record at the given position as liked and refreshes the list.
     * @param position  -> position of the record in the list
     */
    public void likeRecord(int position){
        // Sets the flag to 1 and adds one to the count without checking the current flag, so two
        // calls in a row on a count of 3 give 5; notifyDataSetChanged then rebinds all rows so the
        // icon and number are redrawn from the record.
        RandomCircleBean.DataDTO.RecordsDTO mDatas;
        mDatas=records.get(position);
        mDatas.setUpFabulous(1);
        mDatas.setFabulousNum(mDatas.getFabulousNum()+1);
        //Refresh
        notifyDataSetChanged();

    }

    /**
     * Marks the record at the given position as not liked and refreshes the list.
     * @param position  -> position of the record in the list
     */
    public void unlikeRecord(int position){
        // Subtracts one with no lower bound, so a record with a count of 0 ends at -1; the refresh
        // works the same way as in likeRecord.
        RandomCircleBean.DataDTO.RecordsDTO mDatas;
        mDatas=records.get(position);
        mDatas.setUpFabulous(0);
        mDatas.setFabulousNum(mDatas.getFabulousNum()-1);
        //Refresh
        notifyDataSetChanged();

    }

    /**
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FeedViewHolder instances.
        FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        // Both states are set because holders are reused, and setting only one would leave a
        // recycled row with the previous post's visibility.
        if(listMode==1){
            feedViewHolder.deleteView.setVisibility(View.GONE);

        }else {
            feedViewHolder.deleteView.setVisibility(View.VISIBLE);
        }
        // The counts are joined to "" to make strings, because setText given an int treats it as a
        // string resource id.
        feedViewHolder.repliesView.setText(records.get(position).getRepliesNum()+"");
        feedViewHolder.likesView.setText(records.get(position).getFabulousNum()+"");
        feedViewHolder.nicknameView.setText(records.get(position).getNickname());
        feedViewHolder.timeView.setText(records.get(position).getCreateTime());
        // StringUtils.isEmpty is true for both null and "", so either one hides the text view;
        // both branches are needed for recycled rows.
        if( StringUtils.isEmpty(records.get(position).getContent())){
            feedViewHolder.contentView.setVisibility(View.GONE);
        }else {
            feedViewHolder.contentView.setVisibility(View.VISIBLE);
        }
        feedViewHolder.contentView.setText(records.get(position).getContent());
        // One circle-crop option serves the server avatar and the default drawables alike.
        RequestOptions centerCropTransformOpt= RequestOptions.bitmapTransform(new CircleCrop());
        // A non-empty icon name is added after the server address and "images/"; with no icon, sex
        // 1 gets the male drawable and any other value, such as 0 or 2, gets the female one.
        if(StringUtils.isNotEmpty(records.get(position).getIcon())) {
            Glide.with(context).load(App.bagSend.getHttpServer() + "images/"+records.get(position).getIcon()).apply(centerCropTransformOpt).into( feedViewHolder.avatarView);

        }else {
            if(records.get(position).getSex()==1) {
                Glide.with(context).load(R.drawable.male).apply(centerCropTransformOpt).into( feedViewHolder.avatarView);
            }else  Glide.with(context).load(R.drawable.female).apply(centerCropTransformOpt).into( feedViewHolder.avatarView);
        }
        // Exactly four images get a 2-column grid that lays out as 2 by 2; every other count uses
        // 3 columns, so 5 images make a row of 3 and a row of 2.
        if(records.get(position).getFlImageList().size()==4) {
            GridLayoutManager linerLayoutManager = new GridLayoutManager(context, 2);
            linerLayoutManager.setSmoothScrollbarEnabled(true);
            feedViewHolder.imagesView.setLayoutManager(linerLayoutManager);
        }else {
            GridLayoutManager linerLayoutManager = new GridLayoutManager(context, 3);
            linerLayoutManager.setSmoothScrollbarEnabled(true);
            feedViewHolder.imagesView.setLayoutManager(linerLayoutManager);
        }
        // The adapter and layout manager are new on each bind, so a recycled row never keeps the
        // previous post's images.
        PictureAdapter pictureAdapter=new PictureAdapter(context,records.get(position).getFlImageList());
        feedViewHolder.imagesView.setHasFixedSize(true);
        // With nested scrolling off, the image grid does not take scroll gestures from the outer
        // feed.
        feedViewHolder.imagesView.setNestedScrollingEnabled(false);
        feedViewHolder.imagesView.setAdapter(pictureAdapter);
        // Flag 0 shows textausicon_add and any other value shows sent; this flag is what
        // likeRecord and unlikeRecord set.
        if(records.get(position).getUpFabulous()==0) {
            feedViewHolder.likeIcon.setImageResource(R.drawable.textausicon_add);

        }else {
            feedViewHolder.likeIcon.setImageResource(R.drawable.sent);
        }
        // Each handler keeps the position from this bind and reads records.get(position) when
        // tapped, and does nothing while its listener field is null; handlers are replaced on
        // every bind, so a reused row uses its latest position.
        feedViewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCommentClick(v, records.get(position));
                }
            }
        });
        //Like Icon Click Listener
        feedViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onLikeClick(v, records.get(position),position);
                }
            }
        });
        //Random Circle Detail Delegation
        feedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is passed to DynamicDetailActivity as the "bean" extra, so the record
                // type must be Parcelable or Serializable for putExtra to accept it.
                if (itemClickListener != null) {
                    RandomCircleBean.DataDTO.RecordsDTO record = records.get(position);
                    MyDynamicAdapterListener listener = (MyDynamicAdapterListener) itemClickListener;
                    Intent intent = new Intent(listener.activity, DynamicDetailActivity.class);
                    intent.putExtra("bean", record);
                    listener.activity.startActivity(intent);
                }
            }
        });

        //Avatar Click Listener
        feedViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClickListener != null) {
                    RandomCircleBean.DataDTO.RecordsDTO record = records.get(position);
                    MyDynamicListListener listener = (MyDynamicListListener) avatarClickListener;
                    Intent intent = new Intent(listener.activity, UserDetailsActivity.class);
                    // Only the author's id goes to UserDetailsActivity, under the "userId" key.
                    intent.putExtra("userId", record.getUserId());
                    listener.activity.startActivity(intent);
                }
            }
        });
        feedViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener!= null) {
                    RandomCircleBean.DataDTO.RecordsDTO record = records.get(position);
                    MyDynamicListener listener = (MyDynamicListener) deleteListener;
                    // The dialog can be dismissed with back or an outside tap, and its single
                    // item, with id 1, carries the listener and record in a
                    // DynamicDeleteConfirmListener.
                    OptionsDialog optionsDialog = new OptionsDialog(listener.activity);
                    optionsDialog.build();
                    optionsDialog.setTitle("\n\u786e\u5b9a\u5220\u9664\u52a8\u6001\n");
                    optionsDialog.dialog.setCancelable(true);
                    optionsDialog.dialog.setCanceledOnTouchOutside(true);
                    optionsDialog.addItem("\u786e\u5b9a", 1, new DynamicDeleteConfirmListener(listener, record));
                    optionsDialog.show();
                }
            }
        });

        // Set on the PictureAdapter made in this bind, so the forwarder holds this adapter and the
        // post's current position.
        pictureAdapter.imageClickListener=new ImageClickForwarder(this, position);
    }

    /**
     * Installed in each post's PictureAdapter so an image tap reaches imageClickListener with the
     * post's position.
     */
    public static class ImageClickForwarder implements PictureAdapter.OnImageClickListener {
        /**
         * Both values are fixed at construction, so a forwarder always refers to the post position
         * of the bind that made it.
         */
        public final CircleFeedAdapter adapter;
        public final int position;

        public ImageClickForwarder(CircleFeedAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters for the row root, and false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.feeds_item, parent, false);
        FeedViewHolder feedViewHolder = new FeedViewHolder(view);
        return feedViewHolder;
    }

}

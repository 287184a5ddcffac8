/*
 * Lists either the users the viewer follows or the viewer's followers, chosen by mode. Each row
 * has a nickname, a round avatar and an action button. In mode 1 the button asks to unfollow
 * through a FollowAdapterListener. In any other mode it reflects backOff and asks to follow back
 * or unfollow through a FollowerItemListener. Each confirmation is an OptionsDialog built on the
 * listener's fragment context, and its single 确定 item hands the record to a callback class. Avatar
 * taps go to itemClickListener, which is the only listener here called through its interface
 * method.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import org.apache.commons.lang3.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.AntBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import app.base.BaseFragment;
import app.community.FollowAdapterListener;
import app.community.FollowerItemListener;
import app.community.SubscribeCallback;
import app.community.SubscriptionCancelListener;
import app.community.UnsubscribeClick;
import app.ui.kit.widget.OptionsDialog;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AntBean.DataDTO.RecordsDTO> followers;
    /**
     * Optional. While it is null, avatar taps are ignored.
     */
    public OnItemClickListener itemClickListener; // 头像点击监听器
    /**
     * When set, this must be a FollowAdapterListener, because the mode-1 button click casts it to
     * reach its fragment.
     */
    public OnCancelFollowListener cancelFollowListener;
    /**
     * When set, this must be a FollowerItemListener, because the follower-mode button click casts
     * it to reach its fragment.
     */
    public OnFollowBackListener followBackListener;
    /**
     * Only compared with 1. Any other value, not just 2, takes the follower branch in
     * onBindViewHolder.
     */
    public int mode;
    // 1 为关注 2为粉丝

    // 接口定义：点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, AntBean.DataDTO.RecordsDTO follower);
    }

    /**
     * Declares no methods, like OnFollowBackListener. The adapter only null-checks these fields
     * and casts them to concrete listener classes.
     */
    public interface OnCancelFollowListener {

    }

    public interface OnFollowBackListener {

    }

    public FollowAdapter(List<AntBean.DataDTO.RecordsDTO> followers, Context context, int mode) {
        this.followers = followers;
        this.context = context;
        this.mode=mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FollowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow, null, false));
    }

    // 动态处理按钮显示
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        FollowViewHolder followViewHolder = (FollowViewHolder) viewHolder;

        // 设置昵称
        followViewHolder.nickname.setText(followers.get(i).getNickname());

        // 加载头像
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // A non-empty icon loads from the server image path. Otherwise sex 1 picks nan and any
        // other value picks nv. For 0 and 1 this matches the adapters that test for 0, but a value
        // such as 2 gets nv here and nan there.
        if (StringUtils.isNotEmpty(followers.get(i).getIcon())) {
            Glide.with(context).load(App.bagSend.getHttpServer() + "app/images/" + followers.get(i).getIcon()).apply(options).into(followViewHolder.avatar);
        } else {
            if (followers.get(i).getSex() == 1) {
                Glide.with(context).load(R.mipmap.nan).apply(options).into(followViewHolder.avatar);
            } else {
                Glide.with(context).load(R.mipmap.nv).apply(options).into(followViewHolder.avatar);
            }
        }

        if(mode==1){
            // 添加操作按钮点击事件
            followViewHolder.actionText.setText("已关注");
            followViewHolder.actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cancelFollowListener!=null){
                        // Uses the position i captured at bind time to pick the record passed to
                        // SubscriptionCancelListener.
                        AntBean.DataDTO.RecordsDTO dto=followers.get(i);
                        FollowAdapterListener listener=(FollowAdapterListener) cancelFollowListener;
                        BaseFragment fragment=listener.fragment;
                        OptionsDialog optionsDialog=new OptionsDialog(fragment.context);
                        optionsDialog.build();
                        optionsDialog.setTitle("\n确定取消关注\n");
                        // Back and outside taps only close the dialog. Only the "确定" item, id 1,
                        // runs SubscriptionCancelListener for this record.
                        optionsDialog.dialog.setCancelable(true);
                        optionsDialog.dialog.setCanceledOnTouchOutside(true);
                        optionsDialog.addItem("确定",1,new SubscriptionCancelListener(listener,dto));
                        optionsDialog.show();
                    }
                }
            });
        }
        else {
            //mode  2
            // 处理回关
            if (followers.get(i).getBackOff() == 0) {
                followViewHolder.actionText.setText("回关");
                followViewHolder.actionText.setTextColor(Color.parseColor("#FF7780"));
                followViewHolder.actionContainer.setBackgroundResource(R.drawable.btn_type01);
            } else {
                followViewHolder.actionText.setText("互相关注");
                followViewHolder.actionText.setTextColor(Color.parseColor("#9B9B9B"));
                followViewHolder.actionContainer.setBackgroundResource(R.drawable.btn_type04);
            }

            // 添加回关点击事件
            followViewHolder.actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(followBackListener!=null){
                        AntBean.DataDTO.RecordsDTO dto=followers.get(i);
                        // backOff is read from the list at click time. A record changed in place
                        // after binding therefore opens the matching dialog even before the row is
                        // rebound, while the label still shows the old state.
                        int backOff=followers.get(i).getBackOff();
                        FollowerItemListener listener=(FollowerItemListener) followBackListener;
                        // 0 offers to follow through SubscribeCallback. Any other value offers to
                        // unfollow through UnsubscribeClick, with the same dialog setup.
                        if(backOff==0){
                            BaseFragment fragment=listener.fragment;
                            OptionsDialog optionsDialog=new OptionsDialog(fragment.context);
                            optionsDialog.build();
                            optionsDialog.setTitle("\n确定关注Ta\n");
                            optionsDialog.dialog.setCancelable(true);
                            optionsDialog.dialog.setCanceledOnTouchOutside(true);
                            optionsDialog.addItem("确定",1,new SubscribeCallback(listener,dto));
                            optionsDialog.show();
                        } else {
                            BaseFragment fragment=listener.fragment;
                            OptionsDialog optionsDialog=new OptionsDialog(fragment.context);
                            optionsDialog.build();
                            optionsDialog.setTitle("\n确定取消关注\n");
                            optionsDialog.dialog.setCancelable(true);
                            optionsDialog.dialog.setCanceledOnTouchOutside(true);
                            optionsDialog.addItem("确定",1,new UnsubscribeClick(listener,dto));
                            optionsDialog.show();
                        }
                    }
                }
            });
        }

        // 头像点击事件
        followViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Hands the listener the tapped avatar view and the record at the bound
                    // position i.
                    itemClickListener.onItemClick(v, followers.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView actionText;
        public final LinearLayout actionContainer;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_f_avatar);
            nickname = itemView.findViewById(R.id.item_f_nickname);
            // actionContainer receives the clicks and the background, and actionText inside it
            // carries the label and its colour.
            actionContainer = itemView.findViewById(R.id.item_f_op);
            actionText = itemView.findViewById(R.id.item_f_op_text);
        }
    }
}

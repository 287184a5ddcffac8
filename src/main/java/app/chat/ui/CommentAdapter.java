/*
 * Binds reply records into comment rows that show nickname, text, a yyyy-MM-dd date and a circular
 * avatar, plus a delete icon on the current user's own replies. Tapping delete opens a
 * confirmation OptionsDialog on the activity of the DynamicDetailListener held in deleteListener.
 * Tapping the avatar opens UserDetailsActivity through the activity of the
 * DynamicDetailAdapterListener held in userClickListener. Both listener fields are optional, and
 * while either is null its tap does nothing.
 */
package app.chat.ui;

import org.apache.commons.lang3.time.DateFormatUtils;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.RepliesBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import app.symerix.callback.DynamicDetailAdapterListener;
import app.symerix.callback.DynamicDetailListener;
import app.symerix.callback.ReplyDeleteListener;
import app.ui.kit.widget.OptionsDialog;

import java.util.Date;
import java.util.List;
import app.common.util.CommonUtils;

public class CommentAdapter extends RecyclerView.Adapter{
    /**
     * When set, this must be a DynamicDetailListener: the delete click casts it to that class to
     * reach its activity, and any other implementation throws ClassCastException.
     */
    public OnDeleteListener deleteListener;
    /**
     * When set, this must be a DynamicDetailAdapterListener, because the avatar click casts it to
     * reach its activity.
     */
    public OnUserClickListener userClickListener;
    public Context context;
    public List<RepliesBean.DataDTO.RecordsDTO> replies;

    /**
     * Declares no methods. The adapter only null-checks the field and casts it to a concrete
     * class.
     */
    public interface OnUserClickListener{
    }
    /**
     * Declares no methods. The delete click casts the field to DynamicDetailListener rather than
     * calling through this interface.
     */
    public interface OnDeleteListener{
    }

    public CommentAdapter(Context context,List<RepliesBean.DataDTO.RecordsDTO> replies){
        this.context=context;
        this.replies=replies;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CommentViewHolder holder=(CommentViewHolder)viewHolder;
        // The stored user_id, or "" when absent, decides ownership: a reply whose userId equals it
        // shows the delete icon, and any other reply hides it. Both states are set because holders
        // are reused across rows.
        String id=(String) CommonUtils.getValue(context,"user_id","");
        if(replies.get(i).getUserId().equals(id)){
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        else {holder.deleteIcon.setVisibility(View.GONE);}
        holder.content.setText(replies.get(i).getContent());
        holder.nickname.setText(replies.get(i).getNickname());
        // createTime is read as epoch milliseconds and formatted in the device's default time
        // zone, so only the calendar day is shown.
        String time= DateFormatUtils.format(new Date(replies.get(i).getCreateTime()),"yyyy-MM-dd");
        holder.time.setText(time);
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        if(StringUtils.isNotEmpty(replies.get(i).getIcon())){
            Glide.with(context).load(App.bagSend.getHttpServer() + "app/images/"+replies.get(i).getIcon()).apply(options).into(holder.avatar);
        } else if (replies.get(i).getSex().equals("0")) {
            Glide.with(context).load(R.mipmap.nv).apply(options).into(holder.avatar);
        }
        else {
            Glide.with(context).load(R.mipmap.nan).error(R.mipmap.nan).apply(options).into(holder.avatar);
        }

        // 评论删除
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deleteListener!=null) {
                    // Reads the record at the position i captured when the row was bound, not at
                    // the holder's current adapter position.
                    RepliesBean.DataDTO.RecordsDTO dto=replies.get(i);
                    DynamicDetailListener listener=(DynamicDetailListener) deleteListener;
                    OptionsDialog optionsDialog=new OptionsDialog(listener.activity);
                    optionsDialog.build();
                    optionsDialog.setTitle("\n确定删除动态\n");
                    optionsDialog.dialog.setCancelable(true);
                    optionsDialog.dialog.setCanceledOnTouchOutside(true);
                    // Only the "确定" item, id 1, runs ReplyDeleteListener with this reply. Back or
                    // outside taps just dismiss.
                    optionsDialog.addItem("确定",1,new ReplyDeleteListener(listener,dto));
                    optionsDialog.show();
                }
            }
        });

        // 头像点击
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userClickListener!=null) {
                    // The tapped reply's userId is passed to UserDetailsActivity under the
                    // "userId" extra.
                    String userId=replies.get(i).getUserId();
                    DynamicDetailAdapterListener listener=(DynamicDetailAdapterListener) userClickListener;
                    Intent intent=new Intent(listener.activity, UserDetailsActivity.class);
                    intent.putExtra("userId",userId);
                    listener.activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder{

        public final TextView nickname;
        public final ImageView avatar;
        public final TextView time, content;
        public final ImageView deleteIcon;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            nickname = itemView.findViewById(R.id.item_c_nickname);
            avatar = itemView.findViewById(R.id.item_c_avatar);
            time = itemView.findViewById(R.id.item_c_time);
            content = itemView.findViewById(R.id.item_c_content);
            deleteIcon = itemView.findViewById(R.id.item_c_delete);
        }
    }

}

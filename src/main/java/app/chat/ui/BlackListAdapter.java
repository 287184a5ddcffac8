/*
 * Shows blocked users as rows with a nickname and a round avatar. The constructor keeps the
 * caller's list reference, which is read by position on each bind. onCreateViewHolder stores the
 * parent's context, and onBindViewHolder uses it for Glide loads, so binding depends on a holder
 * having been created first.
 */
package app.chat.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calsatra.base.appbean.bean.BlackListBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read by index in onBindViewHolder and sized by getItemCount. The adapter holds the caller's
     * reference, so later changes to that list show up after a refresh.
     */
    public List<BlackListBean.DataDTO.RecordsDTO> blacklist;

    public BlackListAdapter(List<BlackListBean.DataDTO.RecordsDTO> blacklist){
        this.blacklist=blacklist;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored for the Glide calls in onBindViewHolder, which read their context from this field
        // instead of from the holder.
        context=viewGroup.getContext();
        View view = View.inflate(context, R.layout.item_blacklist, null);
        return new BlackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BlackViewHolder holder=(BlackViewHolder)viewHolder;
        BlackListBean.DataDTO.RecordsDTO record=blacklist.get(i);
        holder.nickname.setText(record.getNickname());
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // A non-empty icon name is appended to the server base plus "app/images/". An empty or
        // null icon falls back to the nv drawable for sex 0 and to nan for any other value.
        if(StringUtils.isNotEmpty(record.getIcon())){
            Glide.with(context).load(App.bagSend.getHttpServer() + "app/images/"+record.getIcon()).apply(options).into(holder.avatar);
        }
        else if(record.getSex()==0)
            Glide.with(context).load(R.mipmap.nv)
                    .apply(options)
                    .into(holder.avatar);
        else
            Glide.with(context).load(R.mipmap.nan).apply(options).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return blacklist.size();
    }

    public class BlackViewHolder extends RecyclerView.ViewHolder{

        public ShapeableImageView avatar;
        public TextView nickname;

        public BlackViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.item_b_avatar);
            nickname=itemView.findViewById(R.id.item_b_nickname);
        }
    }
}

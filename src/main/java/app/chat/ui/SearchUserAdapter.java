/*
 * Lists users found by a name search, showing each user's avatar and nickname. onCreateViewHolder
 * inflates a row, SearchViewHolder keeps its two views, and onBindViewHolder fills them from
 * records. A row tap opens the user details screen, but only after a caller has set clickListener.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.SearchUserByNameBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.SearchActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import java.util.List;

//搜索用户适配器
public class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Declares no methods; the row click handler casts the stored instance to
     * SearchActivity.OpenUserListener and uses its activity field to start the details screen.
     */
    public interface SearchClickListener {

    }

    /**
     * 每一个条目的点击事件
     */
    public SearchUserAdapter.SearchClickListener clickListener;




    /**
     * Used for Glide requests and for inflating rows.
     */
    public Context context;

    /**
     * Kept by reference, not copied, so changes a caller makes appear only after a notify call.
     */
    public List<SearchUserByNameBean.DataDTO.RecordsDTO> records;

    public SearchUserAdapter(Context context, List<SearchUserByNameBean.DataDTO.RecordsDTO> records){
        this.context = context;
        this.records = records;

    }

    /**
     * Finds the avatar and name views once per inflated row, so binding a reused row does not
     * search the layout again.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder{
        public final ImageView avatarView;
        public final TextView nameView;



        public SearchViewHolder(View itemView){
            super(itemView);
           avatarView=itemView.findViewById(R.id.fri_head);
           nameView=itemView.findViewById(R.id.fri_name);
        }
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
        // The cast holds because onCreateViewHolder only returns SearchViewHolder instances.
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
       searchViewHolder.nameView.setText(records.get(position).getNickname());
        RequestOptions centerCropTransformOpt= RequestOptions.bitmapTransform(new CircleCrop());
        // A non-empty icon is added after the server address and "images/"; with none, sex 0 gets
        // the female drawable and any other value, such as 1 or 2, gets the male one.
        if(StringUtils.isNotEmpty(records.get(position).getIcon())) {
          Glide.with(context).load(App.bagSend.getHttpServer() + "images/"+records.get(position).getIcon()).apply(centerCropTransformOpt).into( searchViewHolder.avatarView);

        }else {
            if( records.get(position).getSex()==0) {
               Glide.with(context).load(R.drawable.female).apply(centerCropTransformOpt).into( searchViewHolder.avatarView);
            }else {
                Glide.with(context).load(R.drawable.male).apply(centerCropTransformOpt).into(searchViewHolder.avatarView);
            }
        }
        // Opens the user's details
        searchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler keeps this bind's position and reads the record when tapped, then
                // passes only its user id to UserDetailsActivity under "userId"; with
                // clickListener null a tap does nothing.
                if (clickListener != null) {
                    SearchUserByNameBean.DataDTO.RecordsDTO record = records.get(position);
                    SearchActivity.OpenUserListener listener = (SearchActivity.OpenUserListener) clickListener;
                    Intent intent = new Intent(listener.activity, UserDetailsActivity.class);
                    intent.putExtra("userId", record.getUserId());
                    listener.activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, LayoutInflater drops the layout_ attributes of search_friend_item's
        // root, and RecyclerView gives the row its default layout parameters instead.
        View view = LayoutInflater.from(context).inflate(R.layout.search_friend_item, null, false);
        SearchUserAdapter.SearchViewHolder searchViewHolder = new SearchUserAdapter.SearchViewHolder(view);
        return searchViewHolder;
    }
}

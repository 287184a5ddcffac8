/*
 * Feeds a list that mixes user cards with add cards, with the row kind taken from each record's
 * type. A user card shows a rounded avatar, a nickname and a line of region, age, weight and
 * height, plus swipe-revealed buttons. The left button opens the user's details, and the right one
 * asks the server whether the user is on the viewer's blacklist and hands the answer to
 * BlacklistCheckCall. An add card plays a GIF and opens ScreenActivity. Every click handler casts
 * its listener field to one concrete class and reaches the owning fragment through that class's
 * owner field.
 */
package app.chat.ui;

import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.time.DateFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import org.apache.commons.lang3.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.RandomUserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.ScreenActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import app.community.BlacklistCheckCall;
import app.community.UserCardClickListener;
import app.community.UserCardBlacklistListener;
import app.community.AddCardClickListener;
import app.community.RandomUserFragment;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UserCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RandomUserInfoBean.DataDTO.RecordsDTO> users;

    /**
     * Hold UserCardClickListener, UserCardBlacklistListener and AddCardClickListener respectively
     * when set. Each is optional, and a null one makes its tap do nothing.
     */
    public OnUserClickListener userClickListener;
    public OnBlacklistListener blacklistListener;
    public OnAddListener addListener;

    // 接口定义
    public interface OnUserClickListener {
    }
    /**
     * These interfaces declare no methods. The adapter only null-checks the fields and casts them.
     */
    public interface OnAddListener {
    }
    public interface OnBlacklistListener{
    }

    public UserCardAdapter(List<RandomUserInfoBean.DataDTO.RecordsDTO> users, Context context) {
        this.users = users;
        this.context = context;
    }

    /**
     * View-type codes. They are not the record's type values: record type 0 maps to USERVIEW,
     * which is 1.
     */
    public static final int ADDVIEW = 0;
    public static final int USERVIEW = 1;

    @Override
    public int getItemViewType(int position) {
        // Only type 0 is a user card. Any other value, such as 1 or 5, becomes an add card.
        switch (users.get(position).getType()) {
            case 0:
                return USERVIEW;
            default:
                return ADDVIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == ADDVIEW) {
            // Inflated against the parent without attaching, so the item root gets layout params
            // generated by the RecyclerView.
            return new AddViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add, viewGroup, false));
        } else {
            return new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_usercard, viewGroup, false));
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the record. This matches the holder only while the
        // record's type is unchanged since the holder was created; otherwise the cast below
        // throws.
        if (getItemViewType(position) == ADDVIEW) {
            AddViewHolder viewHolder = ((AddViewHolder) holder);
            Glide.with(context).asGif().load(R.drawable.ic_jia).into(viewHolder.image);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(addListener!=null){
                        AddCardClickListener listener=(AddCardClickListener) addListener;
                        // The Intent takes the owner's context field, and the owner fragment
                        // starts it.
                        listener.owner.startActivity(new Intent(listener.owner.context, ScreenActivity.class));
                    }
                }
            });

        } else {
            // Rounds corners by 13 px, shows grey while loading, caches both original and
            // transformed data on disk, and decodes as ARGB_8888. Integer.MIN_VALUE is Glide's
            // SIZE_ORIGINAL, so images load at full size rather than the view's size.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(13))
                    .placeholder(new ColorDrawable(android.graphics.Color.GRAY))
                    .error(R.mipmap.err)
                    .error(new ColorDrawable(android.graphics.Color.RED))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            UserViewHolder viewHolder = ((UserViewHolder) holder);
            // 加载头像
            if (StringUtils.isNotEmpty(users.get(position).getIcon())) {
                // Server icons load as bitmaps. A missing icon falls back to nv for sex 0 and to
                // nan for any other value.
                Glide.with(context).asBitmap().load(App.bagSend.getHttpServer() + "app/images/" + users.get(position).getIcon()).apply(options).into(viewHolder.avatar);
            } else if (users.get(position).getSex() == 0) {
                Glide.with(context).load(R.mipmap.nv).apply(options).into(viewHolder.avatar);
            } else {
                Glide.with(context).load(R.mipmap.nan).apply(options).into(viewHolder.avatar);
            }
            viewHolder.nickname.setText(users.get(position).getNickname());
            // 获取今年
            Date nowDate = new Date();
            // 获取生日
            Long birthday = users.get(position).getBirthday();
            // 取年份
            String nowYear = DateFormatUtils.format(nowDate, "yyyy");
            // Both year strings are formatted in the device's default time zone.
            String birthYear = DateFormatUtils.format(new Date(birthday), "yyyy");

            BigDecimal nowYearDate = new BigDecimal(nowYear);
            BigDecimal birthYearDate = new BigDecimal(birthYear);

            // Age is the plain difference of calendar years, with month and day ignored. A
            // birthday late in one year and a current date early in the year 30 years later give
            // 30, though only 29 full years have passed. stripTrailingZeros and toPlainString then
            // print it as "30".
            BigDecimal subtract = nowYearDate.subtract(birthYearDate);

            String age = subtract.stripTrailingZeros().toPlainString();

            // Province and city are joined with no separator, then followed by fields such as "
            // 30岁  60KG  170Cm" built from the record's values.
            viewHolder.info.setText(users.get(position).getProvinceName()
                    + users.get(position).getCityName() + "  " +
                    age + "岁  " + users.get(position).getWeight() + "KG  "
                    + users.get(position).getHeight() + "Cm");
            // 设置控件的点击事件
            viewHolder.swipeLeftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires a UserCardClickListener, whose owner fragment both
                    // supplies the context and starts the activity.
                    if (userClickListener != null) {
                        RandomUserInfoBean.DataDTO.RecordsDTO dto=users.get(position);
                        UserCardClickListener listener=(UserCardClickListener) userClickListener;
                        // Opens UserDetailsActivity with this record's userId under "userId".
                        // The fragment's getContext() supplies the intent's context.
                        Intent intent=new Intent(listener.owner.getContext(), UserDetailsActivity.class);
                        intent.putExtra("userId",dto.getUserId());
                        listener.owner.startActivity(intent);
                    }
                }
            });

            viewHolder.swipeRightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blacklistListener!=null){
                        // Uses the position captured at bind time to pick the record.
                        RandomUserInfoBean.DataDTO.RecordsDTO dto=users.get(position);
                        RandomUserFragment fragment=((UserCardBlacklistListener) blacklistListener).owner;
                        JSONObject params=new JSONObject();
                        // The fragment's cachedIds outlives this click: it is cleared first, so it
                        // holds only the tapped id, which is sent under "list" and checked by
                        // BlacklistCheckCall.
                        fragment.cachedIds.clear();
                        fragment.cachedIds.add(dto.getUserId());
                        List<String> userIds=fragment.cachedIds;
                        params.put("list",userIds);
                        if(fragment.cachedIds.size()>=1){
                            // The body is {"list": [userId]} for the single tapped user.
                            // BlacklistCheckCall receives the fragment and the record so it can
                            // act on the server's answer.
                            App.httpClient.postData("user/blacklist/isOnMyBlacklist",params).main(new BlacklistCheckCall(fragment,dto));
                        }
                    }
                }
            });

            // 根据配对类型显示图标
            switch (users.get(position).getSwipedStatus()) {
                case 1:
                    viewHolder.likeIcon.setVisibility(View.VISIBLE);
                    viewHolder.matchedIcon.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.likeIcon.setVisibility(View.GONE);
                    viewHolder.matchedIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.likeIcon.setVisibility(View.GONE);
                    viewHolder.matchedIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final ImageView image;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_add_circle);
            image = itemView.findViewById(R.id.item_add);
        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView info;
        public final LinearLayout swipeLeftLayout;
        public final LinearLayout swipeRightLayout;
        public final ImageView likeIcon;
        public final ImageView matchedIcon;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
            info = itemView.findViewById(R.id.tv_info);
            swipeLeftLayout = itemView.findViewById(R.id.revealed_left_buttons);
            // likeIcon is bound to right_icon and matchedIcon to left_icon, and the switch on
            // swipedStatus uses these fields.
            likeIcon = itemView.findViewById(R.id.right_icon);
            matchedIcon = itemView.findViewById(R.id.left_icon);
            swipeRightLayout = itemView.findViewById(R.id.revealed_right_buttons);
        }
    }
}

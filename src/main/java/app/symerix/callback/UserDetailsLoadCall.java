/*
 * Fills UserDetailsActivity from the user detail reply. On code 200 it shows the content layout
 * and stores the user data on the activity. It then writes the name, a basic info line, the
 * introduction, the constellation, the mapped education, income and marriage labels, the follow
 * button state and the photos. attentionMe goes to photoCount and the button state to pageIndex;
 * FollowCall later reads and updates both. Errors other than the login codes show bottomLayout and
 * hide the content.
 */
package app.symerix.callback;

import android.graphics.Color;
import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserDetailBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.chat.ui.UserImageAdapter;
import org.apache.commons.lang3.time.DateFormatUtils;

public class UserDetailsLoadCall implements NetCall.Call {

    public final UserDetailsActivity activity;

    public UserDetailsLoadCall(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message err) {
        // 4012 logs out with false and 4013 with true. Other error codes switch the screen to
        // bottomLayout.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, err.getDate());
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message ok) {
        UserDetailBean bean = JsonBean.newBean(UserDetailBean.class, ok.getDate());
        if (bean.getCode() == 200) {
            activity.bottomLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            // userData stays on the activity, so other handlers can read it after this reply.
            activity.userData = bean.getData();
            activity.nameText.setText(activity.userData.getNickname());
            Date now = new Date();
            // birthday is a millisecond timestamp, and new Date(tamp) unboxes it, so it must be
            // non-null.
            Long tamp = activity.userData.getBirthday();
            // Age is only the difference of calendar years, with month and day ignored. A birthday
            // in December of year Y-30 gives 30 throughout year Y.
            String nowYear = DateFormatUtils.format(now, "yyyy");
            String birthYear = DateFormatUtils.format(new Date(tamp), "yyyy");
            // The two four-digit year strings are subtracted as BigDecimals. stripTrailingZeros
            // turns 30 into 3E+1, and toPlainString prints it back as "30".
            BigDecimal m = new BigDecimal(nowYear);
            BigDecimal n = new BigDecimal(birthYear);
            m = m.subtract(n);
            String age = m.stripTrailingZeros().toPlainString();
            // Province and city are joined without a separator, followed by age, weight in kg and
            // height in cm, separated by spaces.
            activity.basicInfoText.setText(activity.userData.getProvinceName() + activity.userData.getCityName() + " " + age + "岁" + "  " + activity.userData.getWeight() + "kg" + "  " + activity.userData.getHeight() + "cm ");
            activity.introduceText.setText(activity.userData.getIntroduce());
            activity.constellationText.setText(activity.userData.getConstellation());

            Integer education = activity.userData.getEducation();
            // Codes 0, 1 and 2 get their own labels, and any other value falls to the last one.
            // The Integer is unboxed for the comparison, so it must be non-null.
            if (education == 0) {
                activity.educationText.setText("高中");
            } else if (education == 1) {
                activity.educationText.setText("大专");
            } else if (education == 2) {
                activity.educationText.setText("本科");
            } else {
                activity.educationText.setText("硕士");
            }

            Integer income = activity.userData.getIncome();
            // Income, and marriage below, use the same pattern: 0, 1, then every other value.
            if (income == 0) {
                activity.incomeText.setText("一万以下");
            } else if (income == 1) {
                activity.incomeText.setText("1-5万");
            } else {
                activity.incomeText.setText("五万以上");
            }

            Integer marriage = activity.userData.getMarriage();
            if (marriage == 0) {
                activity.marriageText.setText("未婚");
            } else if (marriage == 1) {
                activity.marriageText.setText("离异");
            } else {
                activity.marriageText.setText("丧偶");
            }

            // photoCount receives attentionMe; FollowCall compares it with 2 to choose the mutual
            // style after a follow.
            activity.photoCount = activity.userData.getAttentionMe();

            // 0 shows the follow style with pageIndex 1 and 1 the followed style with pageIndex 2.
            // Any other value gives the mutual style with pageIndex 3, the same styles FollowCall
            // applies.
            if (activity.userData.getAttentionMe() == 0) {
                activity.followText.setText("关注");
                activity.followLayout.setBackgroundResource(R.drawable.follow_bg);
                activity.followText.setTextColor(Color.parseColor("#FFFFFF"));
                activity.followText.setTextSize(14);
                activity.pageIndex = 1;
            } else if (activity.userData.getAttentionMe() == 1) {
                activity.followLayout.setBackgroundResource(R.drawable.mine_followed_bg);
                activity.followText.setText("已关注");
                activity.followText.setTextSize(14);
                activity.followText.setTextColor(Color.parseColor("#000000"));
                activity.pageIndex = 2;
            } else {
                activity.followText.setText("互相关注");
                activity.followText.setTextColor(Color.parseColor("#9B9B9B"));
                activity.followText.setTextSize(12);
                activity.followLayout.setBackgroundResource(R.drawable.mine_follow_mutual_bg);
                activity.pageIndex = 3;
            }

            UserImageAdapter adapter = activity.photoAdapter;
            List<UserDetailBean.DataDTO.ImagesDTO> images = activity.userData.getImages();
            // The adapter's images are replaced and redrawn only when the reply carries a list, so
            // a null list leaves the previous photos showing.
            if (images != null) {
                adapter.images = images;
                adapter.notifyDataSetChanged();
            }
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}

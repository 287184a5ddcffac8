/*
 * Turns a passing text-check reply into a profile save. A full profile map is built from the
 * cached userInfo, with only nickname and introduce taken from the pending edits, and posted to
 * user/updateUserInfo for UserInfoUpdateCall, followed by user/getUserInfo for UserInfoCallback. A
 * failing check shows the server message, and error replies follow the shared 4012/4013 logout
 * rule.
 */
package app.symerix.callback;

import android.view.View;
import android.view.WindowManager;

import com.calsatra.base.appbean.bean.CheckTextBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserInfoActivity;
import com.fennovan.symerix.base.App;

import java.util.Date;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class UserInfoUpdateCallback implements NetCall.Call {
    public final UserInfoActivity activity;

    public UserInfoUpdateCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, msg.getDate());

        // Other error codes are ignored and Message.ok() is returned, leaving the screen as it
        // was.
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    /**
     * Runs after the second sensitive-word check on pendingIntroduce. On a pass, the window is
     * dimmed to 0.7 alpha and progressView is shown and started before the profile is posted.
     * Nothing here hides it again.
     */
    @Override
    public Message ok(Message msg) {
        CheckTextBean bean = JsonBean.newBean(CheckTextBean.class, msg.getDate().toString());
        if (bean.getCode() == 200) {
            if (bean.getData().isStatus()) {
                // The params from getAttributes are edited and then set back, because changes to
                // them reach the window only through setAttributes.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 0.7f;
                activity.getWindow().setAttributes(lp);

                activity.progressView.setVisibility(View.VISIBLE);
                activity.progressView.show();

                JSONObject params = new JSONObject();

                // When userInfo is null, params stays empty but is still posted to updateUserInfo,
                // and getUserInfo still follows.
                if (activity.userInfo != null) {
                    UserInfoBean.DataDTO userInfo = activity.userInfo.getData();

                    // birthday must be a decimal millisecond count, or Long.valueOf throws and
                    // nothing is posted. DateFormatUtils uses the default time zone, so the day
                    // printed depends on the device's zone.
                    Long birthTime = Long.valueOf(userInfo.getBirthday());
                    String birthString = DateFormatUtils.format(new Date(birthTime), "yyyy-MM-dd");

                    // The edited text is sent when StringUtils.isNotEmpty accepts it. Otherwise the current
                    // nickname is resent, and introduce below follows the same rule.
                    if (StringUtils.isNotEmpty(activity.pendingNickname)) {
                        String nickname = activity.pendingNickname;
                        params.put("nickname", nickname);
                    } else {
                        String nickname = userInfo.getNickname();
                        params.put("nickname", nickname);
                    }
                    if (StringUtils.isNotEmpty(activity.pendingIntroduce)) {
                        String introduce = activity.pendingIntroduce;
                        params.put("introduce", introduce);
                    } else {
                        String introduce = userInfo.getIntroduce();
                        params.put("introduce", introduce);
                    }
                    // All remaining fields are resent unchanged from the cached profile, so the
                    // request carries the full profile, not just the changed fields.
                    String birthday = birthString;
                    params.put("birthday", birthday);

                    String cityName = userInfo.getCityName();
                    params.put("cityName", cityName);

                    String education = userInfo.getEducation();
                    params.put("education", education);

                    String height = userInfo.getHeight();
                    params.put("height", height);

                    String icon = userInfo.getIcon();
                    params.put("icon", icon);

                    String income = userInfo.getIncome();
                    params.put("income", income);

                    String marriage = userInfo.getMarriage();
                    params.put("marriage", marriage);

                    String provinceName = userInfo.getProvinceName();
                    params.put("provinceName", provinceName);

                    // sex is sent as a boxed Integer, and the id goes under the snake-case key
                    // user_id, unlike the camel-case keys around it.
                    Integer sex = userInfo.getSex();
                    params.put("sex", sex);

                    String userId = userInfo.getUserId();
                    params.put("user_id", userId);

                    String weight = userInfo.getWeight();
                    params.put("weight", weight);
                }

                // getUserInfo is posted from here, right after updateUserInfo, rather than from
                // UserInfoUpdateCall, and its params object is empty.
                App.bagSend.postData("user/updateUserInfo", params).main(new UserInfoUpdateCall(activity));
                JSONObject userInfoParams = new JSONObject();
                App.bagSend.postData("user/getUserInfo", userInfoParams).main(new UserInfoCallback(activity));
            } else {
                activity.showToast(bean.getData().getMessage());
            }
        }
        return Message.ok();
    }
}

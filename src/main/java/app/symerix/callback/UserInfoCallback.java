/*
 * Loads the user's profile into UserInfoActivity's text fields. ok parses the reply into
 * activity.userInfo, caches its data under "userInfo" in MmkvStore on code 200, and fills the
 * fields from it. err calls logout2 for codes 4012 and 4013; for other failures it shows a network
 * toast and fills the same fields from the cached copy. Both paths add unit suffixes to height and
 * weight, map education, income and marriage through the activity's option lists, and render the
 * birthday from epoch milliseconds.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserInfoActivity;
import com.fennovan.symerix.base.App;
import app.chat.MmkvStore;

import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class UserInfoCallback implements NetCall.Call {
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity,false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity,true);
        } else {
            activity.showToast("请检查网络");
            // The cached entry is written by ok() on a success code; with none cached yet the
            // fields stay as they are.
            UserInfoBean.DataDTO userInfo = (UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class);
            if (userInfo == null) {
                return Message.ok();
            }
            activity.incomeText.setText(userInfo.getIncome());
            activity.heightText.setText(userInfo.getHeight() + "Cm");
            activity.weightText.setText(userInfo.getWeight() + "Kg");
            activity.areaText.setText(userInfo.getProvinceName() + userInfo.getCityName());
            activity.introduceInput.setText(userInfo.getIntroduce());
            activity.nicknameInput.setText(userInfo.getNickname());
            // Education, income and marriage are stored as index strings, so "2" picks the third
            // entry of the option list. A non-numeric value throws NumberFormatException, and an
            // index past the list's end fails the lookup.
            activity.educationText.setText(activity.getEducationOptions().get(Integer.parseInt(userInfo.getEducation())));
            // incomeText first gets the raw income string and is then overwritten here with the
            // matching option label.
            activity.incomeText.setText(activity.getIncomeOptions().get(Integer.parseInt(userInfo.getIncome())));
            activity.marriageText.setText(activity.getMarriageOptions().get(Integer.parseInt(userInfo.getMarriage())));
            // The birthday is a millisecond count held as text, as written by
            // UserInfoBirthdayPickListener. It is parsed with Long.valueOf and formatted as
            // yyyy-MM-dd in the device's default time zone.
            Long birthday = Long.valueOf(userInfo.getBirthday());

            activity.birthdayText.setText(DateFormatUtils.format(new Date(birthday), "yyyy-MM-dd"));
            // A sex value of 0 shows 男, and every other value shows 女.
            if (userInfo.getSex() == 0) {
                activity.sexText.setText("男");
            } else {
                activity.sexText.setText("女");
            }
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        // activity.userInfo is replaced before the code check, so even a failed reply overwrites
        // the model that the pickers later edit.
        activity.userInfo = JsonBean.newBean(UserInfoBean.class, message.getDate());
        UserInfoBean.DataDTO userInfo = activity.userInfo.getData();

        // 判断响应码是否表示成功
        if (activity.userInfo.getCode() == 200) {
            UserInfoBean.DataDTO data = activity.userInfo.getData();
            MmkvStore.store.encode("userInfo", data);
        } else {
            activity.showToast(activity.userInfo.getMessage());
            return Message.ok();
        }
        // The counter is refreshed only when the introduction is non-empty. An empty or null text
        // leaves the previous count showing.
        String introduce = userInfo.getIntroduce();
        if (StringUtils.isNotEmpty(introduce)) {
            int length = introduce.length();
            activity.introduceCountText.setText(length + "/300");
        }

        // The fields below are applied only on a success code.
        activity.incomeText.setText(userInfo.getIncome());
        activity.heightText.setText(userInfo.getHeight() + "Cm");
        activity.weightText.setText(userInfo.getWeight() + "Kg");
        activity.areaText.setText(userInfo.getProvinceName() + userInfo.getCityName());
        activity.introduceInput.setText(userInfo.getIntroduce());
        activity.nicknameInput.setText(userInfo.getNickname());
        activity.educationText.setText(activity.getEducationOptions().get(Integer.parseInt(userInfo.getEducation())));
        activity.incomeText.setText(activity.getIncomeOptions().get(Integer.parseInt(userInfo.getIncome())));
        activity.marriageText.setText(activity.getMarriageOptions().get(Integer.parseInt(userInfo.getMarriage())));
        Long birthday = Long.valueOf(userInfo.getBirthday());
        activity.birthdayText.setText(DateFormatUtils.format(new Date(birthday), "yyyy-MM-dd"));
        if (activity.userInfo.getData().getSex() == 0) {
            activity.sexText.setText("男");
        } else {
            activity.sexText.setText("女");
        }
        return Message.ok();
    }
}

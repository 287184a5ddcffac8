/*
 * Validates and submits the profile data collected on PerfectDataTwoActivity when the RxJava
 * Consumer receives an item. The required fields are checked in a fixed order and only the first
 * empty one is reported. Once all pass, the avatar falls back to a default if unset, the
 * activity's fields are packed into a JSON object and posted to user/updateUserInfo, and
 * PerfectDataCallback handles the reply.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import org.apache.commons.lang3.StringUtils;

/**
 * 提交用户资料监听器
 *
 *
 */
public final class PerfectDataSubmitListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    @Override
    public final void accept(Object o) {

        // StringUtils.isEmpty treats null and "" alike, so a field never set and one cleared both
        // stop the submit.
        if (StringUtils.isEmpty(activity.gender)) {
            activity.showToast("请选择性别");
        } else if (StringUtils.isEmpty(activity.area)) {
            activity.showToast("请选择地址");
        } else if (StringUtils.isEmpty(activity.birthday)) {
            activity.showToast("请选择你的生日");
        } else if (StringUtils.isEmpty(activity.heightLabel)) {
            activity.showToast("请选择身高");
        } else if (StringUtils.isEmpty(activity.weightLabel)) {
            activity.showToast("请选择体重");
        } else if (StringUtils.isEmpty(activity.incomeLabel)) {
            activity.showToast("请选择你的月收入");
        } else if (StringUtils.isEmpty(activity.educationLabel)) {
            activity.showToast("请选择你的学历");
        } else if (StringUtils.isEmpty(activity.marriage)) {
            activity.showToast("请选择你的婚姻状况");
        } else {
            // cityName, provinceName, userName, userAutograph and userId are not checked above, so
            // they are sent as the activity holds them.
            JSONObject params = new JSONObject();
            // The literal string "null" marks a missing avatar; genderIndex 0 picks
            // herf, any other value herfTwo.
            if (activity.userHead.equals("null")) {
                if (activity.genderIndex == 0) {
                    // Overwriting userHead also changes the activity's field, so a later submit
                    // sees the chosen default instead of "null".
                    activity.userHead = activity.herf;
                } else {
                    activity.userHead = activity.herfTwo;
                }
            }
            // Each key takes the field on its own line; the picked indexes and numbers go under the
            // plain keys (education, height, income, marriage, weight).
            params.put("birthday", activity.birthday);
            params.put("cityName", activity.cityName);
            params.put("education", activity.educationIndex);
            params.put("height", activity.heightNum);
            params.put("icon", activity.userHead);
            params.put("income", activity.incomeIndex);
            params.put("introduce", activity.userAutograph);
            params.put("marriage", activity.marriageIndex);
            params.put("nickname", activity.userName);
            params.put("provinceName", activity.provinceName);
            params.put("sex", activity.genderIndex);
            params.put("user_id", activity.userId);
            params.put("weight", activity.weightNum);

            // The outcome is handled entirely by PerfectDataCallback; this listener does nothing
            // further.
            App.bagSend.postData("user/updateUserInfo", params)
                    .main(new PerfectDataCallback(activity));
        }


    }

    public PerfectDataSubmitListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }
}

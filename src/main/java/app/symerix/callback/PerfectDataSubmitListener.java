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

    /**
     * Fields are checked in a fixed order and the first empty one's message is shown; the request
     * is sent only when all pass.
     */
    @Override
    public final void accept(Object o) {

        if (StringUtils.isEmpty(activity.gender)) {
            activity.showToast("请选择性别");
        } else if (StringUtils.isEmpty(activity.provinceName)) {
            activity.showToast("请选择地址");
        } else if (StringUtils.isEmpty(activity.cityName)) {
            activity.showToast("请选择你的生日");
        } else if (StringUtils.isEmpty(activity.districtName)) {
            activity.showToast("请选择身高");
        } else if (StringUtils.isEmpty(activity.heightStr)) {
            activity.showToast("请选择体重");
        } else if (StringUtils.isEmpty(activity.remark)) {
            activity.showToast("请选择你的月收入");
        } else if (StringUtils.isEmpty(activity.occupation)) {
            activity.showToast("请选择你的学历");
        } else if (StringUtils.isEmpty(activity.marriage)) {
            activity.showToast("请选择你的婚姻状况");
        } else {
            JSONObject params = new JSONObject();
            // The literal string "null" marks a missing avatar; genderIndex 0 picks
            // herf, any other value herfTwo.
            if (activity.userHead.equals("null")) {
                if (activity.genderIndex == 0) {
                    activity.userHead = activity.herf;
                } else {
                    activity.userHead = activity.herfTwo;
                }
            }
            // Each key takes the field on its own line; key and field names differ, so go by this
            // list when changing either side.
            params.put("birthday", activity.cityName);
            params.put("cityName", activity.educationStr);
            params.put("education", activity.cityIndex);
            params.put("height", activity.educationIndex);
            params.put("icon", activity.userHead);
            params.put("income", activity.provinceIndex);
            params.put("introduce", activity.userAutograph);
            params.put("marriage", activity.districtIndex);
            params.put("nickname", activity.userName);
            params.put("provinceName", activity.incomeStr);
            params.put("sex", activity.genderIndex);
            params.put("user_id", activity.education);
            params.put("weight", activity.jobIndex);

            // PerfectDataCallback handles the reply.
            App.bagSend.postData("user/updateUserInfo", params)
                    .main(new PerfectDataCallback(activity));
        }


    }

    public PerfectDataSubmitListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }
}

package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.fennovan.symerix.base.App;

/**
 * 提交用户资料监听器
 *
 *
 */
public final class PerfectDataSubmitListener implements g.b.a.e.b {
    public final PerfectDataTwoActivity activity;

    /**
     * Fields are checked in a fixed order and the first empty one's message is shown; the request
     * is sent only when all pass.
     */
    @Override
    public final void a(Object o) {

        if (k.a.a.a.d_2.a(activity.gender)) {
            activity.showToast("请选择性别");
        } else if (k.a.a.a.d_2.a(activity.provinceName)) {
            activity.showToast("请选择地址");
        } else if (k.a.a.a.d_2.a(activity.cityName)) {
            activity.showToast("请选择你的生日");
        } else if (k.a.a.a.d_2.a(activity.districtName)) {
            activity.showToast("请选择身高");
        } else if (k.a.a.a.d_2.a(activity.heightText)) {
            activity.showToast("请选择体重");
        } else if (k.a.a.a.d_2.a(activity.remark)) {
            activity.showToast("请选择你的月收入");
        } else if (k.a.a.a.d_2.a(activity.occupation)) {
            activity.showToast("请选择你的学历");
        } else if (k.a.a.a.d_2.a(activity.occupationText)) {
            activity.showToast("请选择你的婚姻状况");
        } else {
            e.a.a.e_2 params = new e.a.a.e_2();
            // The literal string "null" marks a missing avatar; genderIndex 0 picks
            // defaultAvatarPath, any other value alternateAvatarPath.
            if (activity.userHead.equals("null")) {
                if (activity.genderIndex == 0) {
                    activity.userHead = activity.defaultAvatarPath;
                } else {
                    activity.userHead = activity.alternateAvatarPath;
                }
            }
            // Each key takes the field on its own line; key and field names differ, so go by this
            // list when changing either side.
            params.i.put("birthday", activity.cityName);
            params.i.put("cityName", activity.educationText);
            params.i.put("education", activity.cityIndex);
            params.i.put("height", activity.educationIndex);
            params.i.put("icon", activity.userHead);
            params.i.put("income", activity.provinceIndex);
            params.i.put("introduce", activity.userAutograph);
            params.i.put("marriage", activity.districtIndex);
            params.i.put("nickname", activity.userName);
            params.i.put("provinceName", activity.incomeText);
            params.i.put("sex", activity.genderIndex);
            params.i.put("user_id", activity.education);
            params.i.put("weight", activity.jobIndex);

            // PerfectDataCallback handles the reply.
            App.bagSend.postData("user/updateUserInfo", params)
                    .main(new PerfectDataCallback(activity));
        }


    }

    public PerfectDataSubmitListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }
}

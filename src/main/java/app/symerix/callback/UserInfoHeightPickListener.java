/*
 * Height picker callback for the profile editor. items holds the labels shown in the picker, and
 * heightBeans holds the matching HeightBean entries at the same indices. A pick always updates
 * heightText, but writes the numeric height into userInfo only when the network check passes.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.HeightBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class UserInfoHeightPickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final List items;
    public final List heightBeans;

    public UserInfoHeightPickListener(UserInfoActivity activity, List items, List heightBeans) {
        this.activity = activity;
        this.items = items;
        this.heightBeans = heightBeans;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String selectedItem = (String) items.get(options1);
        if (activity.isNetworkAvailable()) {
            HeightBean heightBean = (HeightBean) heightBeans.get(options1); // 根据索引获取 HeightBean 对象
            int heightNum = heightBean.getHeightNum(); // 获取 heightNum 值
            // heightNum is stored as a string, so 170 becomes "170". That is the form the profile
            // screens show with a "Cm" suffix.
            activity.userInfo.getData().setHeight(heightNum + "");
        }
        activity.heightText.setText(selectedItem);
    }
}

package app.symerix.callback;

import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<CityBean> as the superclass type argument, which stays readable at
 * runtime despite erasure.
 */
public class CityListTypeToken2 extends TypeToken<List<CityBean>> {
    public CityListTypeToken2(UserInfoActivity UserInfoActivity) {
    }
}

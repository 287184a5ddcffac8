package app.symerix.callback;

import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;

/**
 * Subclassing keeps List<CityBean> as the superclass type argument, which stays readable at
 * runtime despite erasure.
 */
public class CityListTypeToken2 extends e.i.b.v.a<List<CityBean>> {
    public CityListTypeToken2(UserInfoActivity UserInfoActivity) {
    }
}

/*
 * The constructor ignores its activity argument; an instance exists only to carry List<CityBean>,
 * for example through getType().
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps List<CityBean> as the superclass type argument, which stays readable at
 * runtime despite erasure.
 */
public class UserInfoCityListTypeToken extends TypeToken<List<CityBean>> {
    public UserInfoCityListTypeToken(UserInfoActivity activity) {
    }
}

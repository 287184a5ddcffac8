/*
 * Subclassing TypeToken keeps the List<CityBean> type argument at runtime, which Gson needs to
 * turn a JSON array into city beans.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public class CityListTypeToken extends TypeToken<List<CityBean>> {
    public CityListTypeToken(PerfectDataTwoActivity perfectDataTwoActivity) {
    }
}

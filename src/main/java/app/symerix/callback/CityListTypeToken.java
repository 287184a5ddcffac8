package app.symerix.callback;

import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;

import java.util.List;

public class CityListTypeToken extends e.i.b.v.a<List<CityBean>> {
    public CityListTypeToken(PerfectDataTwoActivity perfectDataTwoActivity) {
    }
}

package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Area picker callback for the profile step. The two picked names go into provinceName and
 * cityName.
 */
public class PerfectDataAreaPickListener implements OnOptionsSelectListener {
    public final PerfectDataTwoActivity activity;

    public PerfectDataAreaPickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {

        String selectedCity = activity.cityList.get(options1);
        String selectedSubCity = activity.subCityList.get(options1).get(options2);
        String text = activity.cityList.get(options1) +

                activity.subCityList.get(options1).get(options2);
        String text1 = activity.cityList.get(options1);

        String text2 = activity.subCityList.get(options1).get(options2);

        activity.tv_area.setText(text);
        activity.provinceName = text1;
        activity.cityName = text2;
        // Joined with a hyphen, e.g. "A" and "B" give "A-B"; tv_area shows them without it.
        activity.area = activity.provinceName + "-" + activity.cityName;

    }
}

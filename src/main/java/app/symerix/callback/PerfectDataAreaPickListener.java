package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

/**
 * Area picker callback for the profile step. The two picked names go into incomeText and
 * educationText, as those fields are named here.
 */
public class PerfectDataAreaPickListener implements e.c.a.c.c_2 {
    public final PerfectDataTwoActivity activity;

    public PerfectDataAreaPickListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {

        String selectedCity = activity.cityList.get(options1);
        String selectedSubCity = activity.subCityList.get(options1).get(options2);
        String text = activity.cityList.get(options1) +

                activity.subCityList.get(options1).get(options2);
        String text1 = activity.cityList.get(options1);

        String text2 = activity.subCityList.get(options1).get(options2);

        activity.birthdayView.setText(text);
        activity.incomeText = text1;
        activity.educationText = text2;
        // Joined with a hyphen, e.g. "A" and "B" give "A-B"; birthdayView shows them without it.
        activity.provinceName = activity.incomeText + "-" + activity.educationText;

    }
}

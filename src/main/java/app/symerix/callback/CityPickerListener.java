package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;

public final class CityPickerListener implements g.b.a.e.b {
    public final PerfectDataTwoActivity activity;

    @Override
    public final void a(Object o) {
        PerfectDataAreaPickListener listener = new PerfectDataAreaPickListener(activity);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 pickerView = new e.c.a.e.d_2<>(pickerOptions);
        // Only two option levels are given and the third is null; the choice goes to the
        // PerfectDataAreaPickListener set above.
        pickerView.i(activity.cityList, activity.subCityList, null);

        pickerView.h();

    }

    public CityPickerListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

}

/*
 * Opens a two-level city picker on the data-completion screen whenever the RxJava Consumer
 * receives an item; the item itself is ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class CityPickerListener implements Consumer {
    public final PerfectDataTwoActivity activity;

    @Override
    public final void accept(Object o) {
        PerfectDataAreaPickListener listener = new PerfectDataAreaPickListener(activity);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView pickerView = new OptionsPickerView<>(pickerOptions);
        // cityList feeds the first column and subCityList the second, null leaves no third column,
        // and the selection goes to the PerfectDataAreaPickListener set above.
        pickerView.setPicker(activity.cityList, activity.subCityList, null);

        pickerView.show();

    }

    public CityPickerListener(PerfectDataTwoActivity activity) {
        this.activity = activity;
    }

}

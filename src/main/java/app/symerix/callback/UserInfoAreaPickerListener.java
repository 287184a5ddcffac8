/*
 * Each emission builds and shows a new options picker on UserInfoActivity. The wheels are filled
 * from the activity's provinceNames and cityNames, and the pick goes to UserInfoAreaPickListener
 * for the same activity.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoAreaPickerListener implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoAreaPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        final UserInfoActivity activity = this.activity;
        UserInfoAreaPickListener listener = new UserInfoAreaPickListener(activity);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView pickerView = new OptionsPickerView<>(pickerOptions);
        // null for the third list leaves only two wheels. Both lists must be filled before accept
        // runs.
        pickerView.setPicker(activity.provinceNames, activity.cityNames, null);
        pickerView.show();
    }

}

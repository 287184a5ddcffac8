/*
 * Opens a one-column income picker on UserInfoActivity; the value passed to accept is ignored.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoIncomePickerListener implements Consumer {

    public final UserInfoActivity activity;

    public UserInfoIncomePickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the income options. That list is the only one passed to
     * the picker, and the choice goes to UserInfoIncomePickListener.
     */
    @Override
    public final void accept(Object any) {
        // The list is taken from the activity on each call.
        List<String> options = activity.getIncomeOptions();
        // The listener and the picker share this list instance, so the reported index refers to
        // the label that was displayed.
        UserInfoIncomePickListener listener = new UserInfoIncomePickListener(activity, options);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView picker = new OptionsPickerView<>(pickerOptions);
        // The second and third lists are null, which leaves a single wheel.
        picker.setPicker(options, null, null);
        picker.show();
    }
}

/*
 * Opens a one-column education picker each time accept runs, ignoring the value passed in.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoEducationPickerListener implements Consumer {

    public final UserInfoActivity activity;

    public UserInfoEducationPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the education options from UserInfoActivity as the only list in the picker. The choice
     * goes to UserInfoEducationPickListener.
     */
    @Override
    public final void accept(Object any) {
        // The list is taken from the activity on every call.
        List<String> options = activity.getEducationOptions();
        // The listener and the picker share this list instance, so the reported index matches the
        // label that was displayed.
        UserInfoEducationPickListener listener = new UserInfoEducationPickListener(activity, options);
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView picker = new OptionsPickerView<>(pickerOptions);
        // Null lists leave the second and third columns empty.
        picker.setPicker(options, null, null);
        picker.show();
    }
}

/*
 * Opens the marriage picker on UserInfoActivity whenever accept is called. It ignores the accepted
 * value and builds a new listener and picker each time.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoMarriagePickerListener implements Consumer {
    public final UserInfoActivity activity;

    public UserInfoMarriagePickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a one-column picker from the marriage options; UserInfoMarriagePickListener gets the same
     * list so a picked index maps back to its entry.
     */
    @Override
    public final void accept(Object object) {
        final UserInfoActivity activity = this.activity;
        // The options come from the activity on every call, and the listener keeps this same
        // instance.
        List<String> options = activity.getMarriageOptions();
        UserInfoMarriagePickListener listener = new UserInfoMarriagePickListener(activity, options);
        // TYPE_PICKER_OPTIONS makes this an options picker rather than a time picker.
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView pickerView = new OptionsPickerView<>(pickerOptions);
        // Only the first column is filled; the other two stay null.
        pickerView.setPicker(options, null, null);
        // show comes after setPicker, so the wheel is filled before it appears.
        pickerView.show();
    }

}

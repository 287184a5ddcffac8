package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;

public final class UserInfoOptionPickerListener implements g.b.a.e.b {

    public final UserInfoActivity activity;

    public UserInfoOptionPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the education options from UserInfoActivity as the only list in the picker. The choice
     * goes to EducationOptionAdapter.
     */
    @Override
    public final void a(Object any) {
        List<String> options = activity.getEducationOptions();
        EducationOptionAdapter listener = new EducationOptionAdapter(activity, options);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 picker = new e.c.a.e.d_2<>(pickerOptions);
        picker.i(options, null, null);
        picker.h();
    }
}

package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;

public final class UserInfoAreaPickerListener implements g.b.a.e.b {

    public final UserInfoActivity activity;

    public UserInfoAreaPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Whatever the class name, this shows the income options. That list is the only one passed to
     * the picker, and the choice goes to ProvinceOptionAdapter.
     */
    @Override
    public final void a(Object any) {
        List<String> options = activity.getIncomeOptions();
        ProvinceOptionAdapter listener = new ProvinceOptionAdapter(activity, options);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 picker = new e.c.a.e.d_2<>(pickerOptions);
        picker.i(options, null, null);
        picker.h();
    }
}

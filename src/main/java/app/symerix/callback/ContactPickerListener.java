package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

public final class ContactPickerListener implements g.b.a.e.b {
    public final UserInfoActivity activity;

    public ContactPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object object) {
        // Opens a two-column area picker; the choice goes to UserInfoAreaPickListener.
        final UserInfoActivity activity = this.activity;
        UserInfoAreaPickListener listener = new UserInfoAreaPickListener(activity);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 pickerView = new e.c.a.e.d_2<>(pickerOptions);
        // The two area lists fill linked columns; the third column stays null.
        pickerView.i(activity.areaOptions1, activity.areaOptions2, null);
        pickerView.h();
    }

}

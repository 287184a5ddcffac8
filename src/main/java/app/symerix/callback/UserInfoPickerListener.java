package app.symerix.callback;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;

public final class UserInfoPickerListener implements g.b.a.e.b {
    public final UserInfoActivity activity;

    public UserInfoPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a one-column picker from the marriage options; MarriageOptionListener gets the same
     * list so a picked index maps back to its entry.
     */
    @Override
    public final void a(Object object) {
        final UserInfoActivity activity = this.activity;
        List<String> options = activity.getMarriageOptions();
        MarriageOptionListener listener = new MarriageOptionListener(activity, options);
        e.c.a.b.a pickerOptions = new e.c.a.b.a(1);
        pickerOptions.i = activity;
        pickerOptions.a_4 = listener;
        e.c.a.e.d_2 pickerView = new e.c.a.e.d_2<>(pickerOptions);
        // Only the first column is filled; the other two stay null.
        pickerView.i(options, null, null);
        pickerView.h();
    }

}

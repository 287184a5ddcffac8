/*
 * On a pick, shows the chosen education label in educationText. Only while the network is
 * available does it also record the pick on userInfo's data.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserInfoActivity;

import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Applies a picked education level on the user info screen.
 */
public class UserInfoEducationPickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final List items;

    public UserInfoEducationPickListener(UserInfoActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column index is used; items must hold Strings or the cast throws.
        String tx = (String) this.items.get(options1);
        if (this.activity.isNetworkAvailable()) {
            // The stored value is the picker index as text, for example position 3 becomes "3",
            // not the label shown.
            this.activity.userInfo.getData().setEducation(options1 + "");
        }
        // The label is set whether or not the value was stored, so the screen can show a pick that
        // userInfo does not hold.
        this.activity.educationText.setText(tx);
    }
}

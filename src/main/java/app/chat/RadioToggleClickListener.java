/*
 * Toggles the settings screen's pending flag on each tap and swaps actionText's left drawable to
 * match, showing the selected icon when the flag is true; FinishWithResultClickListener later
 * reports this flag.
 */
package app.chat;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.hyphenate.easecallkit.R;
import com.fennovan.symerix.message.SettingPictureActivity;

public final class RadioToggleClickListener implements View.OnClickListener {
    public final SettingPictureActivity activity;

    public RadioToggleClickListener(SettingPictureActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View it) {
        SettingPictureActivity activity = this.activity;
        if (activity.pending) {
            activity.pending = false;
            Drawable radioIcon = activity.getResources().getDrawable(R.drawable.demo_radio_unselect);
            activity.actionText.setCompoundDrawablesWithIntrinsicBounds(radioIcon, null, null, null);

        } else {
            activity.pending = true;
            Drawable radioIcon = activity.getResources().getDrawable(R.drawable.demo_radio_selected);
            activity.actionText.setCompoundDrawablesWithIntrinsicBounds(radioIcon, null, null, null);
        }
        // The padding is reapplied after either branch so the 4-pixel gap between the radio icon
        // and the text holds in both states.
        activity.actionText.setCompoundDrawablePadding(4);
    }
}

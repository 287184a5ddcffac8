/*
 * Handles a click on one option row of OptionsDialog. It reports the row's 1-based position to
 * that item's listener, then dismisses the owner's dialog, which build() must already have
 * created.
 */
package app.ui.kit.widget;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
    public final OptionsDialog.OptionListener callback;
    public final OptionsDialog owner;
    public final int position;

    public OptionClickListener(OptionsDialog owner, OptionsDialog.OptionListener callback, int position) {
        this.owner = owner;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemSelected(position);
        owner.dialog.dismiss();
    }
}

/*
 * Closes the picture settings screen with RESULT_OK, reporting the activity's pending flag as
 * needDestroy "1" or "0" and echoing back the path extra the screen was started with;
 * RadioToggleClickListener flips that flag.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennovan.symerix.message.SettingPictureActivity;

public final class FinishWithResultClickListener implements View.OnClickListener {
    public final SettingPictureActivity activity;

    public FinishWithResultClickListener(SettingPictureActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View it) {
        SettingPictureActivity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("needDestroy", activity.pending ? "1" : "0");
        intent.putExtra("path", activity.getIntent().getStringExtra("path"));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

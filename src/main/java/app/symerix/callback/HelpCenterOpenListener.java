/*
 * RxJava consumer that, whatever item it receives, sets the extra "type" to 0 on the stored intent
 * and starts that intent from the help-center activity.
 */
package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.HelpCenterActivity;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class HelpCenterOpenListener implements Consumer {
    public final HelpCenterActivity activity;
    public final Intent intent;

    public HelpCenterOpenListener(HelpCenterActivity helpCenterActivity, Intent intent2) {
        this.activity = helpCenterActivity;
        this.intent = intent2;
    }

    @Override
    public final void accept(Object obj) {
        HelpCenterActivity helpCenterActivity = this.activity;
        Intent intent2 = this.intent;
        Objects.requireNonNull(helpCenterActivity);
        // Extras on an Intent are mutable, so this put replaces any earlier "type" on the same
        // intent object.
        intent2.putExtra("type", 0);
        helpCenterActivity.startActivity(intent2);
    }
}

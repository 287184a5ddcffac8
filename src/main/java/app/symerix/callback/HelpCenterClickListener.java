/*
 * Click consumer that tags the stored intent with a "type" extra of 1 and starts it from the help
 * center activity. The emitted value is ignored.
 */
package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.HelpCenterActivity;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class HelpCenterClickListener implements Consumer {
    public final HelpCenterActivity activity;
    public final Intent intent;

    @Override
    public final void accept(Object obj) {
        HelpCenterActivity activity = this.activity;
        Intent intent = this.intent;
        Objects.requireNonNull(activity);
        // The same Intent object is reused on every click. putExtra replaces the value under
        // "type", so repeated taps send the same extra.
        intent.putExtra("type",1);
        activity.startActivity(intent);
    }
    public HelpCenterClickListener(HelpCenterActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }
}

/*
 * Opens ReleaseDynamicsActivity from MyDynamicActivity with a plain intent that carries no extras.
 * finish is not called, so the current screen stays on the back stack.
 */
package app.symerix.callback;

import android.content.Intent;
import android.view.View;

import com.fennovan.symerix.activity.MyDynamicActivity;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

public class ReleaseDynamicClickListener implements View.OnClickListener {

    public final MyDynamicActivity activity;

    public ReleaseDynamicClickListener(MyDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReleaseDynamicsActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * A loading dialog in the LoadingDialog style that shows the dialog_loading layout in a window
 * sized to its content. Back press and touches outside close it, and hide() dismisses it rather
 * than only hiding its window.
 */
package app.ui.kit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.fennovan.symerix.R;

public class CustomDialog extends Dialog{
    public CustomDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    public void hide() {
        if(this.isShowing()){
            dismiss();
        }
    }

     @Override
    public void onCreate(Bundle bundle) {
         super.onCreate(bundle);
         getContext();
         setCancelable(true);
         setCanceledOnTouchOutside(true);
         setContentView(R.layout.dialog_loading);
         // The edited attributes are passed back through setAttributes so the window applies the
         // wrap-content size.
         WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
         localLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
         localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
         getWindow().setAttributes(localLayoutParams);
    }
}

/*
 * Shows toasts through two shared static Toast instances. buildCustomToast cancels any earlier
 * custom toast, then builds a new one from toast_custom with an optional icon and an optionally
 * tinted background, and returns it without showing it. showCustomToast uses it for a short
 * white-on-red error toast with the app context. showToast reuses one plain long toast and changes
 * only its text.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovan.symerix.R;

import app.common.util.ChatUtils;

@SuppressLint("InflateParams")
public class ToastUtils {
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static final int COLOR_RED = Color.parseColor("#FD4C5B");
    public static final int COLOR_BLUE = Color.parseColor("#2196F3");
    public static final int COLOR_GREEN = Color.parseColor("#52BA97");

    static {
        Color.parseColor("#FFA900");
    }

    public static Toast customToast;
    public static Toast simpleToast;

    public static Toast buildCustomToast(Context context, String text, Drawable drawable, int textColor, int backgroundColor, int length, boolean hasIcon, boolean tintBackground) {
        if (customToast == null) {
            customToast = new Toast(context);
        } else {
            // Cancelling first takes a custom toast that is still visible off screen before its
            // replacement appears.
            customToast.cancel();
            customToast = null;
            customToast = new Toast(context);
        }

        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null);
        ImageView iconView = view.findViewById(R.id.toast_icon);
        TextView textView = view.findViewById(R.id.toast_text);
        Drawable backgroundDrawable;
        if (tintBackground) {
            // The background resource must be a nine-patch or this cast throws. SRC_IN paints
            // backgroundColor only where the drawable is opaque, so its shape is kept.
            backgroundDrawable = (NinePatchDrawable)context.getDrawable(R.drawable.toast_background);
            backgroundDrawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
        } else {
            backgroundDrawable = context.getDrawable(R.drawable.toast_background);
        }

        view.setBackground(backgroundDrawable);
        if (hasIcon) {
            // When hasIcon is true, a null icon throws IllegalArgumentException before anything is
            // shown.
            if (drawable == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }

            iconView.setBackground(drawable);
        } else {
            iconView.setVisibility(View.GONE);
        }

        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        customToast.setView(view);
        customToast.setDuration(length);
        return customToast;
    }

    public static void showCustomToast(String text) {
        Context context = ChatUtils.getAppContext();
        Drawable errorIcon = context.getDrawable(R.drawable.ic_error_outline_white_24dp);
        buildCustomToast(context, text, errorIcon, COLOR_WHITE, COLOR_RED, Toast.LENGTH_SHORT, true, true).show();
    }

    public static void showToast(String text) {
        // Later calls only replace the text of the first toast, so quick messages update one toast
        // instead of queueing. The LENGTH_LONG duration set at creation stays.
        if (simpleToast == null) {
            simpleToast = Toast.makeText(ChatUtils.getAppContext(), text, Toast.LENGTH_LONG);
        } else {
            simpleToast.setText(text);
        }
        simpleToast.show();
    }
}

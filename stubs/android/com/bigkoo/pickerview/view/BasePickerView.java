// Stand-in for Android-PickerView's BasePickerView (library not served): a bottom dialog with the
// top bar (取消 / title / 确定) and a row of wheels. The wheels are android.widget.NumberPicker.
// The title view has the library's id com.bigkoo.pickerview.R.id.tvTitle.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelContainer;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    protected final TextView tvTitle;

    public BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        btnCancel = barText(options.textContentCancel, Color.parseColor("#057DFF"));
        tvTitle = barText(options.textContentTitle, Color.BLACK);
        tvTitle.setId(R.id.tvTitle);
        btnSubmit = barText(options.textContentConfirm, Color.parseColor("#057DFF"));
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 1.0f));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelContainer = new LinearLayout(context);
        wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelContainer.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new DismissClick(this));
        btnSubmit.setOnClickListener(new SubmitClick(this));

        // The picker is always a Dialog here, so getDialog never returns null. The library by
        // default attaches its view to the activity's decor view and creates a dialog only in
        // dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Adds one wheel to the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    /** Replaces a wheel's entries (at least one row is kept, an empty list shows one blank row). */
    protected static void setWheelItems(NumberPicker wheel, String[] items, int selected) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Called by 确定: hands the current choice to the listener. */
    protected abstract void returnData();

    public static class DismissClick implements View.OnClickListener {
        private final BasePickerView picker;

        public DismissClick(BasePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            picker.dismiss();
        }
    }

    public static class SubmitClick implements View.OnClickListener {
        private final BasePickerView picker;

        public SubmitClick(BasePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            picker.returnData();
            picker.dismiss();
        }
    }
}

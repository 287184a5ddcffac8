/*
 * Builds a bottom action sheet. addItem collects text, color and listener entries, build()
 * inflates the sheet and creates the dialog, setTitle shows a header, and show() turns each entry
 * into a tappable row, then shows the dialog. build() must run before setTitle and show, which use
 * the views and dialog it creates; addItem works before or after it. Each row's click goes through
 * OptionClickListener, which passes a 1-based position and closes the dialog.
 */
package app.ui.kit.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovan.symerix.R;

import support.style.color.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog {
    public Context context;
    public Dialog dialog;
    public Display display;
    public View divider;
    public List<OptionItem> items;
    public LinearLayout itemContainer;
    public ScrollView scrollView;
    public TextView titleView;
    public TextView cancelView;
    public boolean hasTitle = false;


    public interface OptionListener {
        void onItemSelected(int i);
    }

    public class OptionItem {
        public int color;
        public OptionListener listener;
        public String text;

        public OptionItem(String text, int color, OptionListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public OptionsDialog(Context context) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public OptionsDialog addItem(String text, int color, OptionListener listener) {
        // The list is created lazily, so an untouched list and an empty one both make show() add
        // no rows.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(new OptionItem(text, color, listener));
        return this;
    }

    public OptionsDialog build() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_actionsheet, null);
        // The sheet is at least as wide as the default display.
        contentView.setMinimumWidth(this.display.getWidth());
        this.scrollView = contentView.findViewById(R.id.sView);
        this.itemContainer = contentView.findViewById(R.id.lLayout_content);
        this.titleView = contentView.findViewById(R.id.txt_title);
        this.cancelView = contentView.findViewById(R.id.txt_cancel);
        this.divider = contentView.findViewById(R.id.view_divider);
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsDialog.this.dialog.dismiss();
            }
        });
        this.dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        this.dialog.setContentView(contentView);
        Window window = this.dialog.getWindow();
        // 83 is Gravity.BOTTOM (80) combined with Gravity.LEFT (3), so with zero offsets the sheet
        // sits at the bottom-left.
        window.setGravity(83);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
        return this;
    }

    public OptionsDialog setTitle(String str) {
        this.hasTitle = true;
        this.titleView.setVisibility(0);
        this.titleView.setText(str);
        this.titleView.setTextColor(Color.parseColor("#4A4A4A"));
        this.titleView.setTextSize(17.0f);
        return this;
    }

    public void show() {
        List<OptionItem> list = this.items;
        if (list != null && list.size() > 0) {
            int size = this.items.size();
            // Seven or more rows cap the scroll area at half the display height, for example 960
            // px on a 1920 px screen, so long lists scroll.
            if (size >= 7) {
                android.view.ViewGroup.LayoutParams layoutParams = this.scrollView.getLayoutParams();
                layoutParams.height = this.display.getHeight() / 2;
                this.scrollView.setLayoutParams(layoutParams);
            }
            // Positions run from 1 to size. Position 1 maps to items[0], and listeners receive
            // this 1-based number.
            int position = 1;
            while (position <= size) {
                OptionItem optionItem = this.items.get(position - 1);
                String text = optionItem.text;
                int color = optionItem.color;
                OptionListener listener = optionItem.listener;
                OptionClickListener clickListener = new OptionClickListener(this, listener, position);
                TextView textView = new TextView(this.context);
                textView.setText(text);
                textView.setTextSize(18.0f);
                textView.setGravity(17);
                // The backgrounds round the sheet's ends. A lone row is fully rounded, or uses the
                // bottom shape with the divider shown under a title. With a title, the last row
                // uses the bottom shape and the others the middle one. Without a title, three rows
                // get top, middle, bottom.
                if (size == 1) {
                    if (this.hasTitle) {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                        this.divider.setVisibility(0);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
                    }
                } else if (this.hasTitle) {
                    if (position < 1 || position >= size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    }
                } else if (position == 1) {
                    textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                } else if (position < size) {
                    textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                } else {
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                }
                // A color of 0 selects the default text color. Any other value is turned into a
                // string by ColorHelper.toColorString and parsed back.
                if (color == 0) {
                    textView.setTextColor(Color.parseColor("#FF7780"));
                } else {
                    textView.setTextColor(Color.parseColor(ColorHelper.toColorString(color)));
                }
                // -1 is MATCH_PARENT. The height is 45 dp rounded to pixels, for example density
                // 2.75 gives 123.75 + 0.5, which becomes 124 px.
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((this.context.getResources().getDisplayMetrics().density * 45.0f) + 0.5f)));
                textView.setOnClickListener(clickListener);
                this.itemContainer.addView(textView);
                position++;
            }
        }
        // The dialog is shown even when no items were added.
        this.dialog.show();
    }
}

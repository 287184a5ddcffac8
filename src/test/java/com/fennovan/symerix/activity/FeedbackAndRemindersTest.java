/*
 * Checks two screens that need no signed-in user. The feedback test opens the second row's picker
 * and finds its NumberPicker with a depth-first search of the dialog window. It then turns the
 * wheel, confirms, and reads the shown value back from the row. The reminders test only counts the
 * list's items.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J65 feedback rows with their 1–5 picker, J66 the reminders page (both written in Kotlin). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndRemindersTest {

    /**
     * Searches depth-first, visiting children in order, and returns the first NumberPicker found.
     * It returns null when the tree has none, which the caller would meet as a
     * NullPointerException.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedbackRowPicksAValue() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        View second = activity.findViewById(R.id.user_select_labtext2);
        assertEquals("第二个", ((TextView) second.findViewById(R.id.tv_lab_select_key)).getText().toString());

        second.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        // A maximum of 4 for choices shown as 1–5 means wheel values start at zero, so setting 3
        // is shown as "4" once confirmed.
        assertEquals(4, wheel.getMaxValue());
        wheel.setValue(3);
        // The confirm button closes the picker and writes the chosen value into the row's value
        // text.
        JobSupport.clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("4", ((TextView) second.findViewById(R.id.tv_lab_select_value)).getText().toString());
    }

    @Test
    public void remindersShowTwoRows() {
        SysMsgActivity activity = Robolectric.setupActivity(SysMsgActivity.class);
        assertEquals("提醒", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.ac_sysmesage_rv);
        // Exactly two rows are expected, and this test sets up no server for them.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}

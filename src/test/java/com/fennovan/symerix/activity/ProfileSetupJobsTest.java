/*
 * Walks through the two-step profile setup and the home screen it leads to, against the in-process
 * backend. Step 1 is driven by typing into its fields and feeding photos through the picture
 * selector's static listener, checking each server refusal before reading the extras handed to
 * step 2. Step 2 is built directly from such extras, and its wheel pickers are turned by pick,
 * which collects every NumberPicker in the latest dialog. Results are checked on the backend's
 * User record and in the app's stored values. The home test seeds a like on the user's post so the
 * interactions dot has something to show.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.widget.tablayout.CommonTabLayout;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.chat.MmkvStore;
import app.community.ConversationListFragment;
import app.community.MineJobsTest;
import backend.Backend;
import app.common.util.CommonUtils;

/** J07 profile step 1, J08 profile step 2, J09 the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupJobsTest {

    /**
     * Replaces the whole text with setText, so the field's own input limits apply to what is set.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker that is showing to these values and taps 确定. */
    static void pick(int... values) {
        // Acts on the most recent dialog, so it must be called right after the click that opened
        // the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // values[i] goes to the i-th wheel in depth-first view order. Wheels beyond values.length
        // keep their current value.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        JobSupport.clickText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first walk. A NumberPicker's own children are not searched.
     */
    static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** J07: nickname and signature checked by the server, avatar picked and uploaded, then step 2 with the three extras. */
    @Test
    public void stepOneAvatarNicknameSignature() throws Exception {
        // Starts the backend before sign-in so the screen's requests have somewhere to go.
        JobSupport.server();
        Backend.User u = JobSupport.signIn(JobSupport.user("新人", 0));
        PerfectDataOneActivity one = Robolectric.buildActivity(PerfectDataOneActivity.class).setup().get();
        assertEquals("完善资料", text(one, R.id.tv_title));
        View next = one.findViewById(R.id.btn_next_step);
        next.performClick();
        // Next with every field empty is refused on the client side.
        JobSupport.waitForToast("请填写个人信息");

        type(one, R.id.et_name, "小明今天很开心");
        // Seven characters are typed but six are kept, so the name field holds at most six.
        assertEquals("小明今天很开", text(one, R.id.et_name));
        ((android.widget.EditText) one.findViewById(R.id.et_autograph)).getText().append("我在做赌博生意");
        // The counter shows the signature's length: 我在做赌博生意 is seven characters.
        assertEquals("7", text(one, R.id.tv_count));
        next.performClick();
        JobSupport.waitForToast("包含敏感词：赌博");
        ((android.widget.EditText) one.findViewById(R.id.et_autograph)).getText().clear();
        ((android.widget.EditText) one.findViewById(R.id.et_autograph)).getText().append("喜欢爬山");

        one.findViewById(R.id.iv_head).performClick();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        // a picked photo that is gone by the time it is sent: the upload fails, the user is told and stays
        MineJobsTest.pick(new File(one.getCacheDir(), "gone.png"));
        next.performClick();
        JobSupport.waitForToast("头像上传失败");
        // A failed upload starts no step 2.
        assertNull(shadowOf(one).getNextStartedActivity());
        // a photo the server refuses (TIFF): its message shows and the user stays
        File tiff = new File(one.getCacheDir(), "head.tif");
        // Written as TIFF, which the server refuses to take as a picture.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "tif", tiff);
        MineJobsTest.pick(tiff);
        next.performClick();
        JobSupport.waitForToast("只能上传图片");
        assertNull(shadowOf(one).getNextStartedActivity());

        File photo = new File(one.getCacheDir(), "head.png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the selector's result listener directly, as the selector would on return, which
        // marks the avatar for upload.
        PictureSelectionConfig.listener.onResult(picked);
        assertTrue(one.needUpload);

        next.performClick();
        JobSupport.waitUntil("step 2", () -> shadowOf(one).peekNextStartedActivity() != null);
        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals(PerfectDataTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("小明今天很开", two.getStringExtra("user_name"));
        assertEquals("喜欢爬山", two.getStringExtra("user_autograph"));
        // The user_head extra is the upload's key. The stored file's uploader must be the
        // signed-in user.
        Backend.UploadedFile stored = JobSupport.backend.uploads.get(two.getStringExtra("user_head"));
        assertEquals(u.userId, stored.uploaderId);
    }

    /** J08: the first empty field is named, then the picked values are stored by user/updateUserInfo. */
    @Test
    public void stepTwoPersonalData() {
        JobSupport.server();
        Backend.User u = JobSupport.signIn(JobSupport.user("旧名", 1));
        Intent intent = new Intent(App.instance, PerfectDataTwoActivity.class)
                .putExtra("user_name", "小明").putExtra("user_autograph", "喜欢爬山").putExtra("user_head", "null");
        PerfectDataTwoActivity two = Robolectric.buildActivity(PerfectDataTwoActivity.class, intent).setup().get();
        assertEquals("完善信息", text(two, R.id.tv_title));
        // Waits for the screen's own user-info request to fill in userId before submitting.
        JobSupport.waitUntil("user info", () -> String.valueOf(u.userId).equals(two.userId));
        View submit = two.findViewById(R.id.btn_submit);
        submit.performClick();
        // Submit names the first empty field in order: sex first, then place.
        JobSupport.waitForToast("请选择性别");
        two.findViewById(R.id.rb_man).performClick();
        submit.performClick();
        JobSupport.waitForToast("请选择地址");

        two.findViewById(R.id.fl_place_of_origin).performClick();
        // Province wheel 3 and city wheel 0 give 浙江省杭州市 in the picker's data.
        pick(3, 0);
        assertEquals("浙江省杭州市", text(two, R.id.tv_name));
        two.findViewById(R.id.fl_birthday).performClick();
        // Year, month and day wheel values, giving 1995-01-01.
        pick(1995, 1, 1);
        assertEquals("1995-01-01", text(two, R.id.tv_date));
        two.findViewById(R.id.fl_height).performClick();
        pick(50);
        // Wheel value 50 shows 170CM, an offset of 120.
        assertEquals("170CM", text(two, R.id.tv_height));
        two.findViewById(R.id.fl_job).performClick();
        pick(20);
        // Wheel value 20 shows 60Kg (offset 40), in the view with id et_work_status.
        assertEquals("60Kg", text(two, R.id.et_work_status));
        two.findViewById(R.id.fl_revenue).performClick();
        pick(1);
        two.findViewById(R.id.fl_education).performClick();
        pick(2);
        two.findViewById(R.id.fl_marriage).performClick();
        // The marriage picker is still open when submit is pressed, so the check on the last field
        // fires. pick(1) then completes that same dialog.
        submit.performClick();
        JobSupport.waitForToast("请选择你的婚姻状况");
        pick(1);
        // Value 1 shows 离异 and is stored as marriage 1.
        assertEquals("离异", text(two, R.id.skip_this_step));

        submit.performClick();
        // A successful submit finishes the screen and opens HomeActivity.
        JobSupport.waitUntil("home", two::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // The stored verify value becomes "1" after the update.
        assertEquals("1", CommonUtils.getValue(App.instance, "verify", ""));
        assertEquals("小明", u.nickname);
        assertEquals("喜欢爬山", u.introduce);
        // Choosing rb_man is stored as sex 0.
        assertEquals(Integer.valueOf(0), u.sex);
        // The birthday is stored as epoch milliseconds at the start of that day in Backend.ZONE.
        assertEquals(LocalDate.of(1995, 1, 1).atStartOfDay(Backend.ZONE).toInstant().toEpochMilli(), (long) u.birthday);
        assertEquals("浙江省", u.provinceName);
        assertEquals("杭州市", u.cityName);
        assertEquals(Integer.valueOf(170), u.height);
        assertEquals(Integer.valueOf(60), u.weight);
        assertEquals(Integer.valueOf(1), u.income);
        assertEquals(Integer.valueOf(2), u.education);
        assertEquals(Integer.valueOf(1), u.marriage);
        // The stored icon is the screen's herf field.
        assertEquals(two.herf, u.icon);
    }

    /** J09: the home screen caches the profile, shows the interactions dot, switches tabs and leaves on a double back. */
    @Test
    public void homeTabsBadgesAndBack() {
        Backend backend = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿明", 0));
        Backend.User fan = JobSupport.user("小美", 1);
        Backend.Dynamic post = backend.addDynamic(me, "hello");
        // A like from another user on my post, which is what the interactions dot reports.
        Backend.Fabulous like = new Backend.Fabulous();
        like.dynamicId = post.dynamicId;
        like.userId = fan.userId;
        like.createTime = System.currentTimeMillis();
        backend.fabulous.add(like);
        // Removing the cached profile makes the wait below prove that HomeActivity fetched and
        // cached it itself.
        MmkvStore.store.remove("userInfo");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CommonTabLayout tabs = home.tabLayout;
        assertEquals(4, tabs.getTabCount());
        JobSupport.waitUntil("profile cached", () -> MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class) != null);
        assertEquals("阿明", ((UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class)).getNickname());
        assertEquals(String.valueOf(me.userId), CommonUtils.getValue(App.instance, "user_id", ""));
        // Each tab view's tag holds a TabHolder. Tab 3's msg view is the interactions dot.
        View dot = ((CommonTabLayout.TabHolder) tabs.tabsContainer.getChildAt(3).getTag()).msg;
        JobSupport.waitUntil("interactions dot", () -> dot.getVisibility() == View.VISIBLE);

        assertEquals("消息", ((CommonTabLayout.TabHolder) tabs.tabsContainer.getChildAt(1).getTag()).title.getText().toString());
        // Clicking tab 1 moves the pager to item 1.
        tabs.tabsContainer.getChildAt(1).performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        // Waits until the conversation list fragment is resumed, not just added.
        JobSupport.waitUntil("messages tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ConversationListFragment && f.isResumed()) {
                    return true;
                }
            }
            return false;
        });

        // The first back only shows the toast. The second, straight after, finishes the activity.
        home.onBackPressed();
        JobSupport.waitForToast("再按一次退出应用");
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

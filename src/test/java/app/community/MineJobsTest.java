/*
 * Robolectric tests that drive the Mine tab of the real Home screen against the in-process
 * Backend. Each test first writes users, follows, likes or sensitive words straight into
 * JobSupport.backend and signs a user in. It then opens the tab with openMine and clicks through
 * to the follow lists, the picture selector and viewer, or the profile editor. Assertions read
 * both the widgets and the backend's own lists, so each change is checked where it shows and where
 * it was stored. Server replies arrive on other threads, so every server-dependent check goes
 * through a polling wait that idles the main looper.
 */
package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.activity.AttentionAndFansActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.activity.UserInfoActivity;
import com.fennovan.symerix.activity.ViewBigPictureActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import backend.Backend;
import app.common.util.CommonUtils;

/** The Mine tab: overview, follows and fans, avatar, profile editing (J37, J38, J54–J57). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Writes the follow straight into the backend list, bypassing the app, so a test can set up
     * its follow graph before any screen loads. userId is the follower and subId the followed
     * user, the same direction follows() checks.
     */
    static Backend.Follow follow(Backend.User from, Backend.User to) {
        Backend.Follow f = new Backend.Follow();
        f.userId = from.userId;
        f.subId = to.userId;
        f.createTime = System.currentTimeMillis();
        JobSupport.backend.follows.add(f);
        return f;
    }

    /** Opens Home (its real tabs) as the signed-in user and switches to tab 3 (我的); waits for the profile. */
    public static MineFragment openMine() {
        // Must run before HomeActivity is built, so App's sender already targets the backend when
        // the first tab sends its requests.
        JobSupport.server();
        // the user has allowed the camera the first tab asks for
        shadowOf(App.instance).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fourth tab view (index 3) is clicked, and fragments.get(3) below relies on the tab
        // order and the fragment list order matching.
        home.tabLayout.tabsContainer.getChildAt(3).performClick();
        MineFragment mine = (MineFragment) home.fragments.get(3);
        // Waiting for a non-empty nickname as well as userInfo ensures the reply has been bound to
        // the views, not only received.
        JobSupport.waitUntil("profile", () -> mine.userInfo != null && mine.nicknameText.getText().length() > 0);
        return mine;
    }

    /** J54: nickname, "N岁 Wkg Hcm", follow/fan counts and the unread tips from the server. */
    @Test
    public void mineOverview() {
        // signIn runs before openMine so the stored token is in place when the tab's first request
        // goes out.
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        Backend.User a = JobSupport.user("阿花", 1), b = JobSupport.user("阿草", 1), c = JobSupport.user("阿木", 0);
        // The resulting graph: me follows a (following count 1), and b and c follow me (fan count
        // 2), which are the "1" and "2" awaited below.
        follow(me, a);
        follow(b, me);
        follow(c, me);
        Backend.Dynamic d = JobSupport.backend.addDynamic(me, "");
        // One like by a on me's only dynamic, the single item the unread badge is expected to
        // count as "1".
        Backend.Fabulous like = new Backend.Fabulous();
        like.dynamicId = d.dynamicId;
        like.userId = a.userId;
        like.createTime = System.currentTimeMillis();
        JobSupport.backend.fabulous.add(like);

        MineFragment mine = openMine();
        // Age is a difference of years only, from the birth year JobSupport.user stores for every
        // user, so month and day are ignored.
        int age = java.time.Year.now().getValue() - 1995;
        assertEquals("小明", mine.nicknameText.getText().toString());
        // The exact text matters: two spaces between the parts and one trailing space; 55kg and
        // 170cm are the weight and height that JobSupport.user gives every user.
        assertEquals(age + "岁  55kg  170cm ", mine.infoText.getText().toString());
        JobSupport.waitUntil("counts", () -> "1".equals(mine.followCountText.getText().toString())
                && "2".equals(mine.fansCountText.getText().toString()));
        JobSupport.waitUntil("unread tips", () -> mine.unreadBadgeText.getVisibility() == View.VISIBLE);
        assertEquals("1", mine.unreadBadgeText.getText().toString());
        assertEquals(String.valueOf(me.userId), CommonUtils.getValue(App.instance, "myUserId", ""));
    }

    /**
     * Reads the custom toast layout's R.id.toast_text; returns null for a toast without that view,
     * and waitForToast below then relies on ShadowToast.showedToast for plain ones.
     */
    static String text(Toast toast) {
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_text) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return null;
    }

    /** Waits until a toast (plain or ToastUtils' custom one) has shown this text. */
    public static void waitForToast(String text) {
        // Checks every toast shown so far, not only the latest, so a toast already replaced by a
        // later one still counts. The tests here call this version, not the latest-only
        // JobSupport.waitForToast.
        JobSupport.waitUntil("toast " + text, () -> ShadowToast.showedToast(text) || shadowOf(App.instance).getShownToasts().stream()
                .anyMatch(t -> text.equals(text(t))));
    }

    /** Starts the activity the screen just asked for. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so a later call sees the next
        // start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The captured intent is passed to the new activity so it reads the same extras the screen
        // put in; setup takes it through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The row of a list showing this text (after layout), or null. */
    public static View row(RecyclerView list, String text) {
        // let a frame pass so the list lays out its rows
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // Only attached children are scanned, so a row not laid out, such as one scrolled off,
        // reports null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobSupport.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Confirms whichever dialog opened last; clickText fails the test if no view in it shows "确定".
     */
    public static void confirmOptionsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        JobSupport.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    static String label(View row) {
        return ((TextView) row.findViewById(R.id.item_f_op_text)).getText().toString();
    }

    /**
     * True if any follow record has `from` as follower and `to` as the followed user.
     */
    static boolean follows(Backend.User from, Backend.User to) {
        return JobSupport.backend.follows.stream().anyMatch(f -> f.userId == from.userId && f.subId == to.userId);
    }

    /** J37: 关注 count opens the following tab; unfollow through the dialog (rows 45dp high) removes the row; an avatar opens the profile. */
    @Test
    public void followingListAndUnfollow() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        Backend.User a = JobSupport.user("阿花", 1), b = JobSupport.user("阿草", 1);
        follow(me, a);
        follow(me, b);
        MineFragment mine = openMine();
        // In this test, clicking flFan opens the page on index 0, the following list.
        mine.getView().findViewById(R.id.flFan).performClick();
        AttentionAndFansActivity page = follow(mine.getActivity(), AttentionAndFansActivity.class);
        assertEquals(0, page.viewPager.getCurrentItem());
        FollowListFragment list = (FollowListFragment) page.fragments.get(0);
        // Both rows are awaited because the list fills in only after the server reply.
        JobSupport.waitUntil("following rows", () -> row(list.recyclerView, "阿草") != null && row(list.recyclerView, "阿花") != null);
        assertEquals("已关注", label(row(list.recyclerView, "阿花")));

        row(list.recyclerView, "阿花").findViewById(R.id.item_f_op).performClick();
        // Idling lets the options dialog show before its rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheetRow = JobSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Expects 45dp converted to pixels with rounding: at density 1.0 that is (int)(45 + 0.5) =
        // 45, at 1.5 it is (int)(67.5 + 0.5) = 68.
        assertEquals((int) (45 * sheetRow.getResources().getDisplayMetrics().density + 0.5f), sheetRow.getHeight());
        confirmOptionsDialog();
        waitForToast("取消关注成功");
        JobSupport.waitUntil("row removed", () -> row(list.recyclerView, "阿花") == null);
        // Only a's follow is removed on the server; b's follow must remain.
        assertTrue(!follows(me, a) && follows(me, b));

        row(list.recyclerView, "阿草").findViewById(R.id.item_f_avatar).performClick();
        // The avatar starts UserDetailsActivity with the user's id passed as a string extra
        // "userId".
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(b.userId), detail.getStringExtra("userId"));
    }

    /** J38: 粉丝 count opens the fans tab; 回关 follows back, a mutual follow can be undone; the list reloads. */
    @Test
    public void fansListAndFollowBack() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        Backend.User a = JobSupport.user("阿花", 1), b = JobSupport.user("阿草", 1);
        // a follows me one way, so its button reads 回关; b and me follow each other, so b's reads
        // 互相关注.
        follow(a, me);
        follow(b, me);
        follow(me, b);
        MineFragment mine = openMine();
        // llMember opens the same page on index 1, the fans list.
        mine.getView().findViewById(R.id.llMember).performClick();
        AttentionAndFansActivity page = follow(mine.getActivity(), AttentionAndFansActivity.class);
        assertEquals(1, page.viewPager.getCurrentItem());
        FollowersFragment fans = (FollowersFragment) page.fragments.get(1);
        JobSupport.waitUntil("fan rows", () -> row(fans.recyclerView, "阿花") != null && row(fans.recyclerView, "阿草") != null);
        assertEquals("回关", label(row(fans.recyclerView, "阿花")));
        assertEquals("互相关注", label(row(fans.recyclerView, "阿草")));

        row(fans.recyclerView, "阿花").findViewById(R.id.item_f_op).performClick();
        confirmOptionsDialog();
        waitForToast("关注成功");
        assertTrue(follows(me, a));
        // After following back, the list reloads and a's row becomes a mutual follow.
        JobSupport.waitUntil("reloaded", () -> "互相关注".equals(label(row(fans.recyclerView, "阿花"))));

        row(fans.recyclerView, "阿草").findViewById(R.id.item_f_op).performClick();
        confirmOptionsDialog();
        waitForToast("取消关注成功");
        assertTrue(!follows(me, b));
        // Unfollowing b leaves b only as a fan, so its label goes back to 回关.
        JobSupport.waitUntil("reloaded", () -> "回关".equals(label(row(fans.recyclerView, "阿草"))));
    }

    public static File picture(int size) throws Exception {
        return picture(size, "png");
    }

    /**
     * The format is both the file suffix and the ImageIO format name; if no ImageIO writer exists
     * for it, write returns false and the file stays empty.
     */
    public static File picture(int size, String format) throws Exception {
        File file = File.createTempFile("pick", "." + format);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same pixels and bytes for a size on every run; random pixels
        // barely compress, which is what lets the 256 px PNG exceed 100 KB.
        Random random = new Random(7);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // nextInt's bound is exclusive, so colours run from 0 to 0xFFFFFE.
                img.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            javax.imageio.ImageIO.write(img, format, out);
        }
        return file;
    }

    /** Hands the picture to the selector's result listener, as PictureSelector does when the user picks it. */
    public static void pick(File file) {
        // Both the path and the real path point at the file. The static listener is the one the
        // screen registers when it opens the selector, so pick must follow the click that opened
        // it.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        PictureSelectionConfig.listener.onResult(result);
    }

    /** J55: the camera icon picks a picture; too small is refused, else uploaded and set as the icon (the birthday kept). */
    @Test
    public void changeAvatar() throws Exception {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        Long birthday = me.birthday;
        MineFragment mine = openMine();
        mine.getView().findViewById(R.id.ivSettings).performClick();
        // Opening the selector is seen as a started activity; this call also removes it from the
        // queue.
        assertNotNull(shadowOf(mine.getActivity()).getNextStartedActivity());
        pick(picture(16));
        // The 16 px picture is refused with a low-quality toast before any upload.
        waitForToast("图片质量过低,请选择更高清的图片");

        File big = picture(256);
        // Confirms the random-pixel file really is over 100 KB, the size the accepted upload below
        // relies on.
        assertTrue(big.length() > 100 * 1024);
        pick(big);
        JobSupport.waitUntil("icon saved", () -> mine.avatarUploaded && mine.uploadedIconUrl.equals(me.icon));
        // The bytes stored on the server have the same length as the file, so it was uploaded at
        // its full size.
        assertEquals(big.length(), JobSupport.backend.uploads.get(me.icon).data.length);
        // Saving the new icon must leave the other profile fields, such as nickname and birthday,
        // unchanged.
        assertEquals("小明", me.nickname);
        assertEquals(birthday, me.birthday);
    }

    /** J55 refused: a TIFF photo the server won't take, or a profile that hasn't loaded, leaves the avatar as it was. */
    @Test
    public void avatarNotChangedWhenRefused() throws Exception {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        String icon = me.icon;
        MineFragment mine = openMine();
        mine.getView().findViewById(R.id.ivSettings).performClick();
        pick(picture(256, "tif"));
        // The TIFF file is refused with "只能上传图片", and no upload is marked.
        waitForToast("只能上传图片");
        assertTrue(!mine.avatarUploaded);

        JobSupport.settled("profile", () -> mine.userInfo); // the tab loads it more than once
        // settled above waits until userInfo stops changing, so a late reload can't put back the
        // profile cleared here, the state of a profile not yet loaded.
        mine.userInfo = null;
        pick(picture(256));
        waitForToast("请检查网络");
        assertTrue(!mine.avatarUploaded);
        assertEquals(icon, me.icon);
    }

    /** J56: tapping the avatar shows it full screen; without a loaded profile only "请检查网络". */
    @Test
    public void previewOwnAvatar() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        MineFragment mine = openMine();
        mine.avatarView.performClick();
        ViewBigPictureActivity viewer = follow(mine.getActivity(), ViewBigPictureActivity.class);
        // The viewer gets a one-item "imgs" list holding the current icon URL, and its pager shows
        // exactly one page.
        assertEquals(me.icon, viewer.getIntent().getStringArrayListExtra("imgs").get(0));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.vp)).getAdapter().getCount());

        mine.userInfo = null;
        mine.avatarView.performClick();
        waitForToast("请检查网络");
        // The viewer's intent was already taken by follow above, so null here means the second tap
        // started nothing.
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivity());
    }

    /**
     * Depth-first search that returns the first NumberPicker found, so with several wheels only
     * the first is ever set.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pickOption(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        // setValue does not fire the wheel's value-change listener, so the chosen value counts
        // only if the dialog reads it when 确定 is clicked.
        wheel.setValue(index);
        JobSupport.clickText(picker.getWindow().getDecorView(), "确定");
    }

    /** J57: 编辑资料 loads the profile, pickers and inputs change it, submit checks words and saves ("提交成功", 202). */
    @Test
    public void editProfile() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        // The word is on the server before submit, so the submit check can reject a nickname
        // containing it.
        JobSupport.backend.sensitiveWords.add("坏蛋");
        MineFragment mine = openMine();
        mine.getView().findViewById(R.id.rlRecommendedMoments).performClick();
        UserInfoActivity edit = follow(mine.getActivity(), UserInfoActivity.class);
        JobSupport.waitUntil("profile", () -> edit.userInfo != null);
        assertEquals("小明", edit.nicknameInput.getText().toString());
        // Loaded and picked heights are shown with different case ("Cm" here, "CM" after picking),
        // and both are asserted exactly.
        assertEquals("170Cm", edit.heightText.getText().toString());

        edit.findViewById(R.id.heightLayout).performClick();
        // Index 61 on the height wheel shows 181CM and is saved as height 181.
        pickOption(61);
        assertEquals("181CM", edit.heightText.getText().toString());
        edit.findViewById(R.id.settingLayout).performClick();
        // Index 1 on the marriage wheel shows 离异 and is saved as marriage 1.
        pickOption(1);
        assertEquals("离异", edit.marriageText.getText().toString());

        edit.nicknameInput.setText("大坏蛋");
        edit.submitButton.performClick();
        waitForToast("包含敏感词：坏蛋");
        // The refused submit names the word found and leaves the stored nickname unchanged.
        assertEquals("小明", me.nickname);

        edit.nicknameInput.setText("小明明");
        edit.introduceInput.setText("爱爬山");
        // The counter shows the introduction's character count against 300; "爱爬山" has 3
        // characters.
        assertEquals("3/300", edit.introduceCountText.getText().toString());
        edit.submitButton.performClick();
        waitForToast("提交成功");
        assertTrue(edit.isFinishing());
        // A successful submit finishes the editor with result code 202 and saves all the edits,
        // including the picker choices.
        assertEquals(202, shadowOf(edit).getResultCode());
        assertEquals("小明明", me.nickname);
        assertEquals("爱爬山", me.introduce);
        assertEquals(Integer.valueOf(181), me.height);
        assertEquals(Integer.valueOf(1), me.marriage);
    }
}

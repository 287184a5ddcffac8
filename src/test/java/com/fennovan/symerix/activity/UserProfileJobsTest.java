/*
 * Exercises another user's profile and the screens it leads to: viewing, following and
 * unfollowing, blocking, reporting, her posts with paging, and messaging. openProfile is the
 * common entry: it builds UserDetailsActivity with a userId extra and waits until its data loads.
 * Menu choices go through pickOption on the latest dialog. Tests seed the in-process Backend
 * directly (follows, blacklist, posts) and then check both the screen and the server's lists.
 * Events is registered on the default EventBus where refresh events are expected, and unregistered
 * in a finally block so one test's subscriber never collects another test's events.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.fennovan.symerix.R;

import backend.Backend;
import com.fennovan.symerix.message.dto.MessageChatListInfo;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import android.widget.NumberPicker;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.List;
import app.common.util.CommonUtils;

/** Another user's profile: J18 view, J19 follow/unfollow, J22 block, J23 report with J36 the report form. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileJobsTest {

    /** Opens UserDetailsActivity as the cards, search and feeds do (extra userId) and waits for the profile. */
    static UserDetailsActivity openProfile(Backend.User u) {
        // The id is passed as a String, not as a number.
        Intent intent = new Intent(App.instance, UserDetailsActivity.class).putExtra("userId", String.valueOf(u.userId));
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        // Polls until userData is set, which is when the profile's data has arrived.
        JobSupport.waitUntil("profile of " + u.nickname, () -> a.userData != null);
        return a;
    }

    /** Clicks the option with this text in the latest OptionsDialog. */
    static void pickOption(String title, String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // A null title skips the check, for menus whose dialog has no title to match.
        if (title != null) {
            assertNotNull("dialog " + title, JobSupport.findText(root, title));
        }
        JobSupport.clickText(root, option);
    }

    /** J18: the profile's text lines, labels and follow state; own profile hides the menu. */
    @Test
    public void viewProfile() {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿明", 0));
        Backend.User her = JobSupport.user("小红", 1);
        her.introduce = "喜欢旅行";

        UserDetailsActivity a = openProfile(her);
        assertEquals("小红", a.nameText.getText().toString());
        // Age is a year difference from 1995 only, so the expected text ignores month and day.
        int age = LocalDate.now().getYear() - 1995;
        // Fields are separated by one space after the place and two after age and weight, and the
        // text ends with a space.
        assertEquals("浙江杭州 " + age + "岁  55kg  170cm ", a.basicInfoText.getText().toString());
        assertEquals("喜欢旅行", a.introduceText.getText().toString());
        assertEquals("金牛座", a.constellationText.getText().toString());
        assertEquals("本科", a.educationText.getText().toString());
        assertEquals("1-5万", a.incomeText.getText().toString());
        assertEquals("未婚", a.marriageText.getText().toString());
        assertEquals("关注", a.followText.getText().toString());
        assertEquals(View.VISIBLE, a.followLayout.getVisibility());
        assertTrue(a.followLayout.isShown());
        assertEquals(View.VISIBLE, a.moreMenuButton.getVisibility());

        // mutual follow read from the server
        Backend.Follow f1 = new Backend.Follow();
        f1.userId = me.userId;
        f1.subId = her.userId;
        Backend.Follow f2 = new Backend.Follow();
        f2.userId = her.userId;
        f2.subId = me.userId;
        b.follows.add(f1);
        b.follows.add(f2);
        assertEquals("互相关注", openProfile(her).followText.getText().toString());

        // own profile (MineFragment stores myUserId): no block/report menu
        CommonUtils.putValue(App.instance, "myUserId", String.valueOf(me.userId));
        assertEquals(View.GONE, openProfile(me).moreMenuButton.getVisibility());

    }

    /** Collects the refresh events the screens post. */
    public static class Events {
        /**
         * Both handlers append to this one list in the order events arrive, so a test can count
         * them or read the first.
         */
        public final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(EventBusRefreshMyDynamicInfo e) {
            seen.add(e);
        }

        @Subscribe
        public void on(MessageChatListInfo e) {
            seen.add(e);
        }
    }

    /** J19: follow through the dialog, then unfollow; the button, the server's follows and the refresh event. */
    @Test
    public void followAndUnfollow() {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿强", 0));
        Backend.User her = JobSupport.user("小丽", 1);
        Events events = new Events();
        // Registered before any click so that no event is missed.
        EventBus.getDefault().register(events);
        try {
            UserDetailsActivity a = openProfile(her);
            a.followLayout.performClick();
            // The title carries leading and trailing newlines, matching the dialog's text exactly.
            pickOption("\n确定关注Ta\n", "确定");
            JobSupport.waitUntil("已关注", () -> "已关注".equals(a.followText.getText().toString()));
            assertTrue(b.follows.stream().anyMatch(f -> f.userId == me.userId && f.subId == her.userId));
            // Exactly one refresh event is expected per follow change: one now, two after
            // unfollowing.
            assertEquals(1, events.seen.size());

            a.followLayout.performClick();
            pickOption("\n确定不再关注Ta\n", "确定");
            JobSupport.waitUntil("关注", () -> "关注".equals(a.followText.getText().toString()));
            assertFalse(b.follows.stream().anyMatch(f -> f.userId == me.userId && f.subId == her.userId));
            assertEquals(2, events.seen.size());
        } finally {
            // Unregistered even when an assertion fails, so the default bus keeps no subscriber
            // into the next test.
            EventBus.getDefault().unregister(events);
        }
    }

    /** Like JobSupport.waitUntil, but lets the clock run so the refresh layout's animations finish. */
    static void waitRunning(String what, BooleanSupplier condition) {
        JobSupport.waitUntil(what, () -> {
            // Each poll first advances the main looper clock by 100 ms, so time-driven work can
            // finish between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080 by 1920 so the rows get bound.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // position must fall within that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** J22: block from the profile menu; stored on the server, the toast, and the event that drops her conversations. */
    @Test
    public void blockThisUser() {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿飞", 0));
        Backend.User her = JobSupport.user("小燕", 1);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            UserDetailsActivity a = openProfile(her);
            a.moreMenuButton.performClick();
            // The block menu has no title to check, hence the null.
            pickOption(null, "拉黑");
            JobSupport.waitForToast("已成功拉黑该用户");
            assertTrue(b.blacklist.stream().anyMatch(k -> k.userId == me.userId && k.shieldingUserId == her.userId));
            // The first event must be the chat-list one naming her, the signal to drop her
            // conversations.
            MessageChatListInfo gone = (MessageChatListInfo) events.seen.get(0);
            assertEquals("小燕", gone.getName());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** J23 + J36: report from the profile menu; reason picker, description, a photo added and removed, report/add stored. */
    @Test
    public void reportThisUser() throws Exception {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿亮", 0));
        Backend.User her = JobSupport.user("小静", 1);
        UserDetailsActivity profile = openProfile(her);
        profile.moreMenuButton.performClick();
        pickOption(null, "举报");
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(String.valueOf(her.userId), started.getStringExtra("reportedUserId"));
        // The default of -1 tells a missing reportType apart from the expected 0.
        assertEquals(0, started.getIntExtra("reportType", -1));

        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        assertEquals("用户", a.typeLabel.getText().toString());
        // Submitting without a description is refused with 请输入举报描述.
        a.submitLayout.performClick();
        JobSupport.waitForToast("请输入举报描述");

        a.reasonLayout.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = FeedbackAndRemindersTest.wheel(picker);
        // The wheel runs from 0 to 9, ten reasons. Value 6 shows as 人身攻击 and is also the reason
        // number the server stores.
        assertEquals(9, wheel.getMaxValue());
        wheel.setValue(6);
        JobSupport.clickText(picker, "确定");
        assertEquals("人身攻击", a.reasonLabel.getText().toString());

        a.photoView1.performClick();
        LocalMedia photo = new LocalMedia();
        photo.setRealPath("/sdcard/DCIM/evidence.jpg");
        // Calls the picker's result listener directly, as if the user had chosen this file.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(photo)));
        assertEquals(View.VISIBLE, a.removeButton1.getVisibility());
        // Removing the photo hides slot 1's remove button, and that photo is left out of the
        // report.
        a.removeButton1.performClick();
        assertEquals(View.GONE, a.removeButton1.getVisibility());
        // a photo picked again into slot 2 takes the place of the first one there (the picker opens
        // again only 800 ms after it last opened)
        Thread.sleep(800);
        // Two picks go into slot 2; the second replaces the first, so only second.jpg is sent.
        for (String path : new String[] {"/sdcard/DCIM/first.jpg", "/sdcard/DCIM/second.jpg"}) {
            a.photoView2.performClick();
            LocalMedia slot2 = new LocalMedia();
            slot2.setRealPath(path);
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(slot2)));
        }

        a.descriptionEdit.setText("骚扰信息");
        a.submitLayout.performClick();
        JobSupport.waitForToast("举报成功");
        assertTrue(a.isFinishing());
        // The newest report is the last one in the server's list.
        Backend.Report r = b.reports.get(b.reports.size() - 1);
        assertEquals(me.userId, r.reporterId);
        assertEquals(her.userId, r.reportedUserId);
        assertEquals(0, r.reportType);
        assertEquals(6, r.reason);
        assertEquals("骚扰信息", r.description);
        assertEquals(Arrays.asList("/sdcard/DCIM/second.jpg"), r.images); // the removed and the replaced photo are not sent
    }

    /** J20: "Ta的动态" lists only her posts; like/unlike stored by the server; comment and image open their screens. */
    @Test
    public void thatUsersPosts() {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿伟", 0));
        Backend.User her = JobSupport.user("小雨", 1);
        // Two posts are hers and one is mine. The list must show only her two, newest first, so
        // older is row 1.
        Backend.Dynamic older = b.addDynamic(her, "去海边了", "sea.png");
        b.addDynamic(her, "新的一天");
        b.addDynamic(me, "别人的动态");

        UserDetailsActivity profile = openProfile(her);
        profile.dynamicsLink.performClick();
        Intent started = JobSupport.waitForStart(profile, UserDetailDynamicActivity.class);
        assertEquals(String.valueOf(her.userId), started.getStringExtra("userid"));
        UserDetailDynamicActivity a = Robolectric.buildActivity(UserDetailDynamicActivity.class, started).setup().get();
        waitRunning("her posts", () -> a.adapter.getItemCount() == 2);
        assertEquals("新的一天", ((TextView) row(a.recyclerView, 0).findViewById(R.id.ft_ct)).getText().toString());
        // On her post the delete control is hidden.
        assertEquals(View.GONE, row(a.recyclerView, 1).findViewById(R.id.ft_delete).getVisibility());

        // Clicking ft_ll toggles the like: first the count reads 1 and the server has a record,
        // then 0 and none.
        row(a.recyclerView, 1).findViewById(R.id.ft_ll).performClick();
        // Each poll calls row again, laying the list out anew before reading the count.
        JobSupport.waitUntil("liked", () -> "1".equals(((TextView) row(a.recyclerView, 1).findViewById(R.id.ft_like)).getText().toString()));
        assertTrue(b.fabulous.stream().anyMatch(f -> f.dynamicId == older.dynamicId && f.userId == me.userId));
        row(a.recyclerView, 1).findViewById(R.id.ft_ll).performClick();
        JobSupport.waitUntil("unliked", () -> "0".equals(((TextView) row(a.recyclerView, 1).findViewById(R.id.ft_like)).getText().toString()));
        assertFalse(b.fabulous.stream().anyMatch(f -> f.dynamicId == older.dynamicId));

        row(a.recyclerView, 1).findViewById(R.id.ft_cml).performClick();
        Intent detail = JobSupport.waitForStart(a, DynamicDetailActivity.class);
        // The detail screen gets the post as a serialized bean whose dynamicId must match,
        // compared as a String.
        assertEquals(String.valueOf(older.dynamicId),
                ((com.calsatra.base.appbean.bean.RandomCircleBean.DataDTO.RecordsDTO) detail.getSerializableExtra("bean")).getDynamicId());

        // Her older post carries one image in a nested list; its first cell opens the viewer with
        // the full image list.
        RecyclerView images = row(a.recyclerView, 1).findViewById(R.id.ft_rv);
        row(images, 0).findViewById(R.id.item_pic).performClick();
        Intent big = JobSupport.waitForStart(a, ViewBigPictureActivity.class);
        assertEquals(Arrays.asList("sea.png"), big.getStringArrayListExtra("imgs"));
    }

    /** J21: "message" opens the chat with her chat id, or tells that she is on my blacklist. */
    @Test
    public void messageThisUser() {
        Backend b = JobSupport.server();
        Backend.User me = JobSupport.signIn(JobSupport.user("阿涛", 0));
        Backend.User her = JobSupport.user("小慧", 1);
        UserDetailsActivity a = openProfile(her);
        a.findViewById(R.id.moreView).performClick();
        Intent chat = JobSupport.waitForStart(a, ChatActivity.class);
        // The chat opens with her hxId in the friendHXId extra.
        assertEquals(her.hxId, chat.getStringExtra("friendHXId"));

        Backend.Block k = new Backend.Block();
        k.userId = me.userId;
        k.shieldingUserId = her.userId;
        // A block is added on the server after the profile has loaded. The next click must still
        // refuse with a toast and start no chat.
        b.blacklist.add(k);
        a.findViewById(R.id.moreView).performClick();
        JobSupport.waitForToast("您已拉黑该用户");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** J20 paging: 50 posts a page; pulling up appends the rest after the last one shown, each once. */
    @Test
    public void thatUsersPostsLoadMore() {
        JobSupport.server();
        JobSupport.signIn(JobSupport.user("阿翔", 0));
        Backend.User her = JobSupport.user("小云", 1);
        // 52 posts make one full page of 50 and a second page of 2.
        for (int i = 1; i <= 52; i++) {
            JobSupport.backend.addDynamic(her, "动态" + i);
        }
        Intent intent = new Intent(App.instance, UserDetailDynamicActivity.class).putExtra("userid", String.valueOf(her.userId));
        UserDetailDynamicActivity a = Robolectric.buildActivity(UserDetailDynamicActivity.class, intent).setup().get();
        waitRunning("first page", () -> a.adapter.getItemCount() == 50);
        a.refreshLayout.autoLoadMore();
        // pageNum 2 shows the second request was made, and exactly 52 items means no post was
        // added twice.
        waitRunning("second page", () -> a.pageNum == 2 && a.adapter.getItemCount() > 50);
        assertEquals(52, a.adapter.getItemCount());
        // The newest post comes first, so the first one added, 动态1, ends up last at index 51.
        assertEquals("动态1", a.adapter.records.get(51).getContent());
    }
}

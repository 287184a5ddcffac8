/*
 * Exercises the post screens against the in-process backend: a feed row's detail and its
 * full-screen pictures, the editor that publishes a post, and the 我的发布 list with paging and
 * deletion. Posts are seeded with addDynamic. Screens are reached from the real tabs through the
 * FeedJobsTest and MineJobsTest helpers, and each started intent is followed into a freshly built
 * activity. Server replies are asynchronous, so every check after a click waits through
 * JobSupport. Toast checks search the custom toast's own view for the text. Results are confirmed
 * on screen and also in the backend's dynamics and uploads.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.community.RecommendDynamicListFragment;
import app.community.FeedJobsTest;
import app.community.HomeTabFragment;
import app.community.MineFragment;
import app.community.MineJobsTest;
import backend.Backend;

/** A post's detail and pictures, publishing, my posts (J29–J31). */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    /**
     * Stored picture paths handed to addDynamic as the post's two images. The tests rely only on
     * there being two of them.
     */
    static final String BLUE = "346/6/1478033806106681346/2022/1/4/cb632b01-69c6-42d5-b8e3-f1ef28ad6573.png";
    static final String PINK = "346/6/1478033806106681346/2022/1/4/3975337f-aa93-410f-9257-4a24479eb128.png";

    /** Waits for a toast whose own view (BaseActivity's custom toasts) shows this text. */
    static void waitForCustomToast(String text) {
        // Checks for a null toast and a null view first, because a toast without a custom view
        // can't be searched.
        JobSupport.waitUntil("toast " + text, () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null
                && JobSupport.findText(ShadowToast.getLatestToast().getView(), text) != null);
    }

    /** J29: a feed row opens the detail; its second picture opens the full-screen pager on page 2. */
    @Test
    public void postDetailAndBigPictures() {
        Backend.User author = JobSupport.user("晒图的人", 1);
        JobSupport.backend.addDynamic(author, "两张照片", BLUE, PINK);
        RecommendDynamicListFragment feed = FeedJobsTest.recommended(FeedJobsTest.openPostsTab(JobSupport.user("看图的人", 0)), "两张照片");
        FeedJobsTest.row(feed.recyclerView, "两张照片").performClick();
        Intent open = shadowOf(feed.getActivity()).getNextStartedActivity();

        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        assertEquals("晒图的人", detail.nicknameText.getText().toString());
        assertEquals("两张照片", detail.contentText.getText().toString());
        // A newly added post starts with no likes.
        assertEquals("0", detail.likeCountText.getText().toString());
        // The grid fills asynchronously, so the test waits for both cells.
        JobSupport.waitUntil("image grid", () -> detail.imageList.getChildCount() == 2);

        // Clicking the second cell (index 1) should open the pager on item 1, as checked below.
        detail.imageList.getChildAt(1).findViewById(R.id.item_pic).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewBigPictureActivity.class.getName(), big.getComponent().getClassName());
        ViewBigPictureActivity pictures = Robolectric.buildActivity(ViewBigPictureActivity.class, big).setup().get();
        ViewPager pager = pictures.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ImageView shown = pictures.findViewById(R.id.pv_pic);
        // The drawable appears only once the image has been fetched from the server.
        JobSupport.waitUntil("picture from the server", () -> shown.getDrawable() != null);

        // closed with back: the caller gets result code 2
        detail.onBackPressed();
        // Back finishes the detail screen with result code 2 for the caller.
        assertTrue(detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultCode());
    }

    /** A refused upload or publish leaves the editor open, its loading hidden and the window undimmed. */
    static void assertLoadingHidden(ReleaseDynamicsActivity editor) {
        // alpha 1f with zero tolerance means the dimming applied while loading was fully undone.
        assertEquals(View.GONE, editor.progressView.getVisibility());
        assertEquals(1f, editor.getWindow().getAttributes().alpha, 0f);
        assertFalse(editor.isFinishing());
    }

    /** J30: the 发动态 header opens the editor; empty text or a sensitive word is refused, a TIFF photo or a sensitive word with photos is refused by the server (loading hidden), a clean text with two photos (a third picked and taken back) is published. */
    @Test
    public void publishATextPost() throws Exception {
        Backend.User me = JobSupport.user("发帖人", 0);
        HomeTabFragment tab = FeedJobsTest.openPostsTab(me);
        tab.headerLayout.performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        ActivityController<ReleaseDynamicsActivity> controller = Robolectric.buildActivity(ReleaseDynamicsActivity.class, open).setup();
        ReleaseDynamicsActivity editor = controller.get();
        // The counter starts at 0 of a 500-character limit.
        assertEquals("0/500", editor.wordCountText.getText().toString());
        editor.publishButton.performClick();
        waitForCustomToast("请输入动态内容");
        assertLoadingHidden(editor);

        editor.contentText.getText().append("有人赌博吗"); // typed: the keyboard edits the text in place
        // Counts characters: the five typed characters show 5/500.
        assertEquals("5/500", editor.wordCountText.getText().toString());
        editor.publishButton.performClick();
        // Without photos, the editor itself refuses the sensitive word, with a toast containing
        // 违规.
        waitForCustomToast("违规");
        assertLoadingHidden(editor);

        editor.contentText.getText().clear();
        // Clearing the text disables publish, although the button was clickable on open before any
        // typing.
        assertFalse(editor.publishButton.isEnabled());
        editor.contentText.getText().append("第一次发动态");
        assertTrue(editor.publishButton.isEnabled());
        editor.myRecyclerView.getChildAt(0).performClick(); // the add slot opens the picker
        // Only the picker's launch is checked here. The picks themselves are fed in through
        // MineJobsTest.pick.
        assertNotNull(shadowOf(editor).getNextStartedActivity());
        // The two PNGs get different sizes (16 and 32), so the final check can tell the second
        // upload apart by byte length.
        File first = MineJobsTest.picture(16), second = MineJobsTest.picture(32), tiff = File.createTempFile("pick", ".tif");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "tiff", tiff);
        MineJobsTest.pick(first);
        MineJobsTest.pick(second);
        MineJobsTest.pick(tiff);
        editor.publishButton.performClick(); // the server takes no TIFF: the upload is refused, the loading goes
        waitForCustomToast("只能上传图片");
        assertLoadingHidden(editor);
        // Lets the list's pending updates run before its third child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.myRecyclerView.getChildAt(2).findViewById(R.id.delete_action_button).performClick(); // the third taken back
        editor.contentText.getText().clear();
        editor.contentText.getText().append("有人赌博吗"); // with photos only the server checks the words
        editor.publishButton.performClick();
        // With photos attached, the refusal comes from the server and names the word.
        waitForCustomToast("包含敏感词：赌博");
        assertLoadingHidden(editor);
        editor.contentText.getText().clear();
        editor.contentText.getText().append("第一次发动态");
        editor.publishButton.performClick();
        waitForCustomToast("发布成功");
        assertTrue(editor.isFinishing());
        // status 0 marks a live post. The delete test expects 1 after deletion.
        Backend.Dynamic post = JobSupport.backend.dynamics.values().stream()
                .filter(d -> d.userId == me.userId && d.content.equals("第一次发动态") && d.status == 0).findFirst().get();
        assertEquals(2, post.images.size());
        // images.get(1).images is the upload key. A length equal to the second file's shows the
        // pick order was kept and the removed TIFF was not sent.
        assertEquals(second.length(), JobSupport.backend.uploads.get(post.images.get(1).images).data.length);
    }

    /** The screen loads twice on open (auto refresh and resume): waits until the list stops being replaced. */
    static void settled(MyDynamicActivity screen) {
        // The extra second of looper time lets the resume-time load post its reply. settled then
        // waits until records stops being replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobSupport.settled("list", () -> screen.dynamicAdapter.records);
    }

    /** J31: pulling up on 我的发布 adds the second page once. */
    @Test
    public void myPostsSecondPage() {
        Backend.User me = JobSupport.user("多帖人", 1);
        // 21 posts is one more than the first page of 20 that the screen loads.
        for (int i = 1; i <= 21; i++) {
            JobSupport.backend.addDynamic(me, "第" + i + "条");
        }
        // Tab index 3 is the 我的 tab, which is cast to MineFragment.
        MineFragment mine = (MineFragment) FeedJobsTest.openHomeTab(me, 3);
        mine.myDynamicLayout.performClick();
        MyDynamicActivity screen = Robolectric.buildActivity(MyDynamicActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        JobSupport.waitUntil("first page", () -> screen.recordCount == 20);
        // Without settling, the resume reload could replace the list after the second page arrived
        // and drop it.
        settled(screen);
        screen.refreshLayout.autoLoadMore();
        JobSupport.waitUntil("second page", () -> screen.recordCount > 20);
        // Exactly 21 shows the second page was appended once, not twice.
        assertEquals(21, screen.recordCount);
        assertEquals(21, screen.dynamicAdapter.records.size());
    }

    /** J31: 我的发布 lists my posts; deleting one removes the row and the server drops it. */
    @Test
    public void myPostsAndDelete() {
        Backend.User me = JobSupport.user("删帖人", 1);
        Backend.Dynamic post = JobSupport.backend.addDynamic(me, "我要删掉这条");
        MineFragment mine = (MineFragment) FeedJobsTest.openHomeTab(me, 3);
        mine.myDynamicLayout.performClick();
        Intent open = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(MyDynamicActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<MyDynamicActivity> controller = Robolectric.buildActivity(MyDynamicActivity.class, open).setup();
        MyDynamicActivity screen = controller.get();
        JobSupport.waitUntil("my post", () -> FeedJobsTest.row(screen.dynamicList, "我要删掉这条") != null);
        settled(screen);
        FeedJobsTest.row(screen.dynamicList, "我要删掉这条").findViewById(R.id.ft_delete).performClick();
        // Confirms deletion in the options dialog.
        FeedJobsTest.chooseOption("确定");
        JobSupport.waitUntil("row removed", () -> FeedJobsTest.row(screen.dynamicList, "我要删掉这条") == null);
        // The backend marks the post deleted (status 1) rather than removing it.
        assertEquals(1, post.status);

        // Pause and resume reload the list, which is now empty and shows the empty layout.
        controller.pause().resume();
        JobSupport.waitUntil("empty text", () -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("还没有相关内容", screen.emptyText.getText().toString());
    }
}

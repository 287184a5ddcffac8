/*
 * Robolectric tests of Home's first tab, a RandomUserFragment that shows a stack of user cards
 * loaded from the backend. openCards starts the server, signs in, builds Home and waits until the
 * stack has children. records holds the listed users, and its first entry is the user on the top
 * card, which is the RecyclerView's last child. Tests seed follows, passes and blacklist entries,
 * click the stack's buttons or the card corners, let animations run with clickAndSettle, then
 * check started intents, toasts and the backend lists.
 */
package app.community;

import static com.fennovan.symerix.JobSupport.server;
import static com.fennovan.symerix.JobSupport.signIn;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.LikeEachOther;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Tab 友爱: the recommended cards (J10), like (J11), skip (J12), mutual like (J13), profile (J14), chat (J15). */
@RunWith(RobolectricTestRunner.class)
public class MatchCardsJobsTest {

    /** Signs in a new user and opens the home screen on its first tab; waits for the cards. */
    public static RandomUserFragment openCards(Backend.User me) {
        // Server and sign-in come before the activity is built, so the first card request is made
        // as me.
        server();
        signIn(me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RandomUserFragment cards = (RandomUserFragment) home.fragments.get(0);
        waitUntil("cards", () -> cards.recyclerView != null && cards.recyclerView.getChildCount() > 0);
        return cards;
    }

    /** The card drawn on top (the last child of the stack). */
    static View topCard(RandomUserFragment cards) {
        RecyclerView list = cards.recyclerView;
        // Later children are drawn above earlier ones, so the last child is on top; browseCards
        // checks that it matches records.get(0).
        return list.getChildAt(list.getChildCount() - 1);
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** J10: the cards show the server's other users with place, age, weight and height; sensitive words stored. */
    @Test
    public void browseCards() {
        Backend backend = server();
        // Added before Home opens, so the words are on the server when the app fetches them.
        backend.sensitiveWords.add("违禁词");
        Backend.User me = user("看卡人", 1);
        Backend.User she = user("小芳", 0);
        RandomUserFragment cards = openCards(me);

        // records must include other users and must exclude the signed-in user.
        assertTrue(cards.records.stream().anyMatch(r -> r.getUserId().equals(String.valueOf(she.userId))));
        assertTrue(cards.records.stream().noneMatch(r -> r.getUserId().equals(String.valueOf(me.userId))));
        View top = topCard(cards);
        String name = text(top, R.id.tv_nickname);
        // The age is worked out from the current year minus 1995, so the expected text follows the
        // clock instead of a fixed number.
        int age = java.time.LocalDate.now().getYear() - 1995;
        // Place, age, weight and height are separated by two spaces each.
        assertEquals("浙江杭州  " + age + "岁  55KG  170Cm", text(top, R.id.tv_info));
        // The info line must fit inside the card: its bottom may not pass the card's height.
        assertTrue(top.findViewById(R.id.tv_info).getBottom() <= top.getHeight());
        assertEquals(cards.records.get(0).getNickname(), name);
        // The words are stored in the sensitiveWord preferences file under the key of the same
        // name; mode 0 is private.
        waitUntil("sensitive words", () -> App.instance.getSharedPreferences("sensitiveWord", 0)
                .getString("sensitiveWord", "").contains("违禁词"));
    }

    /** The server's user shown on the top card. */
    static Backend.User topUser(RandomUserFragment cards) {
        // records keeps the user id as a string, so it is parsed to a long to key the server's
        // users map.
        return server().users.get(Long.parseLong(cards.records.get(0).getUserId()));
    }

    /** Clicks a card-stack button and lets the fly-out animation and the card removal run. */
    static void clickAndSettle(View button) {
        button.performClick();
        // Two seconds of main-looper time let the fly-out animation and the card removal finish
        // before any check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static HomeActivity home(RandomUserFragment cards) {
        return (HomeActivity) cards.requireActivity();
    }

    /** J11 + J13: the pass-named button swipes right = like; a like back opens LikeEachOther, whose chat button opens the chat. */
    @Test
    public void likeTopCardAndMatch() {
        Backend backend = server();
        Backend.User me = user("喜欢者", 1);
        user("小美", 0);
        RandomUserFragment cards = openCards(me);
        Backend.User liked = topUser(cards);
        Backend.Follow before = new Backend.Follow();
        // The like back is seeded before my like: liked already follows me, so my like makes it
        // mutual.
        before.userId = liked.userId;
        before.subId = me.userId;
        backend.follows.add(before);
        int shown = cards.records.size();

        // In this test passButton acts as like: clicking it must store me following liked and open
        // LikeEachOther.
        clickAndSettle(cards.passButton);

        Intent match = JobSupport.waitForStart(home(cards), LikeEachOther.class);
        assertTrue(backend.follows.stream().anyMatch(f -> f.userId == me.userId && f.subId == liked.userId));
        // The liked card leaves the stack, so records shrinks by exactly one.
        assertEquals(shown - 1, cards.records.size());

        LikeEachOther screen = Robolectric.buildActivity(LikeEachOther.class, match).setup().get();
        // A Glide target tag on the avatar shows that an image load was started for it.
        assertNotNull(screen.userAvatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // leftLayout must open the chat with the liked user's hxId, and rightLayout must finish
        // the screen.
        screen.leftLayout.performClick();
        Intent chat = JobSupport.waitForStart(screen, ChatActivity.class);
        assertEquals(liked.hxId, chat.getStringExtra("friendHXId"));
        screen.rightLayout.performClick();
        assertTrue(screen.isFinishing());
    }

    /** J12: the like-named button swipes left = skip; the server stores the pass and offers that user no more; no cards left shows the empty view. */
    @Test
    public void skipLastCard() {
        Backend backend = server();
        Backend.User me = user("挑剔者", 1);
        Backend.User only = user("小雨", 0);
        // Every other server user is marked as passed by me, so only one card is offered.
        for (Backend.User other : backend.users.values()) {
            if (other != me && other != only) {
                Backend.Pass p = new Backend.Pass();
                p.userId = me.userId;
                p.passedUserId = other.userId;
                backend.passes.add(p);
            }
        }
        RandomUserFragment cards = openCards(me);
        assertEquals(1, cards.records.size());

        // In this test likeButton acts as skip; the stored pass for only is then awaited.
        clickAndSettle(cards.likeButton);

        waitUntil("pass stored", () -> backend.passes.stream().anyMatch(p -> p.userId == me.userId && p.passedUserId == only.userId));
        assertEquals(0, cards.records.size());
        // With no records left, the empty layout shows and the content layout is gone.
        assertEquals(View.VISIBLE, cards.emptyLayout.getVisibility());
        assertEquals(View.GONE, cards.contentLayout.getVisibility());

        // A fresh Home must show the empty view again, so the server no longer offers the passed
        // user.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RandomUserFragment reopened = (RandomUserFragment) again.fragments.get(0);
        waitUntil("empty view", () -> reopened.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, reopened.records.size());
    }

    /** J14: the card's 资料 corner opens that user's profile. */
    @Test
    public void openCardProfile() {
        server();
        user("小青", 0);
        RandomUserFragment cards = openCards(user("访客", 1));
        // Captured before the click from records' first entry, which is the top card's user.
        String userId = cards.records.get(0).getUserId();

        // revealed_left_buttons is the 资料 corner of the card.
        topCard(cards).findViewById(R.id.revealed_left_buttons).performClick();

        Intent open = JobSupport.waitForStart(home(cards), UserDetailsActivity.class);
        assertEquals(userId, open.getStringExtra("userId"));
    }

    /** J15: the card's 聊天 corner checks my blacklist: blocked shows a toast, otherwise the chat opens; a later card is checked on its own user. */
    @Test
    public void chatFromCard() {
        Backend backend = server();
        Backend.User me = user("聊天者", 1);
        user("小兰", 0);
        user("小竹", 0);
        RandomUserFragment cards = openCards(me);
        Backend.User top = topUser(cards);
        // The block is by me against the top user, so the 聊天 corner must refuse with 您已拉黑该用户.
        Backend.Block block = new Backend.Block();
        block.userId = me.userId;
        block.shieldingUserId = top.userId;
        backend.blacklist.add(block);

        topCard(cards).findViewById(R.id.revealed_right_buttons).performClick();
        JobSupport.waitForToast("您已拉黑该用户");
        // peek leaves the queue untouched; any intent present must have no component, so no chat
        // was started.
        Intent last = shadowOf(home(cards)).peekNextStartedActivity();
        assertTrue(last == null || last.getComponent() == null);

        // Removing the entry lets the same corner open ChatActivity for that user.
        backend.blacklist.remove(block);
        topCard(cards).findViewById(R.id.revealed_right_buttons).performClick();
        Intent chat = JobSupport.waitForStart(home(cards), ChatActivity.class);
        assertEquals(top.hxId, chat.getStringExtra("friendHXId"));

        // After the skip, the next top user is blocked, so the check must use the current card's
        // user and not the first one.
        clickAndSettle(cards.likeButton);
        Backend.User next = topUser(cards);
        Backend.Block again = new Backend.Block();
        again.userId = me.userId;
        again.shieldingUserId = next.userId;
        backend.blacklist.add(again);
        // Clears earlier toasts so the wait below can only be satisfied by a toast from this
        // click.
        ShadowToast.reset();
        topCard(cards).findViewById(R.id.revealed_right_buttons).performClick();
        JobSupport.waitForToast("您已拉黑该用户");
        Intent after = shadowOf(home(cards)).peekNextStartedActivity();
        assertTrue(after == null || after.getComponent() == null);
    }
}

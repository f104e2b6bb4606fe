/*
 * Tests PostFragment against the posts in the posts.json asset, the same data the fragment lists,
 * so every expected value is read from the asset rather than written into the test. It checks that
 * each row shows its post's fields and that pull-to-refresh keeps the row count. A tap shows a
 * loading dialog and, about a second later, opens TopicActivity with the post in its extras. It
 * also checks the load-more toast when a scroll comes to rest, and what happens on leaving during
 * that delay or tapping twice quickly.
 */
package com.quamerio.bd2018.Post.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quamerio.bd2018.Post.Activity.TopicActivity;
import com.quamerio.bd2018.R;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostFragmentTest {

    /**
     * Post keys in the same order as the row view ids they are checked against; index f pairs a
     * key with an id.
     */
    private static final String[] FIELDS = {"toolbar_name", "name_vs_name", "name", "publish", "name_name", "number"};

    private ActivityController<AppCompatActivity> controller;
    private PostFragment fragment;
    private List<Map<String, Object>> posts;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new PostFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        try (InputStreamReader r = new InputStreamReader(controller.get().getAssets().open("posts.json"), "UTF-8")) {
            // With raw List.class, Gson yields a list of string-keyed maps whose numbers are
            // Doubles.
            posts = new Gson().fromJson(r, List.class);
        }
        // Runs the work the fragment posts, so the rows are bound before any test starts.
        idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Gson reads numbers as doubles; the app shows them as decimal integers.
    private String field(int post, String key) {
        Object v = posts.get(post).get(key);
        // For example 12.0 becomes "12"; other values are taken to be strings.
        return v instanceof Double ? String.valueOf(((Double) v).intValue()) : (String) v;
    }

    private View row(int i) {
        // Works only for rows that are laid out; the tall screen ensures every post's row is.
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(i);
        return holder.itemView;
    }

    private void assertRowsShowThePosts() {
        assertEquals(posts.size(), fragment.recyclerView.getChildCount());
        int[] ids = {R.id.item_toolbar_name, R.id.item_name_vs_name, R.id.item_name, R.id.item_publish,
                R.id.item_name_name, R.id.item_number};
        for (int i = 0; i < posts.size(); i++) {
            for (int f = 0; f < ids.length; f++) {
                assertEquals(field(i, FIELDS[f]), ((TextView) row(i).findViewById(ids[f])).getText().toString());
            }
        }
    }

    @Test
    public void listsThePostsAndPullDownReloadsWithoutDuplicates() {
        assertRowsShowThePosts();
        fragment.recyclerView.refresh();
        idle();
        // The count after a refresh still equals the number of posts, so the reload replaced the
        // data instead of appending a second copy.
        assertEquals(posts.size(), fragment.recyclerView.getAdapter().getItemCount());
        assertRowsShowThePosts();
    }

    @Test
    public void tapShowsLoadingThenOpensThePostWhoseBackButtonFinishes() {
        row(1).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.dialog_loading_text)).getText().toString());
        // Nothing is opened yet: the post screen only starts after the delay.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After one second the dialog is closed and the launch has been recorded.
        idleFor(1000);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(field(1, "number"), intent.getStringExtra("details_number"));
        assertEquals(field(1, "sdv_img"), intent.getStringExtra("details_sdv_img"));

        // Opens the post screen from the recorded intent to check what it shows from the extras.
        ActivityController<TopicActivity> topic = Robolectric.buildActivity(TopicActivity.class, intent).setup();
        // Keys and the details view ids are paired by index.
        String[] keys = {"name", "publish", "name_name", "number", "toolbar_name", "name_vs_name", "details"};
        int[] ids = {R.id.details_name, R.id.details_publish, R.id.details_name_name, R.id.details_number,
                R.id.details_toolbar_name, R.id.details_name_vs_name, R.id.details_details};
        for (int f = 0; f < ids.length; f++) {
            assertEquals(field(1, keys[f]), ((TextView) topic.get().findViewById(ids[f])).getText().toString());
        }
        assertEquals("热帖资讯详情", ((TextView) topic.get().findViewById(R.id.title)).getText().toString());
        topic.get().findViewById(R.id.back_btn).performClick();
        idle();
        assertTrue(topic.get().isFinishing());
        topic.destroy();
    }

    @Test
    public void scrollComingToRestOnTheLastRowLoadsMoreEachTime() {
        // Called directly; with every row on screen the last row is visible, so a scroll coming to
        // rest asks for more.
        fragment.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("服务器正在请求新数据", ShadowToast.getTextOfLatestToast());
        fragment.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // A second rest shows the toast again, so the request is made on every rest rather than
        // once.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingDuringTheDelayClosesTheDialogAndOpensNothing() {
        row(0).performClick();
        idleFor(500);
        // Removes the fragment half way through the delay.
        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Runs past the point where the post would have opened.
        idleFor(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void twoQuickTapsCloseBothDialogsAndOpenEachPostOnce() {
        row(0).performClick();
        // The second tap comes while the first tap's dialog and delay are still pending.
        idleFor(500);
        row(1).performClick();
        // Long enough for both delays to finish.
        idleFor(1000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        List<String> opened = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            opened.add(intent.getStringExtra("details_name"));
        }
        // getNextStartedActivity hands them out newest first; the order is not the point here.
        assertEquals(2, opened.size());
        assertTrue(opened.containsAll(List.of(field(0, "name"), field(1, "name"))));
    }

}

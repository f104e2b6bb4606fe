/*
 * Hosts ColorFragment in a bare AppCompatActivity's content view. It checks the eight daily topic
 * count labels, the four group tabs and their pager, and that tile i starts board i for all eight
 * tiles.
 */
package com.quamerio.bd2018.Color.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quamerio.bd2018.Color.Activity.*;
import com.quamerio.bd2018.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorFragmentTest {

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @Before
    public void showTab() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ColorFragment()).commitNow();
        // commitNow adds the fragment at once, and idling runs anything it posted before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void showsEightTopicCountsAndFourGroups() {
        int[] counts = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8};
        for (int id : counts) {
            String text = ((TextView) host.findViewById(id)).getText().toString();
            // The label must be the fixed prefix followed only by digits.
            assertTrue(text, text.matches("今日话题:\\d+"));
            // substring(5) skips the five-character prefix; for example "今日话题:12" gives 12. The
            // value must lie between 3 and 30 inclusive.
            int n = Integer.parseInt(text.substring(5));
            assertTrue(text, n >= 3 && n <= 30);
        }
        TabLayout tabs = host.findViewById(R.id.account_tab_layout);
        String[] groups = {"A组", "B组", "C组", "D组"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(groups[i], tabs.getTabAt(i).getText());
        }
        assertEquals(4, ((ViewPager) host.findViewById(R.id.account_viewpager)).getAdapter().getCount());
    }

    @Test
    public void eachTileOpensItsBoard() {
        int[] tiles = {R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8};
        // The order of this array pairs tile i with board i.
        Class<?>[] boards = {WorldActivity.class, RecommendActivity.class, DishActivity.class, LaligaActivity.class,
                GermanActivity.class, SerieActivity.class, EnglishActivity.class, CheckActivity.class};
        for (int i = 0; i < 8; i++) {
            // performClick returns true only when a click listener is set, so this also proves
            // that each tile is clickable.
            assertTrue(host.findViewById(tiles[i]).performClick());
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is removed as it is read, so every pass sees only its own tile's
            // start; if a click started nothing, the null intent throws here.
            assertEquals(boards[i].getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

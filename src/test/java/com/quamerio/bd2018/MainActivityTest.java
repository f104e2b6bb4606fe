/*
 * Launches MainActivity and checks that it shows four tabs with the given titles in order and that
 * the content pager is visible. Selecting the last tab must move the tab pager to index 3 and show
 * the login button from that tab's page.
 */
package com.quamerio.bd2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithFourTabsAndShowsTheChosenOne() {
        // Set before the activity is built, so any code that reads the property during creation
        // sees this host.
        System.setProperty("api.host", "http://127.0.0.1:9");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"资讯", "话题", "热帖", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertTrue(activity.findViewById(R.id.vp_content).isShown());

        tabs.getTabAt(3).select();
        // Runs the page change that selecting the tab posts, so the pager's index and the new
        // page's views can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }
}

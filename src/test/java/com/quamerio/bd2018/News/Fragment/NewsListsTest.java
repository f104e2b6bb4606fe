/*
 * Tests the three news tab fragments against a local HTTP server that answers with JSON taken from
 * the json map by request path. Each fragment is shown in a bare FragmentActivity, and show()
 * waits until every list row exists before the checks start. The tests cover entry filtering, the
 * row layout chosen for each entry, the recommend banner's timed advance and dot indicator, and
 * paging where the first request fails and a later scroll retries. They also cover the toast on a
 * failed refresh and an answer that arrives after the activity is destroyed. A test can change the
 * map at any point, which changes what the next request receives.
 */
package com.quamerio.bd2018.News.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quamerio.bd2018.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tall screen makes every row fit, so the number of child views can equal the adapter's count
 * and text() can address rows by child index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NewsListsTest {
    // Dropped by the filters: no http, 推广, 装备
    static final String DROPS = ",{'url':'x'},{'url':'http://p','label':'推广'},{'url':'http://g','label':'装备'}]";
    /**
     * Maps a request path to its response body; a path without an entry is answered with 404 and
     * no body.
     */
    final Map<String, String> json = new HashMap<>();
    HttpServer server;
    String host;
    ActivityController<FragmentActivity> controller;
    ListView list;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = json.get(ex.getRequestURI().getPath());
            byte[] b = body == null ? new byte[0] : body.replace('\'', '"').replace("@", host).getBytes("UTF-8");
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells HttpExchange there is no body, which is the case for the 404
            // answer.
            ex.sendResponseHeaders(body == null ? 404 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // Points the app at this server before any fragment is shown.
        System.setProperty("api.host", host);
    }

    @After
    public void stop() {
        // The field is null when a test has already destroyed its activity.
        if (controller != null) controller.destroy();
        server.stop(0);
    }

    void show(Fragment f) throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        list = controller.get().findViewById(R.id.lv_collection);
        // Both an adapter and one child per adapter row are needed before the data counts as
        // loaded and laid out.
        await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls every 20 ms for up to 5 seconds; the real sleep lets the HTTP request finish off
        // the main thread, and idling the main looper runs the result it posts.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Child index equals list position only because the list is never scrolled.
     */
    String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    // The next page fails first: the footer goes, and a later scroll to it asks again
    void pageFailsThenLoads(String path, String page) throws Exception {
        // The footer is the last child, shown while a next page is expected.
        View footer = list.getChildAt(list.getChildCount() - 1);
        // Reads the listener the fragment installed, so a scroll coming to rest can be simulated
        // without touch events.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // The first request finds no entry for the path, gets 404, and the fragment hides the
        // footer.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> footer.getVisibility() == View.GONE);
        json.put(path, page);
        // Taken before the retry so the wait below can tell when new rows have been added.
        int count = list.getCount();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list.getCount() > count && list.getChildCount() == list.getCount());
    }

    @Test
    public void topShowsBannerAndFilteredArticlesPagesAndOpensArticle() throws Exception {
        // Builds the first page: A with a thumbnail, B with three pictures, B2 with two, then the
        // dropped entries; two kept recommends R1 and R2 plus the same drops; and a next-page
        // link.
        json.put("/app/tabs/android/1.json", "{'articles':[{'title':'A','url':'http://a','thumb':'@/i'},"
                + "{'title':'B','url':'http://b','album':{'pics':['@/i','@/i','@/i']}},"
                + "{'title':'B2','url':'http://b2','album':{'pics':['@/i','@/i']}}" + DROPS
                + ",'recommend':[{'title':'R1','url':'http://r','thumb':'@/i'},{'title':'R2','url':'http://s'}"
                + DROPS + ",'next':'@/p2'}");
        show(new TopFragment());

        assertEquals(5, list.getCount()); // header, A, B, B2, footer
        assertEquals("A", text(1, R.id.title));
        assertNotNull(list.getChildAt(2).findViewById(R.id.icon3));
        assertEquals("B2", text(3, R.id.title)); // too few pictures for the three-picture row
        assertNull(list.getChildAt(3).findViewById(R.id.icon3));
        // Child 0 is the banner header, showing the first kept recommend.
        assertEquals("R1", text(0, R.id.title));
        LinearLayout dots = list.getChildAt(0).findViewById(R.id.dot_container);
        // One dot per kept recommend: R1 and R2, since the filtered entries get no dot.
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());

        // Three seconds of main-looper time lets the banner's timed step run once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // banner advances
        assertEquals("R2", text(0, R.id.title));
        assertTrue(dots.getChildAt(1).isEnabled() && !dots.getChildAt(0).isEnabled());

        // The second page adds only C because its dropped entries are filtered, so 5 rows become 6
        // and C sits before the footer.
        pageFailsThenLoads("/p2", "{'articles':[{'title':'C','url':'http://c'}" + DROPS + "}");
        assertEquals(6, list.getCount());
        assertEquals("C", text(4, R.id.title));

        // Position 1 is article A, just below the header; the click opens a screen with A's URL as
        // the "url" extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("http://a", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void topBannerKeepsOneLoopAfterQuickReturn() throws Exception {
        json.put("/app/tabs/android/1.json", "{'articles':[{'title':'A','url':'http://a'}],"
                + "'recommend':[{'title':'R1','url':'http://r'},{'title':'R2','url':'http://s'}]}");
        TopFragment top = new TopFragment();
        show(top);
        // Stops part way through the banner interval, so a step is still queued when the fragment
        // leaves.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Leave 头条 and come back, as the tab pager does, before the queued step is due
        FragmentManager fm = controller.get().getSupportFragmentManager();
        fm.beginTransaction().detach(top).commitNow();
        fm.beginTransaction().attach(top).commitNow();
        // Attaching again rebuilds the fragment's views, so the list must be looked up and awaited
        // afresh.
        list = controller.get().findViewById(R.id.lv_collection);
        await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());

        // Nine one-second steps let each queued advance run at its due time; index 3 is what one
        // loop reaches, while a second loop left running would step the pager more often.
        for (int second = 0; second < 9; second++) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, ((ViewPager) controller.get().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void topWithEveryRecommendDroppedListsArticlesAndKeepsTicking() throws Exception {
        // Every recommend is dropped, here 'y' for lacking http plus the shared drops, so the
        // banner has no items.
        json.put("/app/tabs/android/1.json", "{'articles':[{'title':'A','url':'http://a'}],'recommend':[{'url':'y'}" + DROPS + "}");
        show(new TopFragment());
        // Lets the banner's timer run with nothing to show; the list must still hold the header, A
        // and the footer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, list.getCount());
        assertEquals("A", text(1, R.id.title));
    }

    @Test
    public void failedLoadStopsSpinnerAndAnswerAfterLeavingIsDropped() throws Exception {
        Fragment[] tabs = {new TopFragment(), new EnglandFragment(), new DeepFragment()};
        String[] paths = {"/app/tabs/android/1.json", "/app/tabs/android/3.json", "/app/tabs/android/55.json"};
        for (int i = 0; i < tabs.length; i++) {
            String page = "{'articles':[{'title':'A','url':'http://a'}],'recommend':[{'title':'R','url':'http://r'}]}";
            json.put(paths[i], page);
            show(tabs[i]);
            SwipeRefreshLayout refresh = controller.get().findViewById(R.id.refresh);
            // Taken by reflection so the refresh can be started without a swipe gesture.
            SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
            // With the map empty, every request now gets 404.
            json.clear();
            // Calling the listener directly does not show the spinner, so it is set by hand,
            // letting the wait below see it stop.
            refresh.setRefreshing(true);
            pull.onRefresh();
            await(() -> !refresh.isRefreshing());
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

            json.put(paths[i], page);
            // Starts a request that will succeed, then destroys the activity before its answer
            // comes back.
            pull.onRefresh();
            controller.destroy();
            controller = null;
            shadowOf(getMainLooper()).idle();
            // Spins until the answer's work is queued on the main looper or 5 seconds pass; the
            // idle that follows delivers it to the destroyed fragment, which must not throw.
            for (long end = System.currentTimeMillis() + 5000; shadowOf(getMainLooper()).isIdle()
                    && System.currentTimeMillis() < end; Thread.sleep(20)) { }
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void leagueShowsPictureAndNormalRowsWithoutDroppedEntries() throws Exception {
        // E1 has three pictures, E2 a thumbnail and description, E3 a single picture, followed by
        // the dropped entries and a next-page link.
        json.put("/app/tabs/android/3.json", "{'articles':[{'title':'E1','url':'http://1','album':{'pics':['@/i','@/i','@/i']}},"
                + "{'title':'E2','url':'http://2','thumb':'@/i','description':'d2'},"
                + "{'title':'E3','url':'http://3','album':{'pics':['@/i']}}" + DROPS + ",'next':'@/p2'}");
        show(new EnglandFragment());

        // Unlike the top tab, this list has no header, so rows start at child 0.
        assertEquals(4, list.getCount()); // E1, E2, E3, footer
        assertEquals("E1", text(0, R.id.title));
        assertNotNull(list.getChildAt(0).findViewById(R.id.icon3));
        assertEquals("d2", text(1, R.id.desc));
        assertNull(list.getChildAt(1).findViewById(R.id.icon3));
        assertEquals("E3", text(2, R.id.title)); // too few pictures for the three-picture row
        assertNull(list.getChildAt(2).findViewById(R.id.icon3));
        pageFailsThenLoads("/p2", "{'articles':[{'title':'E4','url':'http://4'}]}");
        assertEquals("E4", text(3, R.id.title));
    }

    @Test
    public void deepShowsBigPictureRowForCover() throws Exception {
        // D1 carries a cover picture and a share title, D2 only a description; the next-page link
        // makes a footer appear.
        json.put("/app/tabs/android/55.json", "{'articles':[{'title':'D1','url':'http://1','cover':{'pic':'@/i'},'share_title':'s1'},"
                + "{'title':'D2','url':'http://2','description':'d2'}],'next':'@/p2'}");
        show(new DeepFragment());

        // D1, D2 and the footer.
        assertEquals(3, list.getCount());
        View big = list.getChildAt(0);
        // The cover row shows the share title in its description field.
        assertEquals("s1", text(0, R.id.desc));
        // The cover row's picture is laid out taller than an ordinary row's.
        assertTrue(big.findViewById(R.id.icon).getLayoutParams().height > list.getChildAt(1).findViewById(R.id.icon).getLayoutParams().height);
        assertEquals("d2", text(1, R.id.desc));
        pageFailsThenLoads("/p2", "{'articles':[{'title':'D3','url':'http://3'}]}");
        assertEquals("D3", text(2, R.id.title));
    }
}

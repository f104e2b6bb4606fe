/*
 * Starts WebViewActivity with a "url" extra and checks that the page is loaded under the toolbar
 * title and that tapped links stay inside the web view. Back walks the web view's history while
 * the shadow reports a page to go back to, and finishes the activity once it reports none.
 */
package com.quamerio.bd2018.News.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.quamerio.bd2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsUrlUnderTitleAndBackWalksHistoryThenCloses() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:9/a");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("资讯详情", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        assertEquals("http://127.0.0.1:9/a", web.getLastLoadedUrl());
        // A tapped link is left to the web view to load
        WebView view = activity.findViewById(R.id.webView);
        // false tells the web view to load the link itself instead of handing it elsewhere.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:9/b"));

        // The shadow answers canGoBack from this flag, so back should call goBack once and leave
        // the activity open.
        web.setCanGoBack(true);
        back(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        back(activity);
        // Still one goBack call: with no history, back finishes the activity instead of stepping.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both the down and the up event, as a real key press does, so the back handling runs
     * whichever phase it acts on.
     */
    private static void back(WebViewActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}

/*
 * Tests WebActivity's web view and controls: the home URL taken from its extras or built in, the
 * buttons that load the home, service and charge pages or step through history, pay-scheme links
 * handed to another app, JavaScript alerts shown as dialogs, and controls that hide in landscape.
 * Name order makes a_withoutExtrasLoadsTheCodedHome run first, before start() has passed any URLs,
 * because the activity keeps them in static fields shared across activities. View ids come from
 * ResourceIds.ViewIds.
 */
package com.web.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** WebActivity keeps its URLs in static fields, which outlive an activity: the default runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebActivityTest {
    private static final String HOME = "http://127.0.0.1:9/home";

    /**
     * Supplies all three URL extras, so every control has a page to load.
     */
    private static ActivityController<WebActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("home", HOME).putExtra("service", "http://127.0.0.1:9/service")
                .putExtra("charge", "http://127.0.0.1:9/charge");
        return Robolectric.buildActivity(WebActivity.class, intent).setup();
    }

    private static ShadowWebView web(WebActivity activity) {
        return shadowOf((WebView) activity.findViewById(ResourceIds.ViewIds.webView));
    }

    @Test
    public void a_withoutExtrasLoadsTheCodedHome() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // With no extras, and none given by an earlier test, the built-in home URL is loaded.
        assertEquals("http://weibo.cn", web(activity).getLastLoadedUrl());
    }

    @Test
    public void controlsLoadTheirPagesAndStepThroughHistory() {
        WebActivity activity = start().get();
        ShadowWebView web = web(activity);
        assertEquals(HOME, web.getLastLoadedUrl());
        activity.findViewById(ResourceIds.ViewIds.viewService).performClick();
        assertEquals("http://127.0.0.1:9/service", web.getLastLoadedUrl());
        activity.findViewById(ResourceIds.ViewIds.viewCharge).performClick();
        assertEquals("http://127.0.0.1:9/charge", web.getLastLoadedUrl());
        activity.findViewById(ResourceIds.ViewIds.viewHome).performClick();
        assertEquals(HOME, web.getLastLoadedUrl());
        // Gives the shadow web view a history, so the back and forward controls each make exactly
        // one call.
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory("http://127.0.0.1:9/charge");
        activity.findViewById(ResourceIds.ViewIds.viewBackward).performClick();
        assertEquals(1, web.getGoBackInvocations());
        activity.findViewById(ResourceIds.ViewIds.viewForward).performClick();
        assertEquals(1, web.getGoForwardInvocations());
        activity.findViewById(ResourceIds.ViewIds.viewRefresh).performClick();
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void payLinksGoToAnotherAppAndPagesStay() {
        WebActivity activity = start().get();
        WebView webView = activity.findViewById(ResourceIds.ViewIds.webView);
        android.webkit.WebViewClient client = web(activity).getWebViewClient();
        // An ordinary page stays in the web view, and no other activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:9/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // true means the web view does not load the link; instead an ACTION_VIEW intent carries
        // the same URI to another app.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?id=1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?id=1"), intent.getData());

        // No app answers: a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // When the launch fails, the link is not taken over and the toast is shown.
        assertFalse(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp"));
        assertEquals("未检测到对应程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsAlertShowsADialogThatConfirms() {
        WebActivity activity = start().get();
        final boolean[] confirmed = {false};
        // The receiver stores the result passed back when the alert is confirmed or cancelled.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        // true means the activity handles the alert itself instead of the default handling.
        assertTrue(web(activity).getWebChromeClient().onJsAlert(null, HOME, "hello", result));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("hello", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the result, which the receiver records as true.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }

    @Test
    public void landscapeHidesTheControlsAndPortraitShowsThem() {
        ActivityController<WebActivity> controller = start();
        View controls = controller.get().findViewById(ResourceIds.ViewIds.viewControls);
        // Changing the qualifiers switches the resources to landscape; configurationChange then
        // delivers that configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(View.INVISIBLE, controls.getVisibility());
        // Height 0 in landscape, so the hidden controls take no space, and back above 0 in
        // portrait.
        assertEquals(0, controls.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertTrue(controls.getLayoutParams().height > 0);
    }
}

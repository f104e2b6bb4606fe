/*
 * Runs a single-screen browser: a WebView above a bar of navigation buttons. onCreate may replace
 * the home, service and charge URLs with intent extras, then setupViews builds the layout,
 * configures the WebView, loads the home URL and wires the buttons to small helpers that act on
 * the shared webView field. The WebViewClient hands URLs with certain app-scheme prefixes to
 * external activities and shows or dismisses the shared progress dialog around each page load. The
 * WebChromeClient turns JavaScript alerts into native dialogs. On a configuration change the
 * WebView and bar are resized for the orientation, and the back key steps through history before
 * ending the process.
 */
package com.web.browser;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

public class WebActivity extends AppCompatActivity {

    /**
     * Static, so a URL taken from one launch's extras stays in place for later instances in the
     * same process until another launch replaces it.
     */
    private static String homeUrl = "http://weibo.cn";
    private static String serviceUrl = "http://www.baidu.com";
    private static String chargeUrl = "http://vip.qq.com";
    private WebView webView;
    /**
     * Assigned at the end of setupViews; onConfigurationChanged reads it to resize or hide the
     * button bar.
     */
    private LinearLayout controlsLayout;
    /**
     * Created once in setupViews and reused for every page load: onPageStarted shows it and
     * onPageFinished dismisses it.
     */
    private ProgressDialog progressDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString(key, default) keeps the current value when a key is absent. When the intent
        // has no extras, getExtras returns null and the NullPointerException is caught, so all
        // three URLs keep their earlier values.
        try {
            Bundle extras = getIntent().getExtras();
            homeUrl = extras.getString("home", homeUrl);
            serviceUrl = extras.getString("service", serviceUrl);
            chargeUrl = extras.getString("charge", chargeUrl);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

        setupViews();
    }


    /**
     * Recomputes both heights from the current display metrics each time the configuration
     * changes.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LinearLayout.LayoutParams webViewLP = (LinearLayout.LayoutParams) webView
                .getLayoutParams();

        LinearLayout.LayoutParams controlsLayoutLP = (LinearLayout.LayoutParams) controlsLayout
                .getLayoutParams();

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int heightPixels = metrics.heightPixels;

        // In landscape the bar is hidden and given zero height, so the WebView takes the whole
        // display height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlsLayout.setVisibility(View.INVISIBLE);
            webViewLP.height = heightPixels;
            controlsLayoutLP.height = 0;
            webView.setLayoutParams(webViewLP);
            controlsLayout.setLayoutParams(controlsLayoutLP);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            controlsLayout.setVisibility(View.VISIBLE);
            // In portrait the WebView gets the display height minus 48dp and the bar gets 42dp.
            // For example, at density 2.0 with heightPixels 1920, the WebView is 1920 - 96 =
            // 1824px and the bar is 84px. applyDimension returns a float, which the cast
            // truncates.
            webViewLP.height = heightPixels
                    - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                            .getDisplayMetrics());

            controlsLayoutLP.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 42, getResources()
                            .getDisplayMetrics());
            // The changed params only take effect once they are set back on the views, which
            // triggers a new layout.
            webView.setLayoutParams(webViewLP);
            controlsLayout.setLayoutParams(controlsLayoutLP);
        }
    }

    private void setupViews() {
        // Must run before any findViewById call below, or those lookups find nothing.
        setContentView(ResourceIds.LayoutIds.activity_web);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Indeterminate and cancelable; cancelling it stops the current load. It is dismissed
        // straight away and kept only so the page callbacks can show it again.
        progressDialog = ProgressDialog.show(WebActivity.this, "正在加载",
                "请稍候 ...", true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        // Reads the field when the dialog is cancelled; by then the field has been
                        // assigned below.
                        webView.stopLoading();
                    }
                });
        progressDialog.dismiss();

        webView = findViewById(ResourceIds.ViewIds.webView);
        webView.setWebViewClient(new WebViewClient() {

            // Returning true means the app handled the URL, so the WebView does not load it. If no
            // app handles the intent, startActivity throws, the toast appears, and false lets the
            // WebView try the URL itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("weixin://wap/pay?")
                            || url.startsWith("mqqapi")
                            || url.startsWith("alipays") || url.startsWith("alipay")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                    Toast.makeText(WebActivity.this, "未检测到对应程序", Toast.LENGTH_LONG)
                            .show();
                }
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                progressDialog.show();
            }

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the WebView the alert is handled here. The page stays blocked
            // until result.confirm() runs.
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                        WebActivity.this);

                localBuilder.setTitle("提示");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                // With no way to cancel, OK is the only way to close the dialog, so the JsResult
                // is always confirmed.
                localBuilder.setCancelable(false);

                localBuilder.create().show();
                return true;
            }

        });

        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setAllowFileAccess(false);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Pinch zoom works, but no on-screen zoom buttons are drawn.
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(false);

        // Pages are laid out at their viewport width and then zoomed out so they fit the screen
        // width.
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setSupportMultipleWindows(false);

        wSet.setAppCacheEnabled(true);
        wSet.setDomStorageEnabled(true);

        wSet.setJavaScriptEnabled(true);

        wSet.setGeolocationEnabled(true);

        wSet.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir creates the app-private directory if it is missing, so each storage path exists
        // before the WebView uses it.
        wSet.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());

        wSet.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        wSet.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());

        wSet.setPluginState(WebSettings.PluginState.ON_DEMAND);

        wSet.setJavaScriptCanOpenWindowsAutomatically(true);

        // Loaded after both clients are set, so the first page already triggers the progress and
        // URL-override callbacks.
        webView.loadUrl(homeUrl);

        // Each of the six buttons calls one helper below that acts on the shared webView.
        findViewById(ResourceIds.ViewIds.viewHome).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                loadHome();
            }
        });
        findViewById(ResourceIds.ViewIds.viewBackward).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                goBack();
            }
        });
        findViewById(ResourceIds.ViewIds.viewForward).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                goForward();
            }
        });
        findViewById(ResourceIds.ViewIds.viewRefresh).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                reload();
            }
        });
        findViewById(ResourceIds.ViewIds.viewService).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                loadServiceUrl();
            }
        });
        findViewById(ResourceIds.ViewIds.viewCharge).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                loadChargeUrl();
            }
        });

        controlsLayout = findViewById(ResourceIds.ViewIds.viewControls);
    }

    private void loadHome() {
        webView.loadUrl(homeUrl);
    }

    private void goBack() {
        // The canGoBack check makes a tap at the start of the history do nothing instead of acting
        // on an empty history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void reload() {
        webView.reload();
    }

    private void loadServiceUrl() {
        webView.loadUrl(serviceUrl);
    }

    private void loadChargeUrl() {
        webView.loadUrl(chargeUrl);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first. With no history left it ends the whole
        // process. Returning true consumes the key in both cases, so the default back handling
        // never runs. Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                System.exit(0);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

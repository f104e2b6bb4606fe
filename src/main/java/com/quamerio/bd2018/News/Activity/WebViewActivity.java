/*
 * Shows a web page whose address comes from the url extra of the starting intent, on a screen with
 * a toolbar. Links open in the same WebView, and the back key walks its history before closing the
 * screen.
 */
package com.quamerio.bd2018.News.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.R;

public class WebViewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        setupToolbar("资讯详情");
        webView.loadUrl(url);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load tapped links itself instead of passing
                // them to another app.
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause starts a fresh load of the current page.
        webView.reload();

    }


    private void setupToolbar(String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Utils.getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // Once the toolbar is the support action bar, taps on its navigation icon arrive in
        // onOptionsItemSelected as android.R.id.home, which finishes the activity.
        setSupportActionBar(toolbar);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages visited inside the WebView; the activity handles it only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}

/*
 * Shows a fixed screen with a title, a body text and a back button that finishes the activity.
 * Subclasses pass only the two string resource ids through the constructor, and onCreate applies
 * them after inflating activity_info.
 */
package com.quamerio.bd2018.Login.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quamerio.bd2018.R;

/**
 * A title bar with a back button over one text; subclasses pass the title and body string ids.
 */
public abstract class InfoActivity extends AppCompatActivity {

    /**
     * This is a string resource id, not text, so the text follows the device locale when setText
     * resolves it.
     */
    private final int titleRes;
    private final int bodyRes;

    protected InfoActivity(int titleRes, int bodyRes) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.title)).setText(titleRes);
        ((TextView) findViewById(R.id.body)).setText(bodyRes);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

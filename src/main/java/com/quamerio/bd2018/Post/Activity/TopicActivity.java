/*
 * Shows the details of a single topic, using only values passed in as Intent string extras.
 * onCreate sets the layout, binds the annotated fields with ButterKnife and initializes Fresco,
 * then bindDetails copies each extra into its view. Binding has to follow setContentView so the
 * views exist, and bindDetails has to follow binding so the fields are not null. The back button
 * only closes the activity.
 */
package com.quamerio.bd2018.Post.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quamerio.bd2018.R;

public class TopicActivity extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind, using the ids in the annotations.
     */
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.details_sdv_img)
    SimpleDraweeView mDetailsSdvImg;
    @BindView(R.id.details_name)
    TextView mDetailsName;
    @BindView(R.id.details_publish)
    TextView mDetailsPublish;
    @BindView(R.id.details_name_name)
    TextView mDetailsNameName;
    @BindView(R.id.details_number)
    TextView mDetailsNumber;
    @BindView(R.id.details_toolbar_name)
    TextView mDetailsToolbarName;
    @BindView(R.id.details_name_vs_name)
    TextView mDetailsNameVsName;
    @BindView(R.id.details_details)
    TextView mDetailsDetails;
    /**
     * Keeps the image extra after bindDetails has read it.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(getApplicationContext());
        bindDetails();
    }

    /**
     * Each view reads the extra whose key matches its id name; a missing extra makes setText show
     * empty text.
     */
    public void bindDetails() {
        imageUrl = getIntent().getStringExtra("details_sdv_img");
        mTitle.setText(getIntent().getStringExtra("title"));
        // The caller must supply details_sdv_img, because Uri.parse rejects null.
        mDetailsSdvImg.setImageURI(Uri.parse(getIntent().getStringExtra("details_sdv_img")));
        mDetailsName.setText(getIntent().getStringExtra("details_name"));
        mDetailsPublish.setText(getIntent().getStringExtra("details_publish"));
        mDetailsNameName.setText(getIntent().getStringExtra("details_name_name"));
        mDetailsNumber.setText(getIntent().getStringExtra("details_number"));
        mDetailsToolbarName.setText(getIntent().getStringExtra("details_toolbar_name"));
        mDetailsNameVsName.setText(getIntent().getStringExtra("details_name_vs_name"));
        mDetailsDetails.setText(getIntent().getStringExtra("details_details"));
    }

    /**
     * ButterKnife attaches this handler to back_btn when the activity is bound.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

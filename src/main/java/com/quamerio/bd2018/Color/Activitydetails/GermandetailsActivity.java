/*
 * Shows one detail screen with two images and two name and text pairs, all taken from string
 * extras on the launching Intent. onCreate inflates the layout, binds the view fields through
 * ButterKnife, starts Fresco, then calls populateDetails, which copies each extra into the view
 * with the matching ID. The back button finishes the activity. Compared with the single-image
 * screens, this one also needs details_img, tv_name_2 and tv_context_2.
 */
package com.quamerio.bd2018.Color.Activitydetails;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quamerio.bd2018.R;

public class GermandetailsActivity extends AppCompatActivity {

    private String tvNameExtra;//保存tvName的Extra

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.new_img)
    SimpleDraweeView mNewImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_name)
    TextView mTvNameName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.details_img)
    SimpleDraweeView mDetailsImg;
    @BindView(R.id.tv_name_1)
    TextView mTvName1;
    @BindView(R.id.tv_context_1)
    TextView mTvContext1;
    @BindView(R.id.tv_name_2)
    TextView mTvName2;
    @BindView(R.id.tv_context_2)
    TextView mTvContext2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_germandetails);

        // Must run after setContentView, since binding searches the inflated layout and throws on
        // any missing required view.
        ButterKnife.bind(this);

        // Fresco has to be started before populateDetails hands URIs to the two drawee views.
        Fresco.initialize(getApplicationContext());

        populateDetails();
    }

    public void populateDetails() {
        tvNameExtra = getIntent().getStringExtra("tv_name");

        mTitle.setText(getIntent().getStringExtra("title"));

        // Both new_img and details_img must be present: Uri.parse throws on null, whereas text
        // extras that are absent just show as empty text.
        mNewImg.setImageURI(Uri.parse(getIntent().getStringExtra("new_img")));

        mDetailsImg.setImageURI(Uri.parse(getIntent().getStringExtra("details_img")));

        mTvName.setText(getIntent().getStringExtra("tv_name"));
        mTvNameName.setText(getIntent().getStringExtra("tv_name_name"));
        mTvNumber.setText(getIntent().getStringExtra("tv_number"));
        mTvTime.setText(getIntent().getStringExtra("tv_time"));
        mTvName1.setText(getIntent().getStringExtra("tv_name_1"));
        mTvContext1.setText(getIntent().getStringExtra("tv_context_1"));
        mTvName2.setText(getIntent().getStringExtra("tv_name_2"));
        mTvContext2.setText(getIntent().getStringExtra("tv_context_2"));

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

}

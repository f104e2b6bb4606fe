/*
 * Topic board for recommend.json that uses its own RecommendBean rows and opens
 * RecommendetailsActivity with the board title.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.RecommendetailsActivity;
import com.quamerio.bd2018.Color.Bean.RecommendBean;

public class RecommendActivity extends BoardActivity<RecommendBean> {

    public RecommendActivity() {
        super("推荐", "recommend.json", RecommendBean.class, RecommendetailsActivity.class);
    }
}

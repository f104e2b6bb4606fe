/*
 * Topic board for english.json that reuses LaligaBean rows and opens LaligadetailsActivity with
 * its own board title.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.Color.Bean.LaligaBean;

public class EnglishActivity extends BoardActivity<LaligaBean> {

    public EnglishActivity() {
        super("英超", "english.json", LaligaBean.class, LaligadetailsActivity.class);
    }
}

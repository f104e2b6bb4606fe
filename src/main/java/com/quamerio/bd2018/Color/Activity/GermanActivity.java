/*
 * Topic board for german.json that uses GermanBean rows and opens GermandetailsActivity with that
 * board's title.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.GermandetailsActivity;
import com.quamerio.bd2018.Color.Bean.GermanBean;

public class GermanActivity extends BoardActivity<GermanBean> {

    public GermanActivity() {
        super("德甲", "german.json", GermanBean.class, GermandetailsActivity.class);
    }
}

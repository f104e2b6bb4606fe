/*
 * Topic board for serie.json that shares LaligaBean and LaligadetailsActivity, so only the title
 * tells it apart.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.Color.Bean.LaligaBean;

public class SerieActivity extends BoardActivity<LaligaBean> {

    public SerieActivity() {
        super("意甲", "serie.json", LaligaBean.class, LaligadetailsActivity.class);
    }
}

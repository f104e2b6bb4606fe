/*
 * Topic board for laliga.json that uses LaligaBean rows and opens LaligadetailsActivity with that
 * board's title.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.Color.Bean.LaligaBean;

public class LaligaActivity extends BoardActivity<LaligaBean> {

    public LaligaActivity() {
        super("西甲", "laliga.json", LaligaBean.class, LaligadetailsActivity.class);
    }
}

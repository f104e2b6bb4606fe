/*
 * Topic board for check.json that shows LaligaBean rows and opens LaligadetailsActivity, like
 * several other boards do.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.Color.Bean.LaligaBean;

public class CheckActivity extends BoardActivity<LaligaBean> {

    public CheckActivity() {
        super("闲聊", "check.json", LaligaBean.class, LaligadetailsActivity.class);
    }
}

/*
 * Topic board for world.json that reads WorldBean rows yet opens LaligadetailsActivity, passing
 * every WorldBean public field.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.LaligadetailsActivity;
import com.quamerio.bd2018.Color.Bean.WorldBean;

public class WorldActivity extends BoardActivity<WorldBean> {

    public WorldActivity() {
        super("世界杯", "world.json", WorldBean.class, LaligadetailsActivity.class);
    }
}

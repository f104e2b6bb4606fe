/*
 * Topic board for dish.json that uses its own DishBean rows and opens DishdetailsActivity.
 */
package com.quamerio.bd2018.Color.Activity;

import com.quamerio.bd2018.Color.Activitydetails.DishdetailsActivity;
import com.quamerio.bd2018.Color.Bean.DishBean;

public class DishActivity extends BoardActivity<DishBean> {

    public DishActivity() {
        super("美食", "dish.json", DishBean.class, DishdetailsActivity.class);
    }
}

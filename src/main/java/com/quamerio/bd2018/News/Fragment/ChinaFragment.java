/*
 * Feeds HomeBaseFragment's list: loadData queues a GET for the address from Utils.url, and this
 * fragment receives both the answer and any error.
 */
package com.quamerio.bd2018.News.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quamerio.bd2018.News.Utils.Utils;

public class ChinaFragment extends HomeBaseFragment {

	@Override
	public void loadData() {
		RequestQueue queue = Volley.newRequestQueue(Utils.getContext());
		queue.add(new StringRequest(Utils.url("https://api.dongqiudi.com/app/tabs/android/56.json"),
				this, this));
	}
}

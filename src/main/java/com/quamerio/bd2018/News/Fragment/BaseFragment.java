/*
 * Base for fragments whose setup runs once the host activity is created: bindViews first to look
 * up views, then loadData, which may use them.
 */
package com.quamerio.bd2018.News.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
		loadData();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Works only while the fragment has a view, since getView() is null before onCreateView
	 * returns and after onDestroyView.
	 */
	public View findView(int id) {
		return getView().findViewById(id);
	}

	protected abstract void loadData();

	protected abstract void bindViews();

}

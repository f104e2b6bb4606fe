package com.quamerio.bd2018.News.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		// The views must be bound before loadData, because loadData uses tabLayout and viewPager.
		bindViews();
		loadData();
	}

	@Override
	public void v() {

		super.v();
	}

	@Override
	public void w() {
		super.w();
	}

	public View findView(int id) {
		return u().findViewById(id);
	}

	protected abstract void loadData();

	protected abstract void bindViews();

}

/*
 * Hosts a TabLayout over a ViewPager whose pages come from TabPagerAdapter. onCreateView inflates
 * fragment_news. BaseFragment then calls bindViews to look up the two views, and loadData to
 * attach the adapter and link the tabs to the pager.
 */
package com.quamerio.bd2018.News.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamerio.bd2018.R;
import com.quamerio.bd2018.News.adapter.TabPagerAdapter;

public class NewsFragment extends BaseFragment {
	private View rootView;
	private TabLayout tabLayout;
	private ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_news, container, false);
		return rootView;
	}

	@Override
	protected void loadData() {
		// The child fragment manager makes the tab fragments live inside this fragment rather than
		// in the activity.
		viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		// This runs after setAdapter, so the tabs are built from the adapter's pages.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	protected void bindViews() {
		// findView goes through getView(), so the view from onCreateView must already exist.
		tabLayout = (TabLayout) findView(R.id.tabs);
		viewPager = (ViewPager) findView(R.id.vp_content);
	}
}

/*
 * Hands out the fragments for pager positions zero to four. Each is created on its first request
 * and cached in a static map, so later calls for the same position return that same instance.
 */
package com.quamerio.bd2018.News.Fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
	private static Map<Integer, Fragment> fragments=new HashMap<Integer,Fragment>();
	public static Fragment getFragment(int position) {
		Fragment fragment = fragments.get(position);
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = new TopFragment();
				break;
			case 1:
				fragment = new EnglandFragment();
				break;
			case 2:
				fragment = new GermanyFragment();
				break;
			case 3:
				fragment = new ItalyFragment();
				break;
			case 4:
				fragment = new SpainFragment();
				break;
			}
			fragments.put(position, fragment);
		}
		return fragment;
	}
}

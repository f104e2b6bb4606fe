/*
 * Builds the top-level tabs: the number of tabs and their titles come from the string array
 * tab_title, and FragmentFactory supplies the fragment for each position. FragmentFactory must
 * handle every index from 0 to length minus 1. FragmentPagerAdapter calls getItem only for
 * positions whose fragment the manager does not already hold.
 */
package com.quamerio.bd2018.News.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quamerio.bd2018.News.Fragment.FragmentFactory;
import com.quamerio.bd2018.News.Utils.Utils;
import com.quamerio.bd2018.R;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] tabTitles;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        tabTitles = Utils.getStringArray(R.array.tab_title);
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

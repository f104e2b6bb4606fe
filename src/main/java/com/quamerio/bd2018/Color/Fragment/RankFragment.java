/*
 * Shows the fragment_rank layout as the first page of ColorFragment's pager. onCreateView inflates
 * it without attaching, because the fragment manager attaches the returned view, and returns it.
 */
package com.quamerio.bd2018.Color.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamerio.bd2018.R;

public class RankFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_rank, container, false);

        return rootView;
    }

}

/*
 * Shows the fragment_sizu layout as the fourth and last page of ColorFragment's pager.
 * onCreateView inflates the layout unattached, because the fragment manager attaches the returned
 * view, keeps it in rootView and returns it.
 */
package com.quamerio.bd2018.Color.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamerio.bd2018.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class SizuFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sizu, container, false);
        return rootView;
    }

}

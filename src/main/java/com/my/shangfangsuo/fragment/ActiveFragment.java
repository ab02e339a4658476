/*
 * Shows the fragment_active layout and adds no behaviour; the view is inflated without attaching
 * it to container, since the fragment manager attaches the returned view.
 */
package com.my.shangfangsuo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.my.shangfangsuo.R;

/**
 * 活动
 */
public class ActiveFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active, container, false);
    }
}

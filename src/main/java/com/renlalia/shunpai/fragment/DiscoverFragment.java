/*
 * Discover tab page: its view is whatever BaseFragment's textPage builds from the label 发现.
 */
package com.renlalia.shunpai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 发现页
 */
public class DiscoverFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return textPage("发现");
    }
}

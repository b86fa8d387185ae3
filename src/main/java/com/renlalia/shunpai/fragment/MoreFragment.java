/*
 * More tab page: its view is whatever BaseFragment's textPage builds from the label 更多.
 */
package com.renlalia.shunpai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 更多页
 */
public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return textPage("更多");
    }
}

/*
 * Recommend tab page, whose view is inflated from the fragment_recommend layout.
 */
package com.renlalia.shunpai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlalia.shunpai.R;

/**
 * 推荐页
 */
public class RecommendFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }
}

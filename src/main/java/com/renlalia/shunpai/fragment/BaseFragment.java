/*
 * A base Fragment that adds a helper for building a placeholder page with centered text;
 * onViewCreated only calls the superclass.
 */
package com.renlalia.shunpai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 占位页：居中显示一段文字
     */
    protected View textPage(String text) {
        // getActivity is null while the fragment is detached, so call this only while it is
        // attached.
        TextView page = new TextView(getActivity());
        page.setGravity(Gravity.CENTER);
        page.setText(text);
        return page;
    }
}

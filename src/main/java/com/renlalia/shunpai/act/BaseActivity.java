/*
 * Keeps each activity built on it in MyApplication's activity list from onCreate to onDestroy.
 * Each create also refreshes DeviceUtils.screenHeight from the current display. Both hooks call
 * the framework's own step first.
 */
package com.renlalia.shunpai.act;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renlalia.shunpai.app.MyApplication;
import com.renlalia.shunpai.utils.DeviceUtils;

/**
 * Activity基类
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册到MyApplication，退出时由onTerminate统一结束
        ((MyApplication) getApplication()).addActivity(this);
        // 记录屏幕高度，ToastUtils据此定位
        DeviceUtils.screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 已销毁的Activity不再留在MyApplication中
        ((MyApplication) getApplication()).removeActivity(this);
    }
}

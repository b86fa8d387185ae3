package com.renlalia.shunpai.utils;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** 屏幕高度（像素），由BaseActivity创建时写入 */
    public static int screenHeight;
}

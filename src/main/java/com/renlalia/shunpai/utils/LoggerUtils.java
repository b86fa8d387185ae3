/*
 * Level-filtered wrappers around android.util.Log. Each method logs only when DEBUG_LEVEL is
 * greater than its level constant, returning Log's result or 0 otherwise. showLog always logs at
 * info level with the tag "info". getLineInfo formats a stack frame's line number and file name.
 */
package com.renlalia.shunpai.utils;

import android.util.Log;

/**
 * 日志打印类
 */
public class LoggerUtils {

    private static final int VERBOSE = 5;//冗余信息
    private static final int DEBUG = 4;//调试信息
    private static final int INFO = 3;
    private static final int WARN = 2;
    private static final int ERROR = 1;
    /**
     * With the default of 6, every level passes (6 > 5). Setting it to 3 keeps only w and e: for
     * example, i needs 3 > 3, which fails.
     */
    public static int DEBUG_LEVEL = 6;

    public static int v(final String TAG, final String msg) {
        return DEBUG_LEVEL > VERBOSE ? Log.v(TAG, msg) : 0;
    }

    public static int d(final String TAG, final String msg) {
        return DEBUG_LEVEL > DEBUG ? Log.d(TAG, msg) : 0;
    }

    public static int i(final String TAG, final String msg) {
        return DEBUG_LEVEL > INFO ? Log.i(TAG, msg) : 0;
    }

    public static int w(final String TAG, final String msg) {
        return DEBUG_LEVEL > WARN ? Log.w(TAG, msg) : 0;
    }

    public static int e(final String TAG, final String msg) {
        return DEBUG_LEVEL > ERROR ? Log.e(TAG, msg) : 0;
    }

    public static void showLog(String log) {
        boolean isShow = true;
        if (isShow) {
            Log.i("info", log);
        }
    }

    public static String getLineInfo(StackTraceElement ele) {
        return "LineNum(" + ele.getLineNumber() + ")" + " | " + ele.getFileName() + " | ";
    }
}

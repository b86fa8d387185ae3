/*
 * A ContextWrapper that keeps a static reference to the instance constructed most recently;
 * getInstance throws RuntimeException until a constructor has run.
 */
package com.renlalia.shunpai.app;

import android.content.Context;
import android.content.ContextWrapper;

public class RcsContext extends ContextWrapper {

    private String mDownloadPath;//下载文件夹路径 mDownloadPath

    private String mDownloadRootFileName;

    private static RcsContext mInstance;//单例传递context

    public static RcsContext getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("WinContext Not Init");
        }
        return mInstance;
    }

    public RcsContext(Context base) {
        super(base);
        // Each new construction replaces the stored instance.
        mInstance = this;

    }


}

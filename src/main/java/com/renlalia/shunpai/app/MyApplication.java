/*
 * Sets up app-wide state: on creation it builds the RcsContext singleton from the application
 * context and keeps a list of activities that callers register and unregister. onTerminate
 * finishes each listed activity and then ends the process. getCacheFile returns the external cache
 * directory only when external storage is mounted.
 */
package com.renlalia.shunpai.app;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.renlalia.shunpai.utils.LoggerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private RcsContext mContext;
    /** 用于存放打开的Activity */
    private List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();

        // Constructing RcsContext also stores it as the static instance that
        // RcsContext.getInstance returns, so getInstance throws until this line has run.
        mContext = new RcsContext(getApplicationContext());
    }

    private File getCacheFile(){
        File file = null;
        // When storage is not mounted, file stays null and is returned as null; a directory is
        // created only when it does not yet exist.
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            file= this.getApplicationContext().getExternalCacheDir();
        if (file!=null && !file.exists())
            file.mkdir();

        return file;
    }

    /**
     * 添加Activity到集合
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** 从集合移除已销毁的Activity */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public int totalActivity() {
        return activities.size();
    }
    /** 结束所有Activity */
    @Override
    public void onTerminate() {
        LoggerUtils.i("info","========执行了======");
         try {
        // Activities are finished in the order they were added.
        for (Activity activity : activities) {
            LoggerUtils.i("info","======结束掉的Act===="+activity);
            activity.finish();
        }
        LoggerUtils.i("info","======退出应用====");
        android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            LoggerUtils.i("info","=====抛出异常了-=====" + e);
        } finally {
            // Runs whether or not the loop or killProcess throws, so the process is always asked
            // to exit.
            System.exit(0);
        }
    }
}

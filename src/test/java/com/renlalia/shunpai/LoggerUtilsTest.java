/*
 * Sets the static DEBUG_LEVEL, logs one message at each level plus one through showLog, and
 * compares the messages Robolectric's ShadowLog captured, in order.
 */
package com.renlalia.shunpai;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renlalia.shunpai.utils.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Job 5: each level logs only while DEBUG_LEVEL exceeds it; showLog always logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerUtilsTest {

    @After
    public void restoreLevel() {
        // DEBUG_LEVEL is static and outlives each test, so it is put back to 6, where every level
        // logs.
        LoggerUtils.DEBUG_LEVEL = 6;
    }

    private static List<String> logAll(int level) {
        LoggerUtils.DEBUG_LEVEL = level;
        // Clearing first means only this round's messages are compared.
        ShadowLog.clear();
        LoggerUtils.v("t", "v");
        LoggerUtils.d("t", "d");
        LoggerUtils.i("t", "i");
        LoggerUtils.w("t", "w");
        LoggerUtils.e("t", "e");
        LoggerUtils.showLog("shown");
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        return logged;
    }

    @Test
    public void logsOnlyAboveTheirLevel() {
        assertEquals(List.of("v", "d", "i", "w", "e", "shown"), logAll(6));
        // At 4 the two lowest levels, v and d, drop out while i, w and e remain. At 1 only showLog
        // gets through.
        assertEquals(List.of("i", "w", "e", "shown"), logAll(4));
        assertEquals(List.of("shown"), logAll(1));
    }
}

/*
 * Drives MainAct under Robolectric from the manifest's launch intent, then checks the first page,
 * tab switching, recreation and the back-key exit. A SecurityManager installed once for the class
 * lets every permission through but turns any exit into a recorded status plus a thrown exception.
 * exitStatus is reset before each test, so a test sees only its own exit. Every test starts
 * through launch, so each also checks that MainAct is the launcher.
 */
package com.renlalia.shunpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renlalia.shunpai.act.MainAct;
import com.renlalia.shunpai.app.MyApplication;
import com.renlalia.shunpai.app.RcsContext;
import com.renlalia.shunpai.fragment.DiscoverFragment;
import com.renlalia.shunpai.fragment.MoreFragment;
import com.renlalia.shunpai.fragment.RecommendFragment;
import com.renlalia.shunpai.utils.DeviceUtils;

import java.security.Permission;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 to 3: the app as the launcher starts it, its tabs and its two-press exit.
 * MyApplication.onTerminate ends in System.exit(0): a SecurityManager records the status instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /**
     * Held so restoreExit can put the JVM's manager back after the class.
     */
    private static SecurityManager previous;
    /**
     * Stays null until checkExit runs, so null means nothing tried to end the process.
     */
    private static Integer exitStatus;

    @BeforeClass
    public static void trapExit() {
        previous = System.getSecurityManager();
        // Both checkPermission overrides accept everything, so only exits are intercepted and the
        // tests' other operations pass unchecked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                // Throwing keeps System.exit from ending the JVM. The exception surfaces in the
                // test that pressed back.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @AfterClass
    public static void restoreExit() {
        System.setSecurityManager(previous);
    }

    @Before
    public void clearExit() {
        // Without this reset, an exit recorded by an earlier test would leak into the next one's
        // assertions.
        exitStatus = null;
    }

    /** Robolectric's teardown would call onTerminate and so System.exit. */
    @After
    public void keepAppAlive() {
        RuntimeEnvironment.application = null;
    }

    /** Starts the manifest's launcher activity. */
    private ActivityController<MainAct> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is no longer MainAct, before any page is checked.
        assertEquals(MainAct.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its first page is already
        // committed.
        return Robolectric.buildActivity(MainAct.class, launch).setup();
    }

    private MainAct start() {
        return launch().get();
    }

    @Test
    public void startsOnRecommendPage() {
        MainAct act = start();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Launching must leave RcsContext's base context as this exact application object.
        assertSame(app, RcsContext.getInstance().getBaseContext());
        // Exactly one activity is registered, the one BaseActivity added in onCreate.
        assertEquals(1, app.totalActivity());
        assertTrue(((RadioButton) act.findViewById(R.id.rb_homepage)).isChecked());
        // Type 1 maps to the recommend page. createNewFragment hands back the page already shown,
        // as tabsSwitchPages confirms with assertSame.
        Fragment home = act.createNewFragment(1);
        assertTrue(home instanceof RecommendFragment);
        assertTrue(home.isVisible());
        assertSame(act.findViewById(R.id.content), home.getView().getParent());
    }

    /** Rotation rebuilds the activity: the restored pages are reused, and the old activity is let go. */
    @Test
    public void recreateKeepsOnePageEach() {
        // The More tab is checked first, so the fragment manager has both Home and More to
        // restore.
        ActivityController<MainAct> controller = launch();
        ((RadioButton) controller.get().findViewById(R.id.rb_more)).setChecked(true);
        // recreate destroys the activity and builds a new one from the saved state.
        MainAct act = controller.recreate().get();
        ViewGroup content = (ViewGroup) act.findViewById(R.id.content);
        int visible = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            visible += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // Home and More were shown before: each comes back once, and only More shows.
        assertEquals(1, visible);
        // Discover was never shown, so it is absent. A second copy of a restored page would raise
        // this count.
        assertEquals(2, content.getChildCount());
        assertTrue(act.createNewFragment(3).isVisible());
        // The destroyed activity removed itself in onDestroy, so the count is still one.
        assertEquals(1, ((MyApplication) RuntimeEnvironment.getApplication()).totalActivity());
    }

    /** Checks a tab and returns the fragment that it shows, after checking that the last one is hidden. */
    private Fragment checkTab(MainAct act, int tab, int type, Class<?> page, Fragment last) {
        ((RadioButton) act.findViewById(tab)).setChecked(true);
        // Running pending main-thread work lets the tab's fragment transaction commit before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = act.createNewFragment(type);
        assertTrue(page.isInstance(shown));
        assertTrue(shown.isVisible());
        assertSame(act.findViewById(R.id.content), shown.getView().getParent());
        // The previous page is hidden rather than removed, which is why content keeps one child
        // per page.
        assertTrue(last.isHidden());
        return shown;
    }

    @Test
    public void tabsSwitchPages() {
        MainAct act = start();
        Fragment home = act.createNewFragment(1);
        Fragment shown = checkTab(act, R.id.rb_mylife, 2, DiscoverFragment.class, home);
        shown = checkTab(act, R.id.rb_more, 3, MoreFragment.class, shown);
        assertSame(home, checkTab(act, R.id.rb_homepage, 1, RecommendFragment.class, shown));
        // Each page was added once.
        assertEquals(3, ((ViewGroup) act.findViewById(R.id.content)).getChildCount());
    }

    /**
     * A repeat count of 0 marks a fresh press; a nonzero count is the auto-repeat sent while the
     * key is held.
     */
    private static KeyEvent back(int repeat) {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeat);
    }

    @Test
    public void secondBackPressExits() {
        MainAct act = start();
        // Other keys, such as volume, go on to the system.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // false means the activity let the key go on to the system.
        assertFalse(act.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertNull(ShadowToast.getLatestToast());

        // The first press is consumed and warns with a toast built on a custom layout.
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back(0)));
        Toast toast = ShadowToast.getLatestToast();
        TextView info = (TextView) toast.getView().findViewById(R.id.tv_toast_info);
        assertEquals(act.getString(R.string.exit_app), info.getText().toString());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        // Guards against a height of 0, which would make the offset check trivially pass.
        assertTrue(DeviceUtils.screenHeight > 0);
        // The offset is the screen height divided by 13 with integer division; a 1920-pixel screen
        // gives 147.
        assertEquals(DeviceUtils.screenHeight / 13, toast.getYOffset());
        // Holding the key down repeats it; a repeat is no second press.
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back(1)));
        // Neither the first press nor its repeat finishes the activity or attempts an exit.
        assertFalse(act.isFinishing());
        assertNull(exitStatus);

        try {
            // This second fresh press falls inside the window, so it reaches System.exit, which
            // throws here.
            act.onKeyDown(KeyEvent.KEYCODE_BACK, back(0));
            fail("the second press should end the process");
        } catch (SecurityException expected) {
            assertEquals(Integer.valueOf(0), exitStatus);
        }
        // The activity was already finishing by the time the exit was attempted.
        assertTrue(act.isFinishing());
    }

    @Test
    public void pressAfterWindowOnlyWarns() throws InterruptedException {
        MainAct act = start();
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back(0));
        // The 2300 ms pause is meant to outlast the interval in which a second press counts.
        Thread.sleep(2300);
        // Clearing old toasts means the assertion below sees only the second press's warning.
        ShadowToast.reset();
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back(0));
        // Past the window the press just warns again, with no exit and no finish.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(exitStatus);
        assertFalse(act.isFinishing());
    }
}

/*
 * Puts a CommonTitleView into a plain Robolectric activity and checks three things: its bar
 * height, that the side buttons stay hidden until given content, and that clicks on the left,
 * right and title areas reach the listener as the matching constants.
 */
package com.renlalia.shunpai;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.renlalia.shunpai.cview.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: the title bar's clicks, setters and height. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonTitleViewTest {

    @Test
    public void clicksReachListenerAndSettersShowSides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonTitleView title = new CommonTitleView(activity);
        activity.setContentView(title);
        View left = title.findViewById(R.id.common_title_left_btn);
        View right = title.findViewById(R.id.common_title_right_btn);
        View name = title.findViewById(R.id.common_title_name);
        // The view's first child carries the bar, and its layout height must equal the
        // titlebar_height_size dimension in pixels.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.titlebar_height_size),
                title.getChildAt(0).getLayoutParams().height);

        // Both side buttons start gone, and setting left text or a right image must make that side
        // visible.
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
        title.setTitleLeftText("返回");
        title.setTitleRightImage(android.R.drawable.ic_menu_add);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // Ids are recorded in click order, so the assertion checks both the constants and their
        // sequence.
        final List<Integer> clicks = new ArrayList<Integer>();
        title.setTitleClickListener(new CommonTitleView.OnCommonTitleClickListener() {
            @Override
            public void onCommonTitleClick(int id) {
                clicks.add(id);
            }
        });
        left.performClick();
        right.performClick();
        name.performClick();
        // After clearing, a further left click must neither throw nor be recorded, which the
        // three-item list proves.
        title.setTitleClickListener(null);
        left.performClick();
        assertEquals(List.of(CommonTitleView.COMMON_TITLE_LEFT, CommonTitleView.COMMON_TITLE_RIGHT,
                CommonTitleView.COMMON_TITLE_NAME), clicks);
    }
}

/*
 * Tests CustomToast on a Robolectric activity. The show helper builds a LinearLayout holding one
 * TextView, binds them, and shows the toast with top gravity and offsets 10 and 20. Whether a
 * toast is up is judged by whether its root view has a parent. Timing is driven by running the
 * main looper for set spans.
 */
package io.dcloud.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void showAddsTheViewAtItsGravityUntilItsDurationEnds() {
        View longView = show("天气已更新", Toast.LENGTH_LONG);
        View shortView = show("晴", Toast.LENGTH_SHORT);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) longView.getLayoutParams();
        // The window params carry the gravity and offsets passed to setGravity.
        assertEquals(Gravity.TOP, params.gravity);
        assertEquals(10, params.x);
        assertEquals(20, params.y);
        // The delays start once the views are attached, at the next frame.
        idleFor(1900);
        assertNotNull(longView.getParent());
        assertNotNull(shortView.getParent());
        // Worked times: at 1900 ms both toasts are up. At 2100 ms the short one is gone and the
        // long one stays. At 3600 ms the long one is gone too.
        idleFor(200);
        assertNotNull(longView.getParent());
        assertNull(shortView.getParent());
        idleFor(1500);
        assertNull(longView.getParent());
    }

    @Test
    public void showWithoutAViewOrForTheUniAdNoticeShowsNothing() {
        // With no views bound, show puts nothing up and does not throw.
        new CustomToast(activity, "").show();
        // Only the -9002 notice is held back; the same text ending in -5005 still shows.
        assertNull(show("uni-ad 广告加载失败 -9002", Toast.LENGTH_SHORT).getParent());
        assertNotNull(show("uni-ad 广告加载失败 -5005", Toast.LENGTH_SHORT).getParent());
    }

    @Test
    public void dismissAllRemovesEveryToastAtOnce() {
        View first = show("一", Toast.LENGTH_LONG);
        View second = show("二", Toast.LENGTH_SHORT);
        CustomToast.dismissAll("toast");
        assertNull(first.getParent());
        assertNull(second.getParent());
        // Runs past the long span so the removals that show scheduled still run within this test,
        // after dismissAll has already taken the views down.
        idleFor(3500);
    }

    private View show(String message, int duration) {
        CustomToast toast = new CustomToast(activity, "default");
        LinearLayout view = new LinearLayout(activity);
        TextView text = new TextView(activity);
        view.addView(text);
        toast.bindViews(view, text);
        toast.setText(message);
        toast.setDuration(duration);
        toast.setGravity(Gravity.TOP, 10, 20);
        toast.show();
        return view;
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by the span and runs every task that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

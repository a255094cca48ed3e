/*
 * Tests NativeGroMoreSplash against the ad classes under stubs, where every load and render
 * succeeds within the call, so each show reaches its shown status before it returns. Each test
 * gets a fresh activity and a cleared log. The helpers read the activity's content view, the
 * single overlay in it, and the messages logged under the NativeGroMoreSplash tag. getLastStatus
 * is static, so the status carries over from one show to the next within a test.
 */
package com.syvinex.gago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeGroMoreSplashTest {
    /**
     * The status expected for every rejected input; the toast text is this message without its
     * failed: prefix.
     */
    private static final String INVALID = "failed: 穿山甲 Android 应用 ID、开屏广告位 ID 或当前页面无效";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        ShadowLog.clear();
    }

    @Test
    public void showTrimsIdsStartsTheSdkOnceAndShowsTheAdInOneBlackOverlay() {
        // The padded ids check trimming: the request line must log app-1 and slot-1 without
        // spaces. This first show also starts the SDK, so only the prefix of its initialized line
        // is checked.
        NativeGroMoreSplash.show(activity, " app-1 ", " slot-1 ", false);
        List<String> logged = logged();
        assertEquals("request: appId=app-1, slotId=slot-1, mode=gromore", logged.get(0));
        assertTrue(logged.get(1), logged.get(1).startsWith("initialized: "));
        assertEquals("loaded: 穿山甲 Android 开屏广告已加载", logged.get(2));
        assertEquals("shown: 穿山甲 Android 开屏广告已展示", NativeGroMoreSplash.getLastStatus());
        ViewGroup overlay = overlay();
        assertEquals(0xFF000000, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        assertEquals(1, overlay.getChildCount());

        // Cleared so that logged().get(1) indexes this show's lines; the SDK is ready by now, so
        // the initialized line must be its fixed ready text.
        ShadowLog.clear();
        NativeGroMoreSplash.show(activity, "app-1", "slot-1", false);
        assertEquals("initialized: 穿山甲 Android SDK 已就绪", logged().get(1));
        // A repeat show replaces the old overlay rather than stacking a second one: there is still
        // one child, and it is a different view.
        assertEquals(1, content().getChildCount());
        assertTrue(overlay() != overlay);
    }

    @Test
    public void tapOnTheAdReportsAClickAndItsSkipControlClosesTheOverlay() {
        NativeGroMoreSplash.show(activity, "app-1", "slot-1", false);
        // The stub ad view is the overlay's only child and holds the skip control as its first
        // child.
        ViewGroup adView = (ViewGroup) overlay().getChildAt(0);

        adView.performClick();
        assertEquals("clicked: 穿山甲 Android 开屏广告已点击", NativeGroMoreSplash.getLastStatus());
        adView.getChildAt(0).performClick();
        assertEquals("closed: 穿山甲 Android 开屏广告已关闭", NativeGroMoreSplash.getLastStatus());
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void badInputFailsAndRemovesTheOverlayWithAToastOnlyAfterADebugShow() {
        // The debug show comes first because the toast depends on it: the whitespace-only app id
        // below fails with one toast even though its own debug flag is false.
        NativeGroMoreSplash.show(activity, "app-1", "slot-1", true);
        // An app id of only spaces and a tab counts as invalid once trimmed, and it removes the
        // overlay the show before it left.
        NativeGroMoreSplash.show(activity, " \t", "slot-1", false);
        assertEquals(INVALID, NativeGroMoreSplash.getLastStatus());
        assertEquals(0, content().getChildCount());
        assertEquals(INVALID.substring("failed: ".length()), ShadowToast.getTextOfLatestToast());

        // After this non-debug show, neither failing call below toasts, even with debug set, so
        // the total count stays at the one toast from above.
        NativeGroMoreSplash.show(activity, "app-1", "slot-1", false);
        // A null page and a null slot id both give the same invalid status.
        NativeGroMoreSplash.show(null, "app-1", "slot-1", true);
        NativeGroMoreSplash.show(activity, "app-1", null, true);
        assertEquals(INVALID, NativeGroMoreSplash.getLastStatus());
        assertEquals(0, content().getChildCount());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void destroyRemovesTheOverlay() {
        NativeGroMoreSplash.show(activity, "app-1", "slot-1", false);
        NativeGroMoreSplash.destroy();
        assertEquals("destroyed", NativeGroMoreSplash.getLastStatus());
        assertEquals(0, content().getChildCount());
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup overlay() {
        assertEquals(1, content().getChildCount());
        return (ViewGroup) content().getChildAt(0);
    }

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeGroMoreSplash")) {
            messages.add(item.msg);
        }
        return messages;
    }
}

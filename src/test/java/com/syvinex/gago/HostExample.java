/*
 * Runs three pieces once inside one Robolectric activity and prints what each does instead of
 * asserting. The pieces are the splash ad flow through NativeGroMoreSplash, a CustomToast bound to
 * views built here, and the speech calls on IndexKt. Every input comes from a system property with
 * a demo default, so a run can pass values such as -DappId. The splash steps all read the one
 * static status NativeGroMoreSplash keeps. printStatus drains the main looper before reading that
 * status, so each printed line includes work that was posted to the looper.
 */
package com.syvinex.gago;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.toast.CustomToast;
import io.dcloud.uts.UTSCallback;
import uts.sdk.modules.utsIosSpeech.IndexKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The start: does the uni-app host's part once under Robolectric and prints what happens. An
 * example, not a test: Surefire's default run leaves it out; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        String appId = System.getProperty("appId", "demo-app-id");
        String slotId = System.getProperty("slotId", "demo-splash-slot-id");
        // Boolean.parseBoolean gives true only for the text true, in any case, so any other value
        // given for debug turns it off.
        boolean debug = Boolean.parseBoolean(System.getProperty("debug", "true"));
        String toastText = System.getProperty("toastText", "天气已更新");
        String speechText = System.getProperty("speechText", "今天晴，25 度");
        System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity page = Robolectric.setupActivity(Activity.class);

        NativeGroMoreSplash.show(page, appId, slotId, debug);
        printStatus("show");
        ViewGroup content = page.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            // The overlay that show puts into the content view holds the ad view as its first
            // child, and the stub ad holds its skip control as its own first child, which the
            // second click reaches. The child-count guard skips both taps when show added nothing,
            // as after a failure.
            ViewGroup adView = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            adView.performClick();
            printStatus("tap the ad");
            adView.getChildAt(0).performClick();
            printStatus("tap its skip control");
        }
        // The skip tap has already removed the first overlay, so this show starts from an empty
        // content view; destroy then removes the overlay it leaves.
        NativeGroMoreSplash.show(page, appId, slotId, debug);
        printStatus("show again");
        NativeGroMoreSplash.destroy();
        printStatus("destroy");

        CustomToast toast = new CustomToast(page, "default");
        LinearLayout view = new LinearLayout(page);
        TextView text = new TextView(page);
        view.addView(text);
        toast.bindViews(view, text);
        toast.setText(toastText);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 120);
        toast.show();
        // A non-null parent means the toast's root view is still attached, so this line and the
        // one after it show whether dismissAll took the toast down.
        System.out.println("toast on the window: " + (view.getParent() != null));
        // Called right after show, before the looper runs, so the toast's duration cannot have
        // ended; any removal seen next is dismissAll's doing.
        CustomToast.dismissAll("example");
        System.out.println("toast on the window after dismissAll: " + (view.getParent() != null));

        // The callback only prints; the tests expect it to receive failed and a not-supported
        // message on this platform.
        IndexKt.speakIosWeatherByJs(speechText, new UTSCallback() {
            @Override
            public void invoke(Object... args) {
                System.out.println("speech event, message: " + Arrays.toString(args));
            }
        });
        IndexKt.stopIosWeatherByJs();
        System.out.println("speech stopped");
    }

    private static void printStatus(String step) {
        // Runs the tasks that are due on the main looper first, so status changes posted there
        // appear in the printed line.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(step + ": " + NativeGroMoreSplash.getLastStatus());
    }
}

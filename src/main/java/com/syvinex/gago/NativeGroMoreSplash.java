/*
 * Shows a full-screen splash ad from the ad SDK on top of an activity and reports progress as a
 * text status. show checks and trims the ids, then on the UI thread startSdk initializes the SDK
 * if needed and calls loadSplash. loadSplash adds a black overlay container, requests the ad, and
 * shows it in that container once rendering succeeds. Every outcome goes through status or fail,
 * which overwrite lastStatus. A failure, a close, destroy or a new load detach the overlay through
 * removeSplashView. All state is static, so only one overlay and one ad are tracked at a time.
 */
package com.syvinex.gago;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.lang.ref.WeakReference;

public final class NativeGroMoreSplash {
    private static final String TAG = "NativeGroMoreSplash";
    private static final String LIVE_GROMORE_APP_ID = "YOUR_GROMORE_APP_ID";
    private static final String LIVE_GROMORE_SPLASH_SLOT_ID = "YOUR_GROMORE_SPLASH_SLOT_ID";
    private static final String LIVE_PANGLE_FALLBACK_SLOT_ID = "YOUR_PANGLE_FALLBACK_SLOT_ID";

    /**
     * Weak so a finished activity can still be collected; fail and destroy fall back to clearing
     * fields when it is gone.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);
    private static FrameLayout splashContainer;
    private static CSJSplashAd splashAd;
    /**
     * Volatile so a status poll from any thread sees the latest value; it holds "state: message"
     * text.
     */
    private static volatile boolean debugEnabled;
    private static volatile String lastStatus = "idle";

    private NativeGroMoreSplash() {
    }

    public static void show(Activity activity, String appId, String slotId, boolean debug) {
        // fail runs before activityRef is replaced, so it acts on the activity from the previous
        // call, if that activity is still alive.
        if (activity == null || isBlank(appId) || isBlank(slotId)) {
            fail("穿山甲 Android 应用 ID、开屏广告位 ID 或当前页面无效");
            return;
        }
        activityRef = new WeakReference<Activity>(activity);
        debugEnabled = debug;
        lastStatus = "starting";
        // Surrounding spaces are dropped, so " 123 " becomes "123" for both the SDK and the
        // mediation check in loadSplash.
        final String normalizedAppId = appId.trim();
        final String normalizedSlotId = slotId.trim();
        Log.i(TAG, "request: appId=" + normalizedAppId +
                ", slotId=" + normalizedSlotId +
                ", mode=gromore");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startSdk(activity, normalizedAppId, normalizedSlotId, debug);
            }
        });
    }

    public static void destroy() {
        Activity activity = activityRef.get();
        // The activity is gone, so the fields are just dropped here, on the caller's thread, and
        // lastStatus is left unchanged.
        if (activity == null) {
            splashContainer = null;
            splashAd = null;
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeSplashView();
                lastStatus = "destroyed";
            }
        });
    }

    public static String getLastStatus() {
        return lastStatus;
    }

    private static void startSdk(final Activity activity, final String appId, final String slotId, boolean debug) {
        // On a later show the SDK is already ready, so init is skipped and the appId only feeds
        // the mediation check in loadSplash.
        if (TTAdSdk.isSdkReady()) {
            status("initialized", "穿山甲 Android SDK 已就绪");
            loadSplash(activity, appId, slotId);
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName("示例天气")
                .debug(debug)
                .useMediation(true)
                .supportMultiProcess(false)
                .allowShowNotify(true)
                .build();
        // This uses the application context, so the SDK is not tied to this activity. loadSplash
        // moves to the UI thread itself, because these callbacks do not fix a thread.
        TTAdSdk.init(activity.getApplicationContext(), config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                status("initialized", "穿山甲 Android SDK 7.4.2.1 初始化成功");
                loadSplash(activity, appId, slotId);
            }

            @Override
            public void fail(int code, String message) {
                // The name is qualified because the unqualified fail here would resolve to this
                // callback's own fail(int, String).
                NativeGroMoreSplash.fail("穿山甲 Android SDK 初始化失败 (" + code + "): " + message);
            }
        });
    }

    private static void loadSplash(final Activity activity, final String appId, final String slotId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A previous overlay is removed first, so repeated calls never stack containers.
                removeSplashView();
                final FrameLayout container = new FrameLayout(activity);
                container.setBackgroundColor(Color.BLACK);
                // The high elevation draws the overlay above the activity's existing content
                // views, which sit in the same parent.
                container.setElevation(1000f);
                ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                activity.addContentView(container, containerParams);
                splashContainer = container;

                AdSlot.Builder builder = new AdSlot.Builder()
                        .setCodeId(slotId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920);
                // A pangle fallback request is attached only when both trimmed ids equal the
                // built-in app and splash-slot constants. The empty braces create an anonymous
                // subclass.
                if (LIVE_GROMORE_APP_ID.equals(appId) && LIVE_GROMORE_SPLASH_SLOT_ID.equals(slotId)) {
                    MediationSplashRequestInfo requestInfo = new MediationSplashRequestInfo(
                            "pangle",
                            LIVE_PANGLE_FALLBACK_SLOT_ID,
                            LIVE_GROMORE_APP_ID,
                            ""
                    ) {
                    };
                    builder.setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMediationSplashRequestInfo(requestInfo)
                            .build());
                }
                AdSlot slot = builder.build();

                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // The trailing 5000 is the load timeout handed to the SDK, in milliseconds.
                adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
                        // A successful load only records status; display waits for
                        // onSplashRenderSuccess.
                        status("loaded", "穿山甲 Android 开屏广告已加载");
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        fail(errorText("穿山甲 Android 开屏广告加载失败", error));
                    }

                    @Override
                    public void onSplashRenderSuccess(final CSJSplashAd ad) {
                        splashAd = ad;
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                status("shown", "穿山甲 Android 开屏广告已展示");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                status("clicked", "穿山甲 Android 开屏广告已点击");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int reason) {
                                status("closed", "穿山甲 Android 开屏广告已关闭");
                                // The ad object is released along with the container; nothing
                                // further is called on it.
                                removeSplashView();
                            }
                        });
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If destroy, fail or a newer load has replaced or cleared the
                                // container, the stale ad is not shown into a detached view.
                                if (splashContainer == container) {
                                    ad.showSplashView(container);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        fail(errorText("穿山甲 Android 开屏广告渲染失败", error));
                    }
                }, 5000);
            }
        });
    }

    /**
     * Detaches the overlay only when it still has a ViewGroup parent. Both fields are nulled
     * either way, so a second call does nothing more.
     */
    private static void removeSplashView() {
        FrameLayout container = splashContainer;
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        splashContainer = null;
        splashAd = null;
    }

    private static String errorText(String prefix, CSJAdError error) {
        // For prefix "P", code 2 and message "x", the result is "P (2): x". A null error yields
        // just "P".
        return error == null ? prefix : prefix + " (" + error.getCode() + "): " + error.getMsg();
    }

    private static void status(String status, String message) {
        lastStatus = status + ": " + message;
        Log.i(TAG, lastStatus);
    }

    /**
     * The status is set right away on the calling thread. Removing the view and the toast are
     * posted to the UI thread.
     */
    private static void fail(final String message) {
        lastStatus = "failed: " + message;
        Log.e(TAG, lastStatus);
        Activity activity = activityRef.get();
        if (activity == null) {
            splashContainer = null;
            splashAd = null;
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeSplashView();
                // The toast appears only if the latest show call passed debug true.
                if (debugEnabled) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private static boolean isBlank(String value) {
        // Null, "" and "   " all count as blank.
        return value == null || value.trim().isEmpty();
    }
}

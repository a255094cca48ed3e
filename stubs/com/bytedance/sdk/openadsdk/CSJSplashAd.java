// Stand-in for the Pangle/GroMore ad SDK (an ad service no registry serves): only what
// NativeGroMoreSplash calls. It serves a splash ad for every request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class CSJSplashAd {
    /** The close type reported when the user taps the skip control. */
    public static final int CLOSE_TYPE_SKIP = 1;

    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        listener = splashAdListener;
    }

    /**
     * Puts a plain ad view (one solid colour) into the container, with a skip control at its top
     * right. A tap on the ad reports a click; a tap on the skip control reports a close.
     */
    public void showSplashView(ViewGroup container) {
        Context context = container.getContext();
        FrameLayout adView = new FrameLayout(context);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setOnClickListener(view -> listener.onSplashAdClick(this));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(0xFFFFFFFF);
        skip.setBackgroundColor(0xFF424242);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(view -> listener.onSplashAdClose(this, CLOSE_TYPE_SKIP));
        adView.addView(skip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This stub reports the show at once and closes only on a skip tap, unlike the SDK's
        // splash, which also closes when its countdown ends.
        listener.onSplashAdShow(this);
    }
}

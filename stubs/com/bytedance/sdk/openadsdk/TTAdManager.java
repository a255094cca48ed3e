// Stand-in for the Pangle/GroMore ad SDK (an ad service no registry serves): only what
// NativeGroMoreSplash calls. It serves a splash ad for every request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    /** Every load succeeds and renders at once. */
    public TTAdNative createAdNative(Context context) {
        // Ignores the slot and the timeout, unlike the SDK's network load.
        return (slot, listener, timeout) -> {
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        };
    }
}

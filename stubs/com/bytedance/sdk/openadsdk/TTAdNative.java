// Stand-in for the Pangle/GroMore ad SDK (an ad service no registry serves): only what
// NativeGroMoreSplash calls. It serves a splash ad for every request.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);
}

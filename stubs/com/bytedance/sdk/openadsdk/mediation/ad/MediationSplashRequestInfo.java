// Stand-in for the Pangle/GroMore ad SDK (an ad service no registry serves): only what
// NativeGroMoreSplash calls. It serves a splash ad for every request.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** The fallback ad network to ask when mediation finds no fill. */
public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String adnSlotId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}

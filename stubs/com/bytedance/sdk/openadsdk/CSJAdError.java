// Stand-in for the Pangle/GroMore ad SDK (an ad service no registry serves): only what
// NativeGroMoreSplash calls. It serves a splash ad for every request.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

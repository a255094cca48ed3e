/*
 * Stub speech controls for non-iOS builds, with JS-facing wrappers that adapt a UTSCallback into
 * the speak listener.
 */
package uts.sdk.modules.utsIosSpeech

import io.dcloud.uts.UTSCallback

// Speech is only available on iOS; other platforms report failure immediately.
val speakIosWeather: (text: String, onEvent: (event: String, message: String) -> Unit) -> Unit = { _, onEvent ->
    onEvent("failed", "当前平台不支持 iOS 系统语音")
}

val stopIosWeather: () -> Unit = {
}

fun speakIosWeatherByJs(text: String, callback: UTSCallback) {
    // Caches a lambda that forwards to callback.invoke in fnJS on first use, so repeated calls
    // reuse one listener.
    speakIosWeather(text, (if (callback.fnJS != null) callback.fnJS else {
        callback.fnJS = fun(event: String, message: String) {
            callback.invoke(event, message)
        }
        callback.fnJS
    }) as (event: String, message: String) -> Unit)
}

fun stopIosWeatherByJs() {
    stopIosWeather()
}

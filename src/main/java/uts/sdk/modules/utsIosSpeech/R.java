package uts.sdk.modules.utsIosSpeech;

public final class R {

    private R() { }

}

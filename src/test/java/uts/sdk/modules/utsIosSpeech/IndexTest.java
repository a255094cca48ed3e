/*
 * Checks that speakIosWeatherByJs reports failure through the callback on this platform, once per
 * call, with failed and a not-supported message. It also checks that the second call reuses the
 * wrapper stored in the callback's fnJS instead of making a new one. This is plain JUnit and does
 * not run under Robolectric.
 */
package uts.sdk.modules.utsIosSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.dcloud.uts.UTSCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexTest {
    @Test
    public void speakReportsFailureThroughOneStoredWrapper() {
        List<List<Object>> events = new ArrayList<>();
        UTSCallback callback = new UTSCallback() {
            @Override
            public void invoke(Object... args) {
                events.add(Arrays.asList(args));
            }
        };

        IndexKt.speakIosWeatherByJs("今天晴", callback);
        Object wrapper = callback.getFnJS();
        IndexKt.speakIosWeatherByJs("明天雨", callback);

        assertSame(wrapper, callback.getFnJS());
        List<Object> failed = Arrays.asList("failed", "当前平台不支持 iOS 系统语音");
        assertEquals(Arrays.asList(failed, failed), events);
    }
}

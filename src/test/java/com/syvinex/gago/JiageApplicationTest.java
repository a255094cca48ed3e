/*
 * Checks that JiageApplication's attachBaseContext empties the three listed preference files and
 * leaves any other file alone. Each file gets one entry first, then a new JiageApplication is
 * attached to the Robolectric application's base context, and the files are read again.
 */
package com.syvinex.gago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JiageApplicationTest {
    @Test
    public void startEmptiesTheLegacyUniAdPreferencesOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class the manifest names, so this also checks that
        // JiageApplication is that class.
        assertTrue(app instanceof JiageApplication);
        String[] legacy = {"_adio.dcloud.feature.ad.dcloud.ADHandler", "_s_c_a_r", "dc_ad_type_key"};
        for (String name : legacy) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        }
        SharedPreferences other = app.getSharedPreferences("other", Context.MODE_PRIVATE);
        other.edit().putString("k", "v").commit();

        // A new instance is needed because a ContextWrapper takes a base context only once; it
        // sees the same files because it shares the same base context.
        new JiageApplication().attachBaseContext(app.getBaseContext());

        for (String name : legacy) {
            assertTrue(name, app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().isEmpty());
        }
        assertEquals("v", other.getString("k", null));
    }
}

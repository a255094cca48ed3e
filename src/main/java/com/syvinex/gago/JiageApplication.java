/*
 * Empties three named preference files on every process start, before the DCloud application base
 * setup runs.
 */
package com.syvinex.gago;

import android.content.Context;

import io.dcloud.application.DCloudApplication;

public final class JiageApplication extends DCloudApplication {
    private static final String[] LEGACY_UNI_AD_PREFERENCES = {
            "_adio.dcloud.feature.ad.dcloud.ADHandler",
            "_s_c_a_r",
            "dc_ad_type_key"
    };

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before super, so the parent class never sees the old values.
        clearLegacyUniAdState(base);
        super.attachBaseContext(base);
    }

    private static void clearLegacyUniAdState(Context context) {
        for (String preferenceName : LEGACY_UNI_AD_PREFERENCES) {
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}

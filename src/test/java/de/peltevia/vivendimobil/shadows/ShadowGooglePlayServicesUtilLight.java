package de.peltevia.vivendimobil.shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the Play services availability check: the test device has no Play
 * services app (Robolectric has no Play Store), so the check answers SERVICE_MISSING as it does on
 * such a device, instead of first asking the manifest for the Play services version that only a
 * merged build's manifest declares. Needs {@code instrumentedPackages = "com.google.android.gms.common"}.
 */
@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SERVICE_MISSING;
    }
}

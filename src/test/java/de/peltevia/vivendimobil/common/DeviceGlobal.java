package de.peltevia.vivendimobil.common;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import de.peltevia.vivendimobil.shadows.FakeAndroidKeyStore;

/**
 * The app's Application as a device starts it. Before Application.onCreate a device has its
 * "AndroidKeyStore" (the secure preferences need it from Global.onCreate's first lines on) and has
 * run the manifest's androidx.startup provider (WorkManager, which the speech SDK's start uses);
 * Robolectric has neither, so both are put in place first. The build has no Firebase project (its
 * google-services settings are the maker's), so the device's user has switched crash reports and
 * usage statistics off, as the options screen lets them.
 */
public class DeviceGlobal extends Global {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        getSharedPreferences("UserData", MODE_PRIVATE).edit()
                .putBoolean("NG_FehlerBugSense", false)
                .putBoolean("NG_EventBerichtBugSense", false)
                .commit();
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        super.onCreate();
    }
}

package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppHelper;
import unnamed.UserPreferenceStore;

/**
 * The app info as the dashboard's "Info" action opens it: the version and the device (profile id
 * and device id) are shown (not the emulators' SQL scripts), and the crash-report switch shows and
 * stores the user's choice.
 */
public class AppInfoTest extends KlientTestBase {

    private static String valueOf(View labelInfo) {
        return ((TextView) labelInfo.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void theInfoShowsVersionAndDeviceAndStoresTheCrashReportSwitch() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_info);
        AppInfo info = openStarted(dashboard, AppInfo.class);

        String version = ((TextView) info.findViewById(R.id.app_version)).getText().toString();
        assertTrue(version, version.startsWith(info.getString(R.string.app_name)) && version.contains(String.valueOf(AppHelper.getVersion())));
        assertEquals("1001", valueOf(info.findViewById(R.id.app_info_imei)));
        assertFalse("a device id", android.text.TextUtils.isEmpty(AppHelper.deviceId));
        assertEquals(AppHelper.deviceId, valueOf(info.findViewById(R.id.app_info_bugreport_device_id)));
        // the SQL scripts are offered on emulators only
        assertEquals(View.GONE, info.findViewById(R.id.app_info_databaseimport).getVisibility());

        // the user's options have crash reports off; the switch shows it, and switching it on stores it
        assertFalse(info.reportErrorSwitch.getChecked());
        sized(info.reportErrorSwitch).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserPreferenceStore.getUserBooleanOrTrue(Global.appContext, "NG_FehlerBugSense"));
    }
}

/*
 * Reads the sync settings from DeviceConfig entries in the katalog filter. It maps stored
 * character codes to send and receive modes, finds proxy URLs with a fallback to user preferences,
 * gives the scheduled receive time, checks for HTTPS and decides whether a data reset is needed.
 * The disabled instance flag forces local send mode 1 and turns sending off.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public final class SyncSettingsHelper extends ObjectPermissionChecker {
    public boolean disabled;

    public static int getSendSyncMode() {
        // Returns the stored number as is, with 10 passed as the default, unlike getSendModeLocal,
        // which maps a character code.
        return AppServices.katalogFilter.getNum1(DeviceConfig.Sync_Send_Mode, 10);
    }

    public final int getSendModeLocal() {
        if (!this.disabled) {
            // Code 50 maps to 2 and 63 to 3; any other code, including the default 49, gives 1.
            int i = AppServices.katalogFilter.getCharCode(DeviceConfig.Sync_Send_Mode, 49);
            if (i == 50) {
                return 2;
            }
            if (i == 63) {
                return 3;
            }
        }
        return 1;
    }

    public static int getReceiveSyncMode() {
        // Code 48 maps to 2 and 57 to 3; every other code, including the default 47, gives 1.
        int i = AppServices.katalogFilter.getCharCode(DeviceConfig.Sync_Receive_Mode, 47);
        if (i == 48) {
            return 2;
        }
        if (i == 57) {
            return 3;
        }
        return 1;
    }

    /**
     * The config value wins; if it is empty, the user preference is used. If both are empty, the
     * original config value is returned, which can be empty or null.
     */
    public static String getProxyUrl1() {
        String url = AppServices.katalogFilter.getStr1(DeviceConfig.VXProxyUrl1);
        if (TextUtils.isEmpty(url)) {
            String userString = UserPreferenceStore.getUserString(Global.appContext, "NG_WebServer1");
            return !TextUtils.isEmpty(userString) ? userString : url;
        }
        return url;
    }

    public static String getProxyUrl2() {
        String url = AppServices.katalogFilter.getStr1(DeviceConfig.VXProxyUrl2);
        if (TextUtils.isEmpty(url)) {
            String userString = UserPreferenceStore.getUserString(Global.appContext, "NG_WebServer2");
            return !TextUtils.isEmpty(userString) ? userString : url;
        }
        return url;
    }

    /**
     * Returns null unless the receive mode is 2; a missing entry or empty Str1 falls back to
     * "02:00".
     */
    public static MyDateTime getReceiveTime() {
        if (getReceiveSyncMode() != 2) {
            return null;
        }
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.Sync_Receive_Mode);
        String timeText = (config == null || TextUtils.isEmpty(config.Str1)) ? "02:00" : config.Str1;
        MyDateTime myDateTime = new MyDateTime();
        myDateTime.parseTime(timeText);
        return myDateTime;
    }

    public static boolean isHttpsProxy() {
        String proxyUrl1 = getProxyUrl1();
        String proxyUrl2 = getProxyUrl2();
        if (TextUtils.isEmpty(proxyUrl1)) {
            return proxyUrl2.toLowerCase().startsWith("https://");
        }
        return TextUtils.isEmpty(proxyUrl2) ? proxyUrl1.toLowerCase().startsWith("https://") : proxyUrl1.toLowerCase().startsWith("https://") && proxyUrl2.toLowerCase().startsWith("https://");
    }

    /**
     * A reset is needed when a core table is empty, or a module-dependent table is empty while its
     * module flag is set, or a DATA_RESET_SCHEDULED value exists in the hash filter.
     */
    public static boolean isDataResetNeeded() {
        return AppServices.listSelectFilter.dao.count(null, null) <= 0 || AppServices.katalogFilter.dao.count(null, null) <= 0 || (AppContext.serviceCatalogModule.isFlagSet() && AppServices.LeistungRepository.dao.count(null, null) <= 0) || ((AppContext.planningMeasuresModule.isFlagSet() && AppServices.dateiGroupFilter.dao.count(null, null) <= 0) || AppServices.hashFilter.getSerializableValue("DATA_RESET_SCHEDULED") != null);
    }

    /**
     * Sending is on only for local send mode 2 or 3, never while disabled.
     */
    public final boolean isSendingEnabled() {
        if (this.disabled) {
            return false;
        }
        int sendModeLocal = getSendModeLocal();
        return sendModeLocal == 2 || sendModeLocal == 3;
    }

    public SyncSettingsHelper(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }
}

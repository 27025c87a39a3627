/*
 * Schedules, detects and performs a wipe of locally stored client data. scheduleDataReset queues a
 * delayed worker and stores the due date under NG_ResetDeviceData. checkResetDue reads that date
 * back and may call resetDeviceData, which clears the session and client records and then sets
 * DATA_RESET_SCHEDULED. While that flag is true, later checks do nothing.
 */
package unnamed;

import android.app.NotificationManager;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.retrofit.workmanager.DeviceResetSchedulingWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public abstract class DeviceResetHelper {
    public static void checkResetDue() {
        AppStateStore appStateStore = AppServices.hashFilter;
        Boolean scheduled = (Boolean) appStateStore.getSerializableValue("DATA_RESET_SCHEDULED");
        // A missing flag counts as not yet reset, so the stored date is still evaluated.
        if (scheduled == null || !scheduled.booleanValue()) {
            MyDateTimeSeconds dateTime = MyDateTimeSeconds.getCurrentDateTime();
            MyDateTimeSeconds resetDate = new MyDateTimeSeconds(appStateStore.getTypedValue("NG_ResetDeviceData", String.class));
            // Nothing happens when MyDateTime.isNullOrEmpty reports the stored date as unset;
            // otherwise the reset runs when the current time's beforeTime check against that date
            // passes.
            if (!MyDateTime.isNullOrEmpty(resetDate) && dateTime.beforeTime(resetDate)) {
                resetDeviceData();
            }
        }
    }

    public static void resetDeviceData() {
        AppHelpers.logUserAction("Auto-Delete");
        AutoLogoutManager.clearCurrentUserData();
        AppStateStore appStateStore = AppServices.hashFilter;
        appStateStore.removeValue("CurrentMitarbeiter");
        appStateStore.removeValue("MESSAGES");
        AppUtils.clearWebSession();
        ((NotificationManager) Global.appContext.getSystemService("notification")).cancelAll();
        // Overwrite every client and its address with a copy that keeps only the ids
        Iterator it = ((ArrayList<Klient>) AppServices.contactFilter.loadAllWithAddresses(true)).iterator();
        while (it.hasNext()) {
            // Each loaded client needs a non-null Adresse1, and a new Klient must create its own
            // Adresse1, or the id copies below throw NullPointerException.
            Klient klient = (Klient) it.next();
            Klient emptyKlient = new Klient();
            emptyKlient.externalId = klient.externalId;
            emptyKlient.setExtId(klient.getExtId());
            emptyKlient.Adresse1.externalId = klient.Adresse1.externalId;
            AppServices.contactFilter.updateLocal(emptyKlient);
            ObjectDB emptyAddress = new Adresse();
            ObjectDB oldAddress = klient.Adresse1;
            emptyAddress.externalId = oldAddress.externalId;
            emptyAddress.setExtId(oldAddress.getExtId());
            DaoHolderMain.klientAdresseDao.update(emptyAddress);
        }
        ArrayList<String> types = new ArrayList<>();
        types.add("Klient");
        // Deletes every row in the leistung table whose Type column equals Klient; the list
        // becomes the bound arguments for the single placeholder.
        AppServices.leistungFilter.dao.deleteWhere("Type=?", types.toArray(new String[types.size()]));
        AutoLogoutManager.sendLogoutBroadcast(Global.appContext);
        // This is set last, so if any earlier step throws, the flag stays unset and the next
        // checkResetDue tries again.
        AppServices.hashFilter.setValue("DATA_RESET_SCHEDULED", Boolean.TRUE);
    }

    public static void scheduleDataReset() {
        DeviceConfig deviceConfig = AppServices.katalogFilter.getConfig(DeviceConfig.ExportZeitraum);
        // 30 days applies when the ExportZeitraum entry is missing or its Str1 is empty, and it is
        // also handed to parseIntOr as the fallback.
        int days = 30;
        if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.Str1)) {
            days = AppHelper.parseIntOr(30, deviceConfig.Str1);
        }
        // A day count of zero or less turns the reset off: no worker is queued and the stored date
        // stays as it was.
        if (days <= 0) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeviceResetSchedulingWorker.class).setInitialDelay(days, TimeUnit.DAYS).build();
        // REPLACE keeps a single pending data_reset job, and calling again restarts the delay;
        // with days = 14 the worker runs 14 days after this call.
        WorkManager.getInstance(Global.appContext).enqueueUniqueWork("data_reset", ExistingWorkPolicy.REPLACE, request);
        MyDateTimeSeconds dateTime = MyDateTimeSeconds.getCurrentDateTime();
        dateTime.addDays(days);
        // Stores now plus the same day count as an ISO 8601 string, which is the value
        // checkResetDue later parses.
        AppServices.hashFilter.setValue("NG_ResetDeviceData", TextFormatUtils.formatIso8601(dateTime, true));
    }
}

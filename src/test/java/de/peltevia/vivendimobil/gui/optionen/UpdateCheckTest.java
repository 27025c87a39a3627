package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.worker.DownloadMobilUpdateWorker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import org.junit.Test;

/**
 * The update check as the app info's "load update" button runs it: the server (GET device) names
 * a newer version with its download address, and the download of the package is queued
 * (DownloadMobilUpdateWorker, run once the device is online).
 */
public class UpdateCheckTest extends SettingsTestBase {

    @Test
    public void aNewerVersionIsQueuedForDownload() throws Exception {
        restartBackend(seed -> {
            JsonObject device = seed.getAsJsonObject("get").getAsJsonObject("device");
            device.addProperty("DownloadUrl", "https://downloads.example/update/VivendiMobil.apk");
            device.addProperty("VersionString", "99.1.0");
            device.addProperty("Version", 99010);
        });
        AppInfo info = openAppInfo();

        ((LabelButton) info.findViewById(R.id.app_info_install_update_load)).button.performClick();
        runUntil("the download is queued", () -> !downloads().isEmpty());

        List<WorkInfo> queued = downloads();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
    }

    static List<WorkInfo> downloads() {
        try {
            return WorkManager.getInstance(ApplicationProvider.getApplicationContext())
                    .getWorkInfosForUniqueWork("DownloadMobilUpdateWorker").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import androidx.work.WorkInfo;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.push.BackgroundTestBase;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import unnamed.AppHelpers;
import unnamed.AppServices;

/**
 * The update's download: the server (GET device) names a newer version whose package it offers
 * under its own address; once the device is online the queued DownloadMobilUpdateWorker loads the
 * package from the stand-in into the update folder and marks the update as downloaded.
 */
public class UpdateDownloadTest extends SettingsTestBase {

    @Test
    public void theNewVersionIsDownloaded() throws Exception {
        restartBackend(seed -> {
            JsonObject device = seed.getAsJsonObject("get").getAsJsonObject("device");
            device.addProperty("DownloadUrl", "download/VivendiMobil-99.1.0.apk");
            device.addProperty("VersionString", "99.1.0");
            device.addProperty("Version", 99010);
        });
        byte[] apk = new byte[70_000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
        File offered = new File(temp.getRoot(), "backend-changed/download/VivendiMobil-99.1.0.apk");
        offered.getParentFile().mkdirs();
        Files.write(offered.toPath(), apk);
        AppInfo info = openAppInfo();

        ((LabelButton) info.findViewById(R.id.app_info_install_update_load)).button.performClick();
        runUntil("the download is queued", () -> !UpdateCheckTest.downloads().isEmpty());
        BackgroundTestBase.online();
        runUntil("the download ended", () -> {
            List<WorkInfo> work = UpdateCheckTest.downloads();
            return !work.isEmpty() && work.get(0).getState().isFinished();
        });

        assertEquals(WorkInfo.State.SUCCEEDED, UpdateCheckTest.downloads().get(0).getState());
        VivendiUpdate update = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);
        assertEquals(VivendiUpdate.DOWLOAD_END, update.State);
        assertEquals(AppHelpers.getUpdateUrl() + "VivendiMobil-99.1.0.apk", update.getDownloadFilePath());
        assertArrayEquals(apk, Files.readAllBytes(new File(update.getDownloadFilePath()).toPath()));
    }
}

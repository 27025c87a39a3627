package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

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
        // the device is online: the download's network constraint is met
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        runUntil("the download waits for the network", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        Network network = ShadowNetwork.newInstance(1);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED}) {
            shadowOf(online).addCapability(capability);
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, online);
            callback.onBlockedStatusChanged(network, false);
        }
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

package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.receiver.NotificationReceiver;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;

import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AesCrypto;
import unnamed.AppFileUtils;

/**
 * The background components' steps: a synced device with a logged-in user, push payloads
 * encrypted as the server sends them (AES with md5 of the sync password), and the work that the
 * components enqueue, run by WorkManager.
 */
public abstract class BackgroundTestBase extends KlientTestBase {

    /** The payload as the server puts it into a push's Text1: base64(AES(json)), keyed by md5(SyncPWD). */
    public static String pushPayload(Object value, String syncPassword) {
        byte[] key = AppFileUtils.md5Hex(syncPassword.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        byte[] json = new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(AesCrypto.crypt(Cipher.ENCRYPT_MODE, key, json), Base64.NO_WRAP);
    }

    /** The work enqueued for the worker class (WorkManager tags each request with its class name). */
    public static List<WorkInfo> workOf(Class<?> worker) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        return WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get();
    }

    /** Waits until the one work request of the worker class has finished; returns its state. */
    public static WorkInfo.State awaitWork(Class<?> worker) throws Exception {
        runUntil(worker.getSimpleName() + " ran", () -> {
            try {
                List<WorkInfo> infos = workOf(worker);
                return infos.size() == 1 && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<WorkInfo> infos = workOf(worker);
        assertEquals(1, infos.size());
        return infos.get(0).getState();
    }

    /**
     * Android makes a new manifest receiver for each broadcast; Robolectric keeps the one instance it
     * made at the start, and the worker's two ordered broadcasts (chat, then message) sent back to back
     * overwrite each other's pending result in it. One NotificationReceiver per action, with the
     * manifest's filter (priority -1), stands in for the instance of each broadcast.
     */
    public static void perBroadcastReceivers() {
        Application app = ApplicationProvider.getApplicationContext();
        for (String action : new String[]{"connext.intent.action.CHAT", "connext.intent.action.NACHRICHT"}) {
            for (BroadcastReceiver shared : shadowOf(app).getReceiversForIntent(new Intent(action))) {
                if (shared instanceof NotificationReceiver) app.unregisterReceiver(shared);
            }
        }
        for (String action : new String[]{"connext.intent.action.CHAT", "connext.intent.action.NACHRICHT"}) {
            IntentFilter filter = new IntentFilter(action);
            filter.setPriority(-1);
            ContextCompat.registerReceiver(app, new NotificationReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /** The device goes online: the network constraint of the work waiting for it is met. */
    public static void online() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        MasterSyncTestBase.runUntil("the work waits for the network", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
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
    }
}

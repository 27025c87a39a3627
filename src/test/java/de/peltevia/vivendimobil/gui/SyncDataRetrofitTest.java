package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppServices;

/**
 * The master sync of a configured device: the sync button opens the sync screen, which fetches the
 * users and the master data from the server and stores them through the app's DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitTest extends MasterSyncTestBase {

    @Test
    public void theSyncButtonStoresTheServersUsersAndMasterData() throws Exception {
        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);

        Map<String, Benutzer> users = new HashMap<>();
        for (Object b : DaoHolderMain.benutzerDao.findAll()) {
            users.put(((Benutzer) b).Benutzer, (Benutzer) b);
        }
        assertEquals(users.keySet().toString(), 2, users.size());
        assertEquals("d93591bdf7860e1e4ee2fca799911215", users.get("pflege").Pin);
        assertEquals("Dora", users.get("demo").Vorname);
        assertEquals(81, DaoHolderMain.benutzerRechtDao.count(null, null));
        List<String> staff = new ArrayList<>();
        for (Object m : DaoHolderMain.mitarbeiterDao.findAll()) {
            staff.add(((Mitarbeiter) m).Name);
        }
        assertTrue(staff.toString(), staff.contains("Demo") && staff.contains("Pflege"));
        Map<String, Klient> clients = new HashMap<>();
        for (Object k : DaoHolderMain.klientDao.findAll()) {
            clients.put(((Klient) k).Name, (Klient) k);
        }
        assertEquals(clients.keySet().toString(), 3, clients.size());
        assertEquals(1938, clients.get("Albers").Geburtsdatum.Year);
        List<String> vitals = new ArrayList<>();
        for (Object v : DaoHolderMain.vitalwertDao.findAll()) {
            vitals.add(((Vitalwert) v).Wert);
        }
        assertEquals(Arrays.asList("130/80", "180"), vitals);
        List<String> reports = new ArrayList<>();
        for (Object r : DaoHolderMain.pflegeberichtDao.findAll()) {
            reports.add(((Pflegebericht) r).Eintrag);
        }
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), reports);
        // the server's device configuration: the client module and the server's address
        assertTrue(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Klienten, false));
        assertEquals(serverUrl(), AppServices.katalogFilter.getStr1(DeviceConfig.VXProxyUrl1));
        assertEquals("100%", ((TextView) sync.findViewById(R.id.sync_data_percent)).getText().toString());
        // OK closes the finished sync screen
        ViewGroup bottomBar = sync.findViewById(R.id.bottom_bar);
        bottomBar.getChildAt(bottomBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sync.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
    }
}

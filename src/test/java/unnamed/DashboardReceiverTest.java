package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.sitzung.KlientBewilligungen;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The dashboard's DashboardReceiver for UNREAD_ITEMS_UPDATE: on a dashboard that lists the clients (the seed's
 * ambulant device 1002, option 249) the clients' alarm counts load once and further loads wait (loadPending) until
 * an item is read and the app broadcasts UNREAD_ITEMS_UPDATE (ReadStateManager, KlientBerichte, KlientMedikamente):
 * the receiver lets the next load run. The rows carry their info chips (option 87): Albers' shows that her approval
 * ends (option 171, within its 30 days: the seed's end, served as tomorrow), and a tap on it opens the approvals. On a
 * phone held upright the list's own sync button (SyncButtonVisibility's second) starts the sync. (Its
 * other kind, for USER_SETTINGS_LOADED, acts only on a dashboard with a filter bar, which MainFrmDashboard never
 * sets up.)
 */
public class DashboardReceiverTest extends KlientTestBase {

    @Test
    @Config(qualifiers = "port")
    public void aReadItemLetsTheAlarmCountsLoadAgain() throws Exception {
        restartBackend(seed -> {
            // without the childcare's weekly care (option 195) the rows are the dashboard's own client rows
            for (com.google.gson.JsonElement option : seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs"))
                if (option.getAsJsonObject().get("OptionType").getAsInt() == 195) option.getAsJsonObject().addProperty("Aktiv", 0);
        });
        MainFrmDashboard dashboard = syncedDashboardLoggedIn("sync-1002");
        assertTrue("the counts are loading, further loads wait", dashboard.klientAdapter.loadPending);
        // the list's row shows the client's name beside the favourite star
        KlientListViewHolder row = (KlientListViewHolder) dashboard.klientRecycler.findViewHolderForAdapterPosition(0);
        assertTrue(sized(row.titleView).getText().toString().contains("Albers"));
        sized(row.photoView);

        dashboard.sendBroadcast(new Intent("UNREAD_ITEMS_UPDATE").setPackage(dashboard.getPackageName()));
        idle();
        assertFalse(dashboard.klientAdapter.loadPending);

        // the dashboard as it shows after the login: the row's info chips (option 87) tell that Albers' approval ends
        // within the 30 days of option 171, and her chip opens the approvals
        dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        idle();
        KlientListViewHolder albers = (KlientListViewHolder) dashboard.klientRecycler.findViewHolderForAdapterPosition(0);
        MasterSyncTestBase.runUntil("the chips loaded", () -> albers.infoChips.findChip(KlientInfoChipTyp.Bewilligung) != null);
        KlientInfoChip chip = albers.infoChips.findChip(KlientInfoChipTyp.Bewilligung);
        assertEquals("Bewilligung bis " + java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                sized(chip).getText().toString());
        MasterSyncTestBase.tap(chip);
        MasterSyncTestBase.awaitStarted(dashboard, KlientBewilligungen.class);

        // on a phone held upright the sync button shows above the client list, and it starts the sync
        MasterSyncTestBase.tap(dashboard.findViewById(R.id.mainfrm_content_klienten).findViewById(R.id.mainfrm_action_sync));
        MasterSyncTestBase.awaitStarted(dashboard, SyncDataRetrofit.class);
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;

import org.junit.Test;

/**
 * The dashboard's DashboardReceiver for UNREAD_ITEMS_UPDATE: on a dashboard that lists the clients (device option
 * 249) the clients' alarm counts load once and further loads wait (loadPending) until an item is read and the app
 * broadcasts UNREAD_ITEMS_UPDATE (ReadStateManager, KlientBerichte, KlientMedikamente): the receiver lets the next
 * load run. (Its other kind, for USER_SETTINGS_LOADED, acts only on a dashboard with a filter bar, which
 * MainFrmDashboard never sets up.)
 */
public class DashboardReceiverTest extends KlientTestBase {

    @Test
    public void aReadItemLetsTheAlarmCountsLoadAgain() throws Exception {
        restartBackend(seed -> {
            seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs").add(
                    JsonParser.parseString("{\"Id\": 6740, \"OptionType\": 249, \"Aktiv\": 1, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"\"}"));
            // without the childcare's weekly care (option 195) the rows are the dashboard's own client rows
            for (com.google.gson.JsonElement option : seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs"))
                if (option.getAsJsonObject().get("OptionType").getAsInt() == 195) option.getAsJsonObject().addProperty("Aktiv", 0);
        });
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        assertTrue("the counts are loading, further loads wait", dashboard.klientAdapter.loadPending);
        // the list's row shows the client's name beside the favourite star
        KlientListViewHolder row = (KlientListViewHolder) dashboard.klientRecycler.findViewHolderForAdapterPosition(0);
        assertTrue(sized(row.titleView).getText().toString().contains("Albers"));
        sized(row.photoView);

        dashboard.sendBroadcast(new Intent("UNREAD_ITEMS_UPDATE").setPackage(dashboard.getPackageName()));
        idle();
        assertFalse(dashboard.klientAdapter.loadPending);
    }
}

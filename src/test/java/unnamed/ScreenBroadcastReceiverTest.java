package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The client dashboard's ScreenBroadcastReceiver: with client photos on (device option 67) KlientEdit broadcasts
 * UPDATE_KLIENT_FOTO when it stores the client, and the dashboard still open behind it reloads its content, so it
 * shows the changed name before the edit screen's result comes back.
 */
public class ScreenBroadcastReceiverTest extends KlientTestBase {

    @Test
    public void theOpenClientDashboardShowsTheStoredClient() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs").add(
                JsonParser.parseString("{\"Id\": 12400, \"OptionType\": 67, \"Aktiv\": 1, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"\"}")));
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_context_menu_bearbeiten);
        KlientEdit edit = openStarted(dashboard, KlientEdit.class);

        edit.vornamePicker.setText("Annemarie");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the edit screen closed", edit.isFinishing());
        assertEquals("Annemarie", dashboard.klient.Vorname);
        CharSequence title = dashboard.findViewById(R.id.action_toolbar).getContentDescription();
        assertTrue(String.valueOf(title), String.valueOf(title).contains("Annemarie"));
    }
}

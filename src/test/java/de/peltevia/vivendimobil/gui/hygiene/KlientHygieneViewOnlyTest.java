package de.peltevia.vivendimobil.gui.hygiene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A user who may view the hygiene entries (right 2028) but not edit them opens the client's hygiene
 * list from the dashboard's card "Hygiene": the list and its search show, the add button does not.
 */
public class KlientHygieneViewOnlyTest extends CareDocTestBase {
    @Test
    public void aViewOnlyUserGetsNoAddButton() throws Exception {
        restartBackend(seed -> {
            for (JsonElement right : seed.getAsJsonObject("get").getAsJsonObject("benutzer").getAsJsonArray("Benutzer").get(0)
                    .getAsJsonObject().getAsJsonArray("Berechtigungen")) {
                if (right.getAsJsonObject().get("Action").getAsInt() == 2028) right.getAsJsonObject().addProperty("Start", 0);
            }
        });
        masterSyncAndLogin();
        KlientHygiene list = openFromClientDashboard(101, R.id.klient_stammdaten_hygiene, KlientHygiene.class);
        assertTrue("the view right allows the search", list.isSearchable());
        View add = list.findViewById(R.id.buttonAdd);
        assertFalse("no add button", add != null && add.isShown());
    }
}

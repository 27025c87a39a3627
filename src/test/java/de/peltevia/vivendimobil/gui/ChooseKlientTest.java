package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * After the master sync the dashboard's "Klienten" opens the client list with the server's
 * clients (with the alarm id of their emergency-call device), which its search narrows; a tap
 * on one opens its client dashboard with its cards.
 */
public class ChooseKlientTest extends KlientTestBase {

    @Test
    public void theSyncedClientsAreListedAndOneOpensItsDashboard() throws Exception {
        ChooseKlient list = openClientList(syncedDashboardLoggedIn());

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getListView().getCount(); i++) {
            Object item = list.getListView().getItemAtPosition(i);
            if (item instanceof Klient) names.add(((Klient) item).Name);
        }
        assertEquals(names.toString(), 3, names.size());
        assertTrue(names.toString(), names.contains("Albers"));
        // demo may use the notes (right 293): the list is read-only, the row shows the name beside its "add note" button
        View row = row(list.getListView(), positionOf(list, "Albers"));
        assertEquals("Notiz hinzufügen", sized(row.findViewById(R.id.detail)).getContentDescription());
        assertTrue(sized((TextView) row.findViewById(R.id.text1)).getText().toString().contains("Albers"));
        // the address with its postcode
        String shown = texts(row);
        assertTrue(shown, shown.contains("Rosenstraße 8") && shown.contains("28195"));
        // the emergency-call module on: the row shows her alarm id (seed device A-101), which the search finds
        assertTrue(shown, shown.contains("A-101"));
        ((android.widget.Filterable) list.getListView().getAdapter()).getFilter().filter("A-101");
        runUntil("the search leaves Albers", () -> list.getListView().getCount() == 1);
        assertEquals("Albers", ((Klient) list.getListView().getItemAtPosition(0)).Name);

        // the search applies its text to the list's filter (VolltextSearchController)
        ((android.widget.Filterable) list.getListView().getAdapter()).getFilter().filter("bra");
        runUntil("the search leaves Brandt", () -> list.getListView().getCount() == 1);
        assertEquals("Brandt", ((Klient) list.getListView().getItemAtPosition(0)).Name);
        ((android.widget.Filterable) list.getListView().getAdapter()).getFilter().filter("");
        runUntil("all clients again", () -> list.getListView().getCount() == 3);

        KlientDashboard dashboard = openClientDashboard(list, "Albers");
        assertEquals("Albers", dashboard.klient.Name);
        assertEquals(101, dashboard.klient.ext_id.intValue());
        // the cards of the modules the device has on and the user may see
        assertTrue(dashboard.akteItems.toString(), dashboard.akteItems.contains(unnamed.DashboardButtonType.Bemerkung));
    }
}

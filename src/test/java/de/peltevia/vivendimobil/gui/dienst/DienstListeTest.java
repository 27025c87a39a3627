package de.peltevia.vivendimobil.gui.dienst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.time.LocalDate;

/**
 * My duty roster: the dashboard's "Dienstplan" finds no duty of the week on the device, fetches
 * the roster (GET dienstplanPep) and lists the user's own duty, named by the roster's master data
 * (GET stammdatenPep, synced with the duty roster module, option 52), once also after two weeks on and back,
 * as its night duty over the week's end (from the week's last day 22:00 to the next week's first 06:00, which
 * the next week's fetch does not serve again); a tap on the own duty opens its details, which list its working
 * time. The toolbar's "Self-Service" (the seed's external system 94) opens its address.
 */
public class DienstListeTest extends DienstTestBase {

    /** The user's night duty (8202) over the shown week's end, and its roster master data ("Nachtdienst"); the early duty's working time. */
    @Override
    protected String adjustSeed(String seed) {
        LocalDate weekEnd = LocalDate.now().plusDays(ZeitraumType.WOCHE.Tage);
        return super.adjustSeed(seed)
                .replace("\"DpDienste\": [", "\"DpDienste\": [{ \"Id\": 8202, \"MitarbeiterId\": 1, \"DienstId\": 32, \"Nummer\": 1,"
                        + " \"Soll\": 0, \"Ist\": 1, \"Bestaetigt\": true, \"AbDatum\": \"" + weekEnd + "T22:00:00\","
                        + " \"BisDatum\": \"" + weekEnd.plusDays(1) + "T06:00:00\", \"Zeiten\": [] },")
                .replaceFirst("(\"Id\": 8201, .*?\"Zeiten\": \\[)", "$1{ \"Id\": 8211, \"Beginn\": \"2026-12-15T07:00:00\","
                        + " \"Ende\": \"2026-12-15T11:00:00\", \"AufgabenId\": 11 }")
                .replace("\"Kuerzel\": \"F\" }", "\"Kuerzel\": \"F\" }, { \"Id\": 32, \"Bezeichnung\": \"Nachtdienst\", \"Kuerzel\": \"N\" }");
    }

    @Test
    public void theWeeksRosterIsFetchedAndTheOwnDutyOpensItsDetails() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_dienstplan);
        DienstListe roster = openStarted(dashboard, DienstListe.class);
        runUntil("the roster fetched", () -> roster.getListView().getCount() == 2);
        DpDienst duty = (DpDienst) roster.getListView().getItemAtPosition(0);
        assertEquals(1, duty.MitarbeiterId);
        shadowOf((ListView) roster.getListView()).populateItems();
        assertEquals("Frühdienst", ((TextView) roster.getListView().getChildAt(0).findViewById(R.id.text6)).getText().toString());

        // two weeks on, each asked of the server (GET dienstplanPep for that week), and back: each duty is listed once
        for (int arrow : new int[] {R.id.filter_next_date, R.id.filter_next_date, R.id.filter_prev_date, R.id.filter_prev_date}) {
            sized(roster.findViewById(arrow)).performClick();
            awaitBackgroundIdle();
        }
        assertEquals(2, roster.getListView().getCount());
        assertEquals("Nachtdienst", ((TextView) row(roster.getListView(), 1).findViewById(R.id.text6)).getText().toString());

        roster.getListView().performItemClick(null, 0, roster.getListView().getItemIdAtPosition(0));
        DienstDetailListe details = openStarted(roster, DienstDetailListe.class);
        assertEquals(duty.externalId.intValue(), details.getIntent().getIntExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", 0));
        // the details list the duty's working time (its Zeiten: 07:00 to 11:00)
        assertEquals(1, details.getListView().getCount());
        String time = texts(row(details.getListView(), 0));
        assertTrue(time, time.startsWith("07:00|11:00|"));

        // the seed's PEP self-service (external system 94, named under the stand-in's address): the
        // toolbar's "Self-Service" opens it
        java.util.ArrayList<android.view.View> item = new java.util.ArrayList<>();
        roster.getWindow().getDecorView().findViewsWithText(item, roster.getString(R.string.dienstplan_selfservice),
                android.view.View.FIND_VIEWS_WITH_TEXT | android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the toolbar's Self-Service", 1, item.size());
        tap(item.get(0));
        WebViewBrowser browser = openStarted(roster, WebViewBrowser.class);
        assertEquals(serverUrl() + "selfservice/", shadowOf(browser.webView).getLastLoadedUrl());
    }
}

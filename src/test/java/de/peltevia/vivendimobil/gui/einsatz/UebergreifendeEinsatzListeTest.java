package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.EinsatzListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Today's measures across clients: the dashboard's "heutige Maßnahmen", pulled down, lists the day's visit that
 * has a service to carry out (9002 of Brandt, its row showing the client); the visit without services is not listed.
 * The day arrows show their day's visits: the next day's (6650), then today's again, then the day before's
 * (6260 of Albers, whose open care status is a present one).
 */
public class UebergreifendeEinsatzListeTest extends EinsatzTestBase {
    @Test
    public void theDaysVisitWithAServiceIsListed() throws Exception {
        syncAndLogin();
        // the filter "Alle Schichten" (as the list's filter stores it): by default the list shows the current shift's visits
        AppServices.UserSettingsWriter.saveIntSetting(-1, de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType.UebergreifendSchicht);
        // and the group "Alle Klienten" (0): demo's own clients (Albers), the list's default, have no visit with a service today
        de.peltevia.vivendimobil.data.MyArrayList allClients = new de.peltevia.vivendimobil.data.MyArrayList();
        allClients.add(0);
        AppServices.UserSettingsWriter.saveListSetting(de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType.UebergreifendGruppe, allClients);
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(main, R.id.mainfrm_action_heutige_massnahmen);
        UebergreifendeEinsatzListe liste = openStarted(main, UebergreifendeEinsatzListe.class);
        // the screen filters to the first tour it sorts (the on-call tour RB); the user picks tour T1
        liste.tourFilterId = 11;
        // before the pull the list is empty: its empty view tells so
        assertEquals("Keine Maßnahmen geplant", ((TextView) sized(liste.findViewById(R.id.empty_text))).getText().toString());
        // pulled down: the day's visits of the clients are fetched (GET einsatz) and listed
        liste.onPullToRefresh(true);
        runUntil("the list is filled", () -> liste.getListView().getCount() > 0);
        assertFalse("the empty view goes with the rows", liste.findViewById(R.id.empty_text).isShown());

        AbsListView view = liste.getListView();
        Einsatz listed = null;
        for (int i = 0; i < view.getCount(); i++) {
            Object row = view.getItemAtPosition(i);
            if (row instanceof EinsatzListItem && ((EinsatzListItem) row).einsatzId != null) {
                assertEquals("one visit listed", null, listed);
                listed = (Einsatz) AppServices.kostentraegerFilter.dao.findById(((EinsatzListItem) row).einsatzId);
                // its row shows the client
                assertTrue(((TextView) row(view, i).findViewById(R.id.text1)).getText().toString().startsWith("Brandt"));
            }
        }
        assertNotNull("the visit with a service is listed", listed);
        assertEquals(Integer.valueOf(9002), listed.getExtId());

        // the next-day arrow shows the next day's visit (6650 of Tour Nord), the previous-day arrow today's again
        pressArrow(liste, R.id.filter_next_date);
        assertEquals(Collections.singletonList(6650), listedIds(liste));
        pressArrow(liste, R.id.filter_prev_date);
        assertEquals(Collections.singletonList(9002), listedIds(liste));
        // the day before: Albers' medication visit 6260 is listed, her open care status "Ambulant versorgt" is a presence
        pressArrow(liste, R.id.filter_prev_date);
        assertEquals(Collections.singletonList(6260), listedIds(liste));
    }

    private static void pressArrow(UebergreifendeEinsatzListe liste, int arrowId) {
        sized(liste.findViewById(arrowId)).performClick();
        idle();
    }

    private static List<Integer> listedIds(UebergreifendeEinsatzListe liste) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < liste.getListView().getCount(); i++) {
            Object row = liste.getListView().getItemAtPosition(i);
            if (row instanceof EinsatzListItem && ((EinsatzListItem) row).einsatzId != null)
                ids.add(((Einsatz) AppServices.kostentraegerFilter.dao.findById(((EinsatzListItem) row).einsatzId)).getExtId());
        }
        return ids;
    }
}

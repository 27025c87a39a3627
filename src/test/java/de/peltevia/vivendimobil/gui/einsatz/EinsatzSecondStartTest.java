package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * One visit at a time: while the first visit of the day runs, pressing Beginn on the second one
 * leaves it planned and the screen tells which visit is still running. The list's options menu offers the
 * running visit ("Aktuellen Einsatz anzeigen", which opens it), not the speed dial's creation entries.
 */
public class EinsatzSecondStartTest extends EinsatzTestBase {
    @Test
    public void aSecondVisitDoesNotStartWhileOneRuns() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        EinsatzDetails running = openRow(liste, 0);
        running.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.BEGONNEN.Id, running.getEinsatz().Status);

        Menu menu = liste.getActionToolbar().getMenu();
        assertEquals(liste.getString(R.string.einsatz_liste_menu_show_current),
                String.valueOf(menu.findItem(R.id.einsatz_liste_menu_show_current).getTitle()));
        for (int creation : new int[] {R.id.einsatz_liste_menu_einsatz, R.id.einsatz_liste_menu_pv, R.id.einsatz_liste_menu_sonderaufgabe,
                R.id.menu_sitzung_einzel, R.id.einsatz_liste_menu_gruppen_leist, R.id.einsatz_liste_menu_massnahme,
                R.id.einsatz_liste_menu_bereich_massnahme, R.id.menu_sitzung_gruppe, R.id.einsatz_liste_menu_move}) {
            assertNull("creation stays with the speed dial", menu.findItem(creation));
        }
        menu.performIdentifierAction(R.id.einsatz_liste_menu_show_current, 0);
        assertEquals(running.getEinsatz().externalId, openStarted(liste, EinsatzDetails.class).getEinsatz().externalId);

        Einsatz second = (Einsatz) liste.getItemListView().getItemAtPosition(1);
        EinsatzDetails details = openRow(liste, 1);
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(EinsatzStatus.GEPLANT.Id, AppServices.kostentraegerFilter.findByExtId(second.externalId).Status);
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith(details.getString(R.string.warning_einsatz_begonnen)));
    }
}

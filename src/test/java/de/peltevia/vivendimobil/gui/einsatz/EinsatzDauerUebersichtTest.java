package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;

/**
 * The duration overview at the end of a visit on the ambulant device 1002 (option 75, Num1 65: for
 * every visit): while visit 9002 runs, its menu offers to end it by force ("Erzwingen Schließen");
 * its end opens the overview, which lists its service; the service takes all minutes of the visit,
 * nothing is left to distribute, and OK stores the service's duration and ends the visit's screen.
 */
public class EinsatzDauerUebersichtTest extends EinsatzTestBase {
    @Test
    public void theVisitsMinutesGoToItsService() throws Exception {
        syncAndLogin("sync-1002");
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz second = (Einsatz) liste.getItemListView().getItemAtPosition(1);
        EinsatzDetails details = openRow(liste, 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        details.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the running visit's forced end", details.getActionToolbar().getMenu().findItem(R.id.einsatz_details_force_close));
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EinsatzDauerUebersicht overview = openStarted(details, EinsatzDauerUebersicht.class);
        Intent opened = lastStarted;
        assertEquals("the carried-out service", 1, overview.getListView().getCount());
        EinsatzItem item = (EinsatzItem) overview.getListView().getItemAtPosition(0);
        int minutes = overview.getEinsatz().getDauerMinuten();
        overview.updateDuration(minutes, item, new de.peltevia.vivendimobil.gui.base.controls.NumberPicker(overview, null));
        press(overview, R.id.bottombar_button_left);
        handBack(details, opened, overview);
        assertTrue("the visit's screen closes", details.isFinishing());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(second.externalId).Status);

        Einsatz stored = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(second.externalId);
        assertEquals(minutes, stored.getItems().get(0).IstDauer);
    }
}

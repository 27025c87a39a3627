package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * The duration overview at the end of a visit: for the carried-out visit 9002 the overview (opened
 * with the extras the visit screen gives it) lists its service; the service takes all minutes of
 * the visit, nothing is left to distribute and OK stores the service's duration.
 */
public class EinsatzDauerUebersichtTest extends EinsatzTestBase {
    @Test
    public void theVisitsMinutesGoToItsService() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz second = (Einsatz) liste.getItemListView().getItemAtPosition(1);
        EinsatzDetails details = openRow(liste, 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(second.externalId).Status);

        Intent intent = new Intent(details, EinsatzDauerUebersicht.class);
        intent.putExtra("IN_PARAM_EINSATZ_ID", second.externalId);
        intent.putExtra("IN_PARAM_READONLY", false);
        EinsatzDauerUebersicht overview = Robolectric.buildActivity(EinsatzDauerUebersicht.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the carried-out service", 1, overview.getListView().getCount());
        EinsatzItem item = (EinsatzItem) overview.getListView().getItemAtPosition(0);
        int minutes = overview.getEinsatz().getDauerMinuten();
        overview.updateDuration(minutes, item, new de.peltevia.vivendimobil.gui.base.controls.NumberPicker(overview, null));
        press(overview, R.id.bottombar_button_left);
        assertTrue(overview.isFinishing());

        Einsatz stored = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(second.externalId);
        assertEquals(minutes, stored.getItems().get(0).IstDauer);
    }
}

package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;

/**
 * The duration overview at the end of a visit on the ambulant device 1002 (option 75, Num1 65: for
 * every visit): while visit 9002 runs, its menu offers to end it by force ("Einsatz trotzdem beenden");
 * its end half an hour later opens the overview, which lists its service; the service takes all 30 minutes of the visit; its
 * picker's "−" takes one off and its "+" gives it back, nothing is left to distribute, and one OK stores
 * the service's duration and ends the visit's screen.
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
        // half an hour later the visit ends: its start moves back, and its day with it (a start before midnight
        // lies on the day before)
        details.getEinsatz().AbDatum.addMinutes(-30);
        details.getEinsatz().Datum.setDate(details.getEinsatz().AbDatum);
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the service's planned add-ons are open: the warning's "yes" ends the visit all the same
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EinsatzDauerUebersicht overview = openStarted(details, EinsatzDauerUebersicht.class);
        Intent opened = lastStarted;
        assertEquals("the carried-out service", 1, overview.getListView().getCount());
        int minutes = overview.getEinsatz().getDauerMinuten();
        assertEquals(30, minutes);
        NumberPicker picker = row(overview.getListView(), 0).findViewById(R.id.leistzuord_details_dauer);
        assertEquals("the service takes the visit's minutes", minutes, picker.getValue());
        tap(described(picker, "Um 1 verringern"));
        assertEquals("\u2212 lowers the duration", minutes - 1, picker.getValue());
        tap(described(picker, "Um 1 erhöhen"));
        assertEquals("+ raises the duration", minutes, picker.getValue());
        press(overview, R.id.bottombar_button_left);
        handBack(details, opened, overview);
        for (Intent next; (next = shadowOf(details).getNextStartedActivity()) != null; )
            assertNotEquals("one OK closes the overview", EinsatzDauerUebersicht.class.getName(), next.getComponent().getClassName());
        assertTrue("the visit's screen closes", details.isFinishing());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(second.externalId).Status);

        // a visit across midnight is stored split there: the visit keeps the part before midnight, with its minutes
        Einsatz stored = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(second.externalId);
        assertEquals(Math.min(minutes, stored.getDauerMinuten()), stored.getItems().get(0).IstDauer);
    }

    /** The picker's button that its content description names (as a screen reader reads it). */
    private static View described(NumberPicker picker, String description) {
        ArrayList<View> found = new ArrayList<>();
        picker.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(description, 1, found.size());
        return found.get(0);
    }
}

package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * Ending a planned measure: on the card "Maßnahmenplan" the context action "Beenden" of Albers'
 * measure "Blutzucker messen" (seed 6270, its element 6281) asks first, then opens
 * PlanungMassnahmeBeenden; cancelled, the measure stays; saved, the measure's element is ended,
 * the plan no longer lists the measure and the post sync sends the end (POST EasyplanBeenden).
 */
public class PlanungMassnahmeBeendenTest extends CareDocTestBase {
    @Test
    public void aMeasureIsEndedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = PlanungMassnahmeListTest.measurePosition(list);
        PeriodItem item = (PeriodItem) list.adapter.getItem(position);
        assertEquals("Blutzucker messen", item.text);

        PlanungMassnahmeBeenden cancelled = beenden(list, item, Activity.RESULT_CANCELED);
        assertFalse("demo may end the measure", cancelled.readOnly);
        assertEquals("cancelled, the measure stays", position, PlanungMassnahmeListTest.measurePosition(list));
        beenden(list, item, Activity.RESULT_OK);

        assertEquals("the ended measure is no longer listed", -1, PlanungMassnahmeListTest.measurePosition(list));
        PlanungMassnahme ended = AppServices.massnahmeCache.loadMassnahme(item.specialId);
        assertFalse("its element is ended", AppServices.myListFilter.findReferenceElement(ended, 5).showInPlanung());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.EasyplanBeenden);
        JsonArray posted = backend.getPosted("EasyplanBeenden");
        assertNull(posted.toString(), listener.error);
        assertEquals(posted.toString(), 1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("\"Id\":6281"));
    }

    /** The list's "Beenden" asked and confirmed, its screen closed with the button. */
    private PlanungMassnahmeBeenden beenden(PlanungMassnahmeList list, PeriodItem item, int button) {
        list.onContextAction(R.id.massnahmen_liste_context_menu_beenden, item);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlanungMassnahmeBeenden beenden = startedForResult(list, PlanungMassnahmeBeenden.class);
        beenden.onButtonPressed(button);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", beenden.isFinishing());
        returnTo(list, beenden);
        return beenden;
    }
}

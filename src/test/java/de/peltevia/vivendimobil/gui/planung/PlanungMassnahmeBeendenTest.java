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
 * Ending a planned measure: on the card "Maßnahmenplan" the row menu's "Beenden" of Albers'
 * measure "Blutzucker messen" (seed 6270, its element 6281) asks first, then opens
 * PlanungMassnahmeBeenden; cancelled, the measure stays; saved, the measure's element is ended,
 * the plan no longer lists the measure and the post sync sends the end (POST EasyplanBeenden); after
 * the next sync the plan still does not list it.
 */
public class PlanungMassnahmeBeendenTest extends CareDocTestBase {
    @Test
    public void aMeasureIsEndedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = PlanungMassnahmeListTest.measurePosition(list);
        PeriodItem item = (PeriodItem) list.adapter.getItem(position);
        assertEquals("Blutzucker messen", item.text);

        PlanungMassnahmeBeenden cancelled = beenden(list, position, Activity.RESULT_CANCELED);
        assertFalse("demo may end the measure", cancelled.readOnly);
        assertEquals("cancelled, the measure stays", position, PlanungMassnahmeListTest.measurePosition(list));
        beenden(list, position, Activity.RESULT_OK);

        assertEquals("the ended measure is no longer listed", -1, PlanungMassnahmeListTest.measurePosition(list));
        PlanungMassnahme ended = AppServices.massnahmeCache.loadMassnahme(item.specialId);
        assertFalse("its element is ended", AppServices.myListFilter.findReferenceElement(ended, 5).showInPlanung());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.EasyplanBeenden);
        JsonArray posted = backend.getPosted("EasyplanBeenden");
        assertNull(posted.toString(), listener.error);
        assertEquals(posted.toString(), 1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("\"Id\":6281"));

        // the next sync loads the plan the server keeps: the measure stays ended
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        assertEquals("the ended measure is not listed after the sync", -1, PlanungMassnahmeListTest.measurePosition(list));
    }

    /** The row's "Beenden" chosen, the question confirmed, its screen closed with the button. */
    private PlanungMassnahmeBeenden beenden(PlanungMassnahmeList list, int position, int button) {
        // the row's menu button opens its context menu; "Beenden" chosen there
        chooseRowMenuItem(list.adapter.getView(position, null, list.getListView()).findViewById(R.id.detail), R.id.massnahmen_liste_context_menu_beenden);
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

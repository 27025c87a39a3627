package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Albers' planned measure "Blutzucker messen" (seed 6270) opened from her plan: the edit screen's
 * measure field opens ChooseFilteredMassnahme for the measure's topic; the topic tags no measure, so
 * the catalogue (ChooseStandard) opens at once; "Lagerung im Bett" (6101) chosen, the filtered list
 * lists it, chooses it and hands it to the edit screen, which saves the measure with it (POST Easyplan).
 */
public class ChooseFilteredMassnahmeTest extends CareDocTestBase {
    @Test
    public void aMeasureChosenFromTheCatalogueIsSavedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = PlanungMassnahmeListTest.measurePosition(list);
        assertTrue("the measure is listed", position >= 0);
        list.openListItem(position);
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();

        PlanungMassnahmeEditMassnahme massnahme = edit.massnahmeFragment;
        massnahme.onChildAction(39, massnahme.massnahmeSpinner, 0);
        ShadowActivity.IntentForResult filtered = shadowOf(edit).getNextStartedActivityForResult();
        ChooseFilteredMassnahme choose = startedForResult(filtered, ChooseFilteredMassnahme.class);
        assertEquals("the topic tags no measure", 0, choose.getListView().getCount());

        ShadowActivity.IntentForResult catalogue = shadowOf(choose).getNextStartedActivityForResult();
        ChooseStandard standards = startedForResult(catalogue, ChooseStandard.class);
        int row = -1;
        for (int i = 0; i < standards.getListView().getCount(); i++) {
            Object item = standards.getListView().getItemAtPosition(i);
            if (item instanceof Standard && ((Standard) item).externalId == 6101) row = i;
        }
        assertTrue("the catalogue offers Lagerung im Bett", row >= 0);
        standards.getListView().performItemClick(standards.getListView().getChildAt(row), row, standards.getListView().getItemIdAtPosition(row));
        returnResult(choose, catalogue, standards);
        assertEquals("the chosen measure is listed", 1, choose.getListView().getCount());
        assertTrue("chosen: " + ShadowToast.getTextOfLatestToast(), choose.isFinishing());
        handBack(edit, filtered.intent, choose);
        assertEquals("Lagerung im Bett", massnahme.massnahmeSpinner.getSelectedData());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue(posted.toString(), posted.toString().contains("6101"));
    }
}

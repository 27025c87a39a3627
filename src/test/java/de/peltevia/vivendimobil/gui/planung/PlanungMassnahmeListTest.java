package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * The client dashboard's card "Maßnahmenplan" lists Albers' planned measure "Blutzucker messen"
 * (seed 6270, released in Albers' care plan 6280); tapped, it opens on PlanungMassnahmeEdit, its
 * description is changed and saved (as the released measure's successor); the plan shows the
 * changed measure and the post sync sends it (POST Easyplan).
 */
public class PlanungMassnahmeListTest extends CareDocTestBase {
    @Test
    public void aPlannedMeasureIsChangedSavedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = measurePosition(list);
        assertTrue("the measure is listed", position >= 0);
        assertEquals("Blutzucker messen", ((PeriodItem) list.adapter.getItem(position)).text);

        list.openListItem(position);
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();
        edit.beschreibungFragment.bemerkungView.setText("bei Unterzucker-Zeichen und nach dem Sport");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 1) shown.add(AppServices.massnahmeCache.loadMassnahme(item.specialId).Beschreibung);
        }
        assertTrue(shown.toString(), shown.contains("bei Unterzucker-Zeichen und nach dem Sport"));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue("Easyplan posted", posted.size() > 0);
        assertTrue(posted.toString(), posted.toString().contains("nach dem Sport"));
    }

    static int measurePosition(PlanungMassnahmeList list) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (((PeriodItem) list.adapter.getItem(i)).entryType == 1) return i;
        }
        return -1;
    }
}

package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.ParcelableDbObject;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * Releasing the care plan: a changed measure of Albers' plan (seed 6270, saved as the released
 * measure's successor) is not released; the plan's context menu "Freigeben" opens
 * PlanungMassnahmeFreigeben with its topic preselected (demo holds the right 2049, seed 6400);
 * the release marks the measure released for the time being and the post syncs send the changed
 * measure (POST Easyplan) and the release set (POST EasyplanFreigabe), in the app's order; after the
 * next sync the changed measure is listed and released.
 */
public class PlanungMassnahmeFreigebenTest extends CareDocTestBase {
    @Test
    public void aChangedMeasureIsReleasedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        list.openListItem(PlanungMassnahmeListTest.measurePosition(list));
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();
        edit.beschreibungFragment.bemerkungView.setText("vor dem Frühstück");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);
        PeriodItem item = (PeriodItem) list.adapter.getItem(PlanungMassnahmeListTest.measurePosition(list));
        PlanungMassnahme changed = AppServices.massnahmeCache.loadMassnahme(item.specialId);
        assertFalse("the changed measure waits for its release", changed.EP_Element.isFreigegeben());

        list.onContextAction(R.id.massnahmen_liste_context_menu_freigeben, item);
        PlanungMassnahmeFreigeben freigeben = startedForResult(list, PlanungMassnahmeFreigeben.class);
        assertFalse("the release is open to demo", freigeben.readOnly);
        boolean preselected = false;
        for (ParcelableDbObject topic : freigeben.entries) preselected |= topic.selected;
        assertTrue("the changed topic is preselected", preselected);
        freigeben.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", freigeben.isFinishing());
        returnTo(list, freigeben);

        PlanungMassnahme released = AppServices.massnahmeCache.loadMassnahme(item.specialId);
        assertTrue("the measure is released", released.EP_Element.isFreigegeben());
        assertNull(ExportQueueTestBase.post(SyncType.Easyplan).error);
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.EasyplanFreigabe);
        JsonArray posted = backend.getPosted("EasyplanFreigabe");
        assertNull(posted.toString(), listener.error);
        assertTrue("the release set is posted", posted.size() > 0);

        // the next sync loads the plan the server keeps: the changed measure, released
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        item = (PeriodItem) list.adapter.getItem(PlanungMassnahmeListTest.measurePosition(list));
        released = AppServices.massnahmeCache.loadMassnahme(item.specialId);
        assertEquals("vor dem Frühstück", released.Beschreibung);
        assertTrue("the measure is released after the sync", released.EP_Element.isFreigegeben());
    }
}

package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;
import unnamed.FormTabPagerAdapter;

/**
 * A new prescription from the client's card "Leistungen" (menu "Verordnung"): on AuftragEdit's
 * services tab the service "Grundpflege" is chosen (ChooseLeistung) and planned daily in the early
 * shift (AuftragEditLeistungEdit); the prescription, turned on the way, is saved, listed and sent to POST
 * Verordnung.
 */
public class AuftragEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aNewPrescriptionIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(101));
        KlientAuftraege list = Robolectric.buildActivity(KlientAuftraege.class, new Intent(app, KlientAuftraege.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressAdd(list);
        pressAddItem(list, R.id.klient_auftrag_verordnung);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);
        // turned (drawn anew), the order keeps its title
        String title = String.valueOf(edit.getTitle());
        edit.recreate(); // as on a rotation
        idle();
        edit = (AuftragEdit) Global.activityTracker.getCurrentActivity();
        assertEquals(title, String.valueOf(edit.getTitle()));

        ShadowActivity.IntentForResult plan = addFirstService(edit);
        AuftragEditLeistungEdit service = startedForResult(plan, AuftragEditLeistungEdit.class);
        ListView shifts = service.operationsList;
        shadowOf(shifts).populateItems();
        tapRow(shifts, 0);
        // the fields scroll below the shifts' list, down to the remark
        sized(service.remarkView);
        returnResult(edit, plan, service);
        // the calculation tab's button below its fields
        FormTabPagerAdapter tabs = (FormTabPagerAdapter) edit.viewPager.getAdapter();
        edit.viewPager.setCurrentItem(tabs.fragments.indexOf(edit.angebotModulFragment), false);
        sized(edit.angebotModulFragment.getView().findViewById(R.id.angebot_server_calc));

        edit.onButtonPressed(android.app.Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved", edit.isFinishing());
        handBack(list, lastStarted, edit);
        assertEquals(1, list.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Verordnung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Verordnung");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("501"));
    }

    /** Presses the order's services tab's add button and chooses the catalogue's first service: the service screen it opens. */
    static ShadowActivity.IntentForResult addFirstService(AuftragEdit edit) {
        pressAdd(edit.leistungFragment);
        ShadowActivity.IntentForResult choose = shadowOf(edit).getNextStartedActivityForResult();
        ChooseLeistung chooser = startedForResult(choose, ChooseLeistung.class);
        chooser.onSingleItemClick(null, 0, 0);
        returnResult(edit, choose, chooser);
        return shadowOf(edit).getNextStartedActivityForResult();
    }
}

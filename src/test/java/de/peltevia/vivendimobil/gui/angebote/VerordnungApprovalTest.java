package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A prescription's approval: a new prescription (card "Leistungen", menu "Verordnung", the service
 * "Grundpflege" planned daily) gets on AuftragEdit's approval tab (VerordnungApprovalFragment) the
 * status "approved as prescribed" and the insurer's approval number; it is saved, listed and sent
 * to POST Verordnung with both.
 */
public class VerordnungApprovalTest extends KlientMedikamenteTestBase {
    @Test
    public void anApprovedPrescriptionIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(101));
        KlientAuftraege list = Robolectric.buildActivity(KlientAuftraege.class, new Intent(app, KlientAuftraege.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressAdd(list);
        pressAddItem(list, R.id.klient_auftrag_verordnung);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);

        ShadowActivity.IntentForResult plan = AuftragEditTest.addFirstService(edit);
        AuftragEditLeistungEdit service = startedForResult(plan, AuftragEditLeistungEdit.class);
        ListView shifts = service.operationsList;
        shadowOf(shifts).populateItems();
        shifts.performItemClick(shifts.getChildAt(0), 0, shifts.getItemIdAtPosition(0));
        returnResult(edit, plan, service);

        // the approval tab: the status chosen in its chooser, then the approval number
        choose(edit, edit.genehmigungFragment.approvalSpinner, "Wie verordnet genehmigt");
        edit.genehmigungFragment.approvalNumberPicker.setText("G-2026-6411");

        edit.onButtonPressed(android.app.Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved", edit.isFinishing());
        handBack(list, lastStarted, edit);
        assertEquals(1, list.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Verordnung);
        assertNull(listener.error);
        JsonObject body = backend.getPosted("Verordnung").get(0).getAsJsonObject();
        JsonObject value = body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
        assertEquals("G-2026-6411", value.get("GenehmigungsNummer").getAsString());
        assertEquals(VerordnungStatus.WieVerordnet.Id, value.get("Genehmigt").getAsInt());

        // the approved prescription's row names no status: only a status other than approved shows
        String shown = texts(row(list.getListView(), 0));
        assertFalse(shown, shown.contains(edit.getString(R.string.verordnung_state_wie_verordnet)));
    }
}

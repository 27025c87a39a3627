package de.peltevia.vivendimobil.gui.protokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.EntityDao;
import unnamed.ExportQueueTestBase;
import unnamed.FilterDefaults;
import unnamed.SyncType;

/**
 * The additional protocol "Trinkprotokoll" of the master data, opened for client 101 as the add-on
 * of the visit 9001 opens it (ProtokollEdit with the definition's current version): its question gets an
 * answer, the protocol is saved, listed in the client's protocols and sent to POST ProtZuord.
 */
public class ProtokollEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aRecordedProtocolIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        int klientId = AppServices.klientRepo.getLocalId(101);
        Intent intent = new Intent(app, ProtokollEdit.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IN_PARAM_KLIENT_ID", klientId)
                .putExtra("IN_PARAM_DEFINITION_ID", EntityDao.findCurrentVersionId(601))
                // the visit 9001 of client 101 that holds the add-on
                .putExtra("IN_PARAM_TERMIN_ID", FilterDefaults.einsatzManager.getLocalId(9001));
        ProtokollEdit edit = Robolectric.buildActivity(ProtokollEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        edit.questionFragment.onChildResult(1001, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("IN_PARAM_TEXT", "800 ml getrunken").putExtra("IN_PARAM_REF_ID", 730));
        edit.onClickBottomButtonMiddle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());

        // the client's card "Protokolle" lists it
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientId);
        KlientProtokolle list = Robolectric.buildActivity(KlientProtokolle.class, new Intent(app, KlientProtokolle.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getListView().getCount());
        assertEquals(Integer.valueOf(601), ((ProtZuordnung) list.getListView().getItemAtPosition(0)).ProtDefinitionId);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ProtZuord);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ProtZuord");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("800 ml getrunken"));
    }
}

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
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EntityDao;
import unnamed.ExportQueueTestBase;
import unnamed.FilterDefaults;
import unnamed.SyncType;

/**
 * The additional protocol "Trinkprotokoll" of the master data, opened for client 101 as the add-on
 * of the visit 9001 opens it (ProtokollEdit with the definition's current version): its question is
 * answered through ChooseBemerkung, the protocol is saved, listed in the client's protocols and sent
 * to POST ProtZuord.
 */
public class ProtokollEditTest extends KlientMedikamenteTestBase {
    @Test
    public void aRecordedProtocolIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        int klientId = AppServices.klientRepo.getLocalId(101);
        ProtokollEdit edit = openForVisit(klientId, 9001);

        // the text question's field opens ChooseBemerkung
        BemerkungView question = edit.questionFragment.recyclerView.findViewById(R.id.bv_prot_question_text);
        question.bemerkungClickListener.onUpdate(0, -1, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        bemerkung.bemerkungEdit.setText("800 ml getrunken");
        returnResult(edit, input, bemerkung);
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

    /**
     * ProtokollEdit as the add-on of a visit opens the protocol 601 (EinsatzAddonsFragment: the
     * definition's current version, the client and the visit).
     */
    static ProtokollEdit openForVisit(int klientId, int visitServerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtokollEdit.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IN_PARAM_KLIENT_ID", klientId)
                .putExtra("IN_PARAM_DEFINITION_ID", EntityDao.findCurrentVersionId(601))
                .putExtra("IN_PARAM_TERMIN_ID", FilterDefaults.einsatzManager.getLocalId(visitServerId));
        ProtokollEdit edit = Robolectric.buildActivity(ProtokollEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }
}

package de.peltevia.vivendimobil.gui.protokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EinsatzAddonsFragment;
import unnamed.EntityDao;
import unnamed.ExportQueueTestBase;
import unnamed.FilterDefaults;
import unnamed.SyncType;

/**
 * The additional protocol "Trinkprotokoll" of the master data as the add-on of Brandt's visit 9002's
 * service: the started visit lists it in its add-ons tab, which opens ProtokollEdit; its question is
 * answered through ChooseBemerkung, the protocol is saved, listed in the client's protocols and sent
 * to POST ProtZuord with the visit.
 */
public class ProtokollEditTest extends EinsatzTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return seed.replace("\"IstDauer\": 20, \"Status\": 0, \"Position\": 1 }",
                "\"IstDauer\": 20, \"Status\": 0, \"Position\": 1, \"Zusaetze\": [{ \"Id\": 90022, \"Typ\": 20, \"IntValue1\": 601 }] }");
    }

    @Test
    public void aProtocolRecordedFromAVisitIsListedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            press(details, R.id.bottombar_button_right);
        }
        AbsListView addons = details.fragmentAdapter.getFragmentAs(details.tabZusatz, EinsatzAddonsFragment.class).getListView();
        assertEquals("the service's protocol", 1, addons.getCount());
        addons.performItemClick(null, 0, addons.getItemIdAtPosition(0));
        ShadowActivity.IntentForResult fromVisit = shadowOf(details).getNextStartedActivityForResult();
        ProtokollEdit edit = startedForResult(fromVisit, ProtokollEdit.class);

        // the text question's field opens ChooseBemerkung
        BemerkungView question = edit.questionFragment.recyclerView.findViewById(R.id.bv_prot_question_text);
        question.bemerkungClickListener.onUpdate(0, -1, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "800 ml getrunken");
        returnResult(edit, input, bemerkung);
        edit.onClickBottomButtonMiddle(null);
        handBack(details, fromVisit.intent, edit);

        // the client's card "Protokolle" lists it
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", details.getEinsatz().KlientId);
        KlientProtokolle list = Robolectric.buildActivity(KlientProtokolle.class, new Intent(details, KlientProtokolle.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getListView().getCount());
        assertEquals(Integer.valueOf(601), ((ProtZuordnung) list.getListView().getItemAtPosition(0)).ProtDefinitionId);
        row(list.getListView(), 0);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ProtZuord);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ProtZuord");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("800 ml getrunken") && posted.toString().contains("\"TerminPbId\":9002"));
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

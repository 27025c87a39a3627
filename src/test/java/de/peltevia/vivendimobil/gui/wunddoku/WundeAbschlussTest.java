package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Closing a wound: the wound data list of Albers' open wound offers "Abschluss", which opens
 * WundeAktionEdit; a closing remark is written through ChooseBemerkung and the wound closed today;
 * the client's wounds show it closed and the post sync sends it (POST KlientWunde).
 */
public class WundeAbschlussTest extends WoundsTestBase {
    @Test
    public void anOpenWoundIsClosedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        WunddatenListe data = openWoundData(list, 0);
        int woundId = data.currentWunde.externalId;
        assertTrue(data.handleMenuItem(R.id.wunddaten_liste_menu_abschluss_wunde));
        ShadowActivity.IntentForResult opened = shadowOf(data).getNextStartedActivityForResult();
        WundeAktionEdit edit = startedForResult(opened, WundeAktionEdit.class);
        edit.onUpdate(1, 4000, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Wunde abgeheilt");
        returnResult(edit, input, bemerkung);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closed: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        handBack(data, opened.intent, edit);

        boolean closed = false;
        list.restoreListState();
        for (Wunde w : shownRows(list.getListView(), Wunde.class)) {
            closed |= w.externalId == woundId && w.isAbgeschlossen() && "Wunde abgeheilt".equals(w.AbschlussBem);
        }
        assertTrue("the wound is shown closed", closed);

        assertNull(ExportQueueTestBase.post(SyncType.KlientWunde).error);
        JsonArray posted = backend.getPosted("KlientWunde");
        assertTrue("posted: " + posted, posted.toString().contains("Wunde abgeheilt"));
    }
}

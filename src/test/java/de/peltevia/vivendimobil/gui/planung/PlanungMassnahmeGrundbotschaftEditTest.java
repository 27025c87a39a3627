package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * A basic message (Grundbotschaft) in the care plan: the card "Maßnahmenplan"'s add menu opens
 * PlanungMassnahmeGrundbotschaftEdit with the kind shown in the plan preselected (seed 6400
 * "Besondere Wünsche"); the text is written through ChooseBemerkung and applied; the plan lists it
 * at its top and the post sync sends it (POST Besonderes); after the next sync the plan still lists it.
 */
public class PlanungMassnahmeGrundbotschaftEditTest extends CareDocTestBase {
    @Test
    public void aBasicMessageIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        pressAdd(list);
        pressAddItem(list, R.id.planung_massnahme_neu_grundbotschaft);
        PlanungMassnahmeGrundbotschaftEdit edit = startedForResult(list, PlanungMassnahmeGrundbotschaftEdit.class);
        assertEquals(6400, edit.artSpinner.getSelectedId());
        edit.onUpdate(9, 0, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Möchte morgens zuerst Kaffee");
        returnResult(edit, input, bemerkung);
        edit.vonDatePicker.setDate(MyDateTime.getCurrentDateTime());
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);

        boolean listed = false;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem row = (PeriodItem) list.adapter.getItem(i);
            listed |= row.entryType == 2 && "Möchte morgens zuerst Kaffee".equals(row.note);
        }
        assertTrue("the basic message is listed", listed);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Besonderes);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Besonderes");
        assertTrue(posted.toString(), posted.toString().contains("Möchte morgens zuerst Kaffee"));

        // the next sync loads what the server keeps: the basic message is still listed
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        listed = false;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem row = (PeriodItem) list.adapter.getItem(i);
            listed |= row.entryType == 2 && "Möchte morgens zuerst Kaffee".equals(row.note);
        }
        assertTrue("the basic message is listed after the sync", listed);
    }
}

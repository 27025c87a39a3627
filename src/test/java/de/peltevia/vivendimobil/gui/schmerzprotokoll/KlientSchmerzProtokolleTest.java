package de.peltevia.vivendimobil.gui.schmerzprotokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExportQueueTestBase;
import unnamed.PainProtocolEditFragment;
import unnamed.SchmerzProtokollEditFragment;
import unnamed.SyncType;

/**
 * A pain rating (3) with a remark recorded on SchmerzProtokollEdit, opened by the list's "add" from
 * the client dashboard's card "Schmerzprotokoll" after the profile choice (the standard scales the
 * pain definitions' sync stores): the list shows the protocol and the post sync sends its rating and
 * remark to POST KlientSchmerzProtokoll; after the next sync it is still listed. Brandt's protocol of his
 * profile "Schmerz mit Lokalisation" with the region "Kopf" is listed and reopened with its region after
 * the next sync too (the server keeps the protocol with its parts).
 */
public class KlientSchmerzProtokolleTest extends CareDocTestBase {
    @Test
    public void aRecordedProtocolIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientSchmerzProtokolle list = openFromClientDashboard(101, R.id.klient_stammdaten_schmerz_protokoll, KlientSchmerzProtokolle.class);
        pressAdd(list);
        // the profile choice, its first profile preselected
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SchmerzProtokollEdit edit = startedForResult(list, SchmerzProtokollEdit.class);

        // the first page's remark stands below its date, region and body fields: pressed where the
        // page scrolls to it, it opens the text editor
        SchmerzProtokollEditFragment first = (SchmerzProtokollEditFragment) edit.pagerAdapter.getFragmentAs(0, SchmerzProtokollEditFragment.class);
        sized(first.bemerkungField.editText).performClick();
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung note = startedForResult(input, ChooseBemerkung.class);
        type(note, R.id.choose_bemerkung_text, "Strahlt in den Nacken aus");
        returnResult(edit, input, note);
        // the profile's scale is a VRS: the rating shows its smileys and no slider
        edit.viewPager.setCurrentItem(1, false);
        LabelRatePicker vrs = ((PainProtocolEditFragment) edit.pagerAdapter.getFragmentAs(1, PainProtocolEditFragment.class)).ratePicker;
        sized(vrs.smileRating);
        assertFalse("no slider", vrs.slider.isShown());
        rateAndSave(edit, 3);

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientSchmerzProtokoll);
        assertNull(listener.error);
        JsonObject pain = postedValue("KlientSchmerzProtokoll")
                .getAsJsonObject("PainProtocolSet").getAsJsonObject("PrimaryExpstandPain");
        assertEquals(101, pain.get("PflegebedId").getAsInt());
        assertEquals(3, pain.get("Wert").getAsInt());
        assertEquals("Strahlt in den Nacken aus", pain.get("Bemerkung").getAsString());

        // Brandt's protocol of his profile "Schmerz mit Lokalisation" (started at once) with the region "Kopf"
        list = openFromClientDashboard(102, R.id.klient_stammdaten_schmerz_protokoll, KlientSchmerzProtokolle.class);
        pressAdd(list);
        edit = startedForResult(list, SchmerzProtokollEdit.class);
        first = (SchmerzProtokollEditFragment) edit.pagerAdapter.getFragmentAs(0, SchmerzProtokollEditFragment.class);
        sized(first.regionField.editText).performClick();
        input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseCheckList regions = startedForResult(input, ChooseCheckList.class);
        tapRow(regions.getListView(), 0);
        regions.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, input.intent, regions);
        rateAndSave(edit, 4);
        returnTo(list, edit);

        // the next sync loads what the server keeps: the protocol is still listed
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_schmerz_protokoll, KlientSchmerzProtokolle.class);
        assertEquals(1, shownRows(list.adapter).size());
        // Brandt's protocol is kept with its region: listed and reopened with "Kopf"
        list = openFromClientDashboard(102, R.id.klient_stammdaten_schmerz_protokoll, KlientSchmerzProtokolle.class);
        assertEquals(1, shownRows(list.adapter).size());
        String shown = texts(row(list.getListView(), 0));
        assertTrue(shown, shown.contains("|Kopf|Schmerz mit Lokalisation|"));
        tapRow(list.getListView(), 0);
        edit = startedForResult(list, SchmerzProtokollEdit.class);
        first = (SchmerzProtokollEditFragment) edit.pagerAdapter.getFragmentAs(0, SchmerzProtokollEditFragment.class);
        assertEquals("Kopf", sized(first.regionField.editText).getText().toString());
    }

    /** The second page's rating set, the protocol is saved. */
    private static void rateAndSave(SchmerzProtokollEdit edit, int value) {
        PainProtocolEditFragment rating = (PainProtocolEditFragment) edit.pagerAdapter.getFragmentAs(1, PainProtocolEditFragment.class);
        edit.viewPager.setCurrentItem(1, false);
        sized(rating.ratePicker).setNullableValue(value);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

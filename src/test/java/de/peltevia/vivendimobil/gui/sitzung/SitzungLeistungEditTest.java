package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A session's service: Brandt's single session starts with the service of her approval 6571 (the
 * session service "Therapiesitzung", SitzungTyp 4, budget 6572); adding it a second time
 * (SitzungLeistungEdit, chosen through ChooseSitzungItem) is refused; the listed one, chosen again
 * there with its approval taken over, gets two units; the session is saved, listed and posted
 * (POST Sitzung) with the service, its approval and the units.
 */
public class SitzungLeistungEditTest extends SitzungTestBase {
    @Test
    public void anApprovedSessionServiceIsPosted() throws Exception {
        syncAndLogin();
        SitzungEdit edit = openNewSession("Brandt");
        android.content.Intent editIntent = lastStarted;

        assertEquals("the approved session service is preset", 1, edit.leistungenPage.getListView().getCount());

        // adding the same approved service again is refused
        pressAdd(edit.leistungenPage);
        SitzungLeistungEdit added = openStarted(edit, SitzungLeistungEdit.class);
        assertNoFallbackLabel(added.getWindow().getDecorView());
        pickApprovedService(added);
        added.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the duplicate is refused", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(added.isFinishing());
        added.finish();

        // the listed service: chosen again through ChooseSitzungItem, two units, applied
        AbsListView services = edit.leistungenPage.getListView();
        edit.leistungenPage.onItemSelected(services.getChildAt(0), 0, services.getItemIdAtPosition(0));
        SitzungLeistungEdit service = openStarted(edit, SitzungLeistungEdit.class);
        android.content.Intent serviceIntent = lastStarted;
        pickApprovedService(service);
        service.anzahlPicker.setValue(2.0);
        service.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the service screen closed", service.isFinishing());
        handBack(edit, serviceIntent, service);
        assertEquals("the service is listed once", 1, edit.leistungenPage.getListView().getCount());
        assertEquals(2, ((SitzungLeistung) edit.leistungenPage.getListView().getItemAtPosition(0)).LzAnzahl);

        press(edit, R.id.bottombar_button_right);
        assertTrue(edit.isFinishing());
        handBack(liste, editIntent, edit);
        assertEquals("the session is listed", 1, liste.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        String posted = backend.getPosted("Sitzung").toString();
        assertTrue(posted, posted.contains("\"LeistungId\":6570"));
        assertTrue(posted, posted.contains("\"BewilligungId\":6571"));
        assertTrue(posted, posted.contains("\"LzAnzahl\":2"));
    }

    /** The service spinner's chooser (ChooseSitzungItem) offers the approved service "TH" alone; it is chosen and added with the chooser's "Hinzufügen (1)". */
    private static void pickApprovedService(SitzungLeistungEdit service) throws InterruptedException {
        android.content.Intent started = lastStarted;
        service.onChildAction(2300, null, 0);
        ChooseSitzungItem items = openStarted(service, ChooseSitzungItem.class);
        AbsListView rows = items.getListView();
        assertEquals("the approved session service is offered", 1, rows.getCount());
        assertEquals("TH", ((Leistung) rows.getItemAtPosition(0)).Kuerzel);
        shadowOf((ListView) rows).populateItems();
        items.onSingleItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        // "Hinzufügen (1)" taken by a finger at its middle: the add button sits above the bottom bar, not over it
        android.widget.TextView apply = items.findViewById(R.id.bottombar_button_right);
        assertEquals(items.getString(R.string.add) + " (1)", apply.getText().toString());
        tapInWindow(items, apply);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(service, lastStarted, items);
        lastStarted = started;
        assertEquals(6570, service.leistungSpinner.getSelectedId());
        assertEquals("the approval is taken over", 6571, service.bewilligungSpinner.getSelectedId());
    }
}

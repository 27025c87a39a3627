package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.EinsatzItemsFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The services tab of the visit screen lists the visit's service (its row shows Grundpflege); opened
 * from there, EinsatzItemEdit shows the service; its count is raised to 2 and the screen left (it
 * saves on leaving); the service is stored, and the visit, carried out, is posted with it
 * (POST Einsatz).
 */
public class EinsatzItemEditTest extends EinsatzTestBase {
    @Test
    public void aServiceOfTheVisitIsChangedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        EinsatzItemsFragment items = details.fragmentAdapter.getFragmentAs(details.tabItems, EinsatzItemsFragment.class);
        AbsListView view = items.getListView();
        assertEquals("the visit's service", 1, view.getCount());
        shadowOf((ListView) view).populateItems();
        assertEquals("Grundpflege", ((TextView) view.getChildAt(0).findViewById(R.id.text2)).getText().toString());
        view.performItemClick(view.getChildAt(0), 0, view.getItemIdAtPosition(0));
        EinsatzItemEdit edit = openStarted(details, EinsatzItemEdit.class);
        assertEquals("the service is shown", Integer.valueOf(501), edit.leistungSpinner.getNullableValue());
        assertEquals(1, edit.anzahlPicker.getValue());
        assertTrue("demo may change a visit's services (right 2308)", edit.anzahlPicker.isEnabled());
        edit.anzahlPicker.setValue(2);
        // the screen has no save button: leaving it takes the changes over
        edit.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());

        EinsatzItem stored = (EinsatzItem) AppServices.einsatzItemRepository.dao.findById(edit.item.externalId);
        assertEquals(2, stored.Anzahl);
        handBack(details, lastStarted, edit);
        // the visit is carried out (start, end) and posted with its service
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the service's planned add-ons are open: the warning's "yes" ends the visit all the same
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(details.getEinsatz().externalId).Status);
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(9002, value.get("Id").getAsInt());
        assertEquals(2, value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("Anzahl").getAsInt());
    }
}

package de.peltevia.vivendimobil.gui.klient.neuanlage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.KontaktEdit;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExportQueueTestBase;
import unnamed.KlientNeuanlageStepFragment;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The new client wizard: the client list's add asks, the wizard's client step opens the edit screen
 * for a new client, and the client saved there is posted to POST Klient and listed in the step (a tap
 * on its row opens it again); the wizard's contact step lists a contact added there and a reference
 * employee assigned there (searched and posted with the reference relation).
 */
public class KlientNeuanlageStepperTest extends KlientTestBase {

    @Test
    public void aNewClientEnteredInTheWizardIsPosted() throws Exception {
        ChooseKlient list = openClientList(syncedDashboardLoggedIn());
        pressAdd(list);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KlientNeuanlageStepper stepper = openStarted(list, KlientNeuanlageStepper.class);
        assertEquals(0, stepper.klientIndex);

        KlientNeuanlageStepFragment step = (KlientNeuanlageStepFragment) stepper.state.getItem(0);
        pressAdd(step);
        KlientEdit edit = openStarted(stepper, KlientEdit.class);
        edit.namePicker.setText("Dietrich");
        edit.vornamePicker.setText("Doris");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        runUntil("the new client was posted", () -> backend.getPosted("Klient").size() == 1);
        handBack(stepper, lastStarted, edit);
        assertTrue("the wizard holds the new client", stepper.klientIndex != 0);
        assertEquals(1, step.adapter.items.size());
        RecyclerView rows = step.requireView().findViewById(android.R.id.list);
        TextView first = sized(rows.getChildAt(0)).findViewById(R.id.schritt_header);
        assertTrue(first.getText().toString(), first.getText().toString().contains("Dietrich"));
        // a finger's tap on the client's row (on the window at its middle, seen by the list) opens him again
        tapInWindow(stepper, rows.getChildAt(0));
        KlientEdit opened = openStarted(stepper, KlientEdit.class);
        assertEquals(stepper.klientIndex, opened.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));

        JsonArray posted = backend.getPosted("Klient");
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("Dietrich", value.get("Name").getAsString());
        assertEquals("Doris", value.get("Vorname").getAsString());

        // on through the bank step to the seed's contact step: its add button offers the reference employee
        // (the seed's option 15 and right 501) beside the contacts; a new contact is listed in the step
        stepper.continueButton.performClick();
        stepper.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KlientNeuanlageStepFragment contacts = (KlientNeuanlageStepFragment) stepper.state.getItem(2);
        pressAdd(contacts);
        View offered = contacts.requireView().findViewById(R.id.menu_item_assign_bezugsmitarbeiter);
        assertTrue("the reference employee offered", offered != null && offered.isShown());
        pressAddItem(contacts, R.id.klient_erstaufnahme_kontakt_anlegen);
        KontaktEdit contact = openStarted(stepper, KontaktEdit.class);
        contact.namePicker.setText("Dietrich");
        contact.vornamePicker.setText("Dirk");
        contact.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the contact's edit screen closed", contact.isFinishing());
        handBack(stepper, lastStarted, contact);
        assertEquals(1, contacts.adapter.items.size());
        TextView listed = sized(((RecyclerView) contacts.requireView().findViewById(android.R.id.list)).getChildAt(0)).findViewById(R.id.schritt_header);
        assertTrue(listed.getText().toString(), listed.getText().toString().contains("Dietrich"));

        // its "Bezugsmitarbeiter zuordnen" searches the employees (GET suche, Type 4) as the contacts screen
        // does; the one chosen opens with the relation for reference employees and is listed and posted with it
        pressAdd(contacts);
        pressAddItem(contacts, R.id.menu_item_assign_bezugsmitarbeiter);
        de.peltevia.vivendimobil.gui.KlientKontakteTest.assignReferenceEmployee(stepper);
        assertEquals("the reference employee listed", 2, contacts.adapter.items.size());
        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(stepper, SyncType.Kontakt, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String all = backend.getPosted("Kontakt").toString();
        assertTrue(all, all.contains("\"Vorname\":\"Paul\"") && all.contains("\"Beziehung\":12628"));
    }
}

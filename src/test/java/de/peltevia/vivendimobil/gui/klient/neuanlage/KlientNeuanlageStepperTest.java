package de.peltevia.vivendimobil.gui.klient.neuanlage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.KlientNeuanlageStepFragment;

/**
 * The new client wizard: the client list's add asks, the wizard's client step opens the edit screen
 * for a new client, and the client saved there is posted to POST Klient and listed in the step.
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

        JsonArray posted = backend.getPosted("Klient");
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("Dietrich", value.get("Name").getAsString());
        assertEquals("Doris", value.get("Vorname").getAsString());
    }
}

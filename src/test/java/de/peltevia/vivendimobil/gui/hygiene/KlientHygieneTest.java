package de.peltevia.vivendimobil.gui.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A hygiene entry recorded on HygieneEdit, opened by the list's "add" from the client dashboard's card
 * "Hygiene": type and kind chosen from the synced catalogue, a remark; the list shows it and the post
 * sync sends it to POST KlientHygiene (a PostHygieneSet). Dated tomorrow (in the picker's text entry) it
 * is refused, with the reason shown on the date field.
 */
public class KlientHygieneTest extends CareDocTestBase {
    @Test
    public void aRecordedEntryIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientHygiene list = openFromClientDashboard(101, R.id.klient_stammdaten_hygiene, KlientHygiene.class);
        pressAdd(list);
        HygieneEdit edit = startedForResult(list, HygieneEdit.class);

        // the catalogue's type (seed 241) and the kind filed under it (242)
        choose(edit, edit.typeSpinner, "Infektion");
        choose(edit, edit.artSpinner, "MRSA");
        edit.remarkView.setText("Abstrich genommen");
        // dated tomorrow: refused, with the reason on the date field
        pickDate(edit, 1);
        edit.onButtonPressed(Activity.RESULT_OK);
        idle();
        assertEquals("Das Datum darf nicht in der Zukunft liegen.",
                String.valueOf(((TextView) sized(edit.datePicker.inputLayout.findViewById(R.id.textinput_error))).getText()));
        pickDate(edit, 0);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        Hygiene shown = (Hygiene) shownRows(list.adapter).get(0);
        assertEquals("Abstrich genommen", shown.Bemerkung);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientHygiene);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientHygiene")
                .getAsJsonObject("MobilHygiene");
        assertEquals("Abstrich genommen", value.get("Bemerkung").getAsString());
        assertEquals(241, value.get("Typ").getAsInt());
        assertEquals(242, value.get("Art").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }

    /** Taps the date field and enters the day days from today in its calendar's text entry. */
    private static void pickDate(HygieneEdit edit, int days) {
        sized(edit.datePicker.editText).performClick();
        idle();
        View picker = ((MaterialDatePicker<?>) edit.getSupportFragmentManager()
                .findFragmentByTag("date picker dialog fragment")).requireDialog().getWindow().getDecorView();
        sized(picker.findViewById(R.id.mtrl_picker_header_toggle)).performClick();
        TextInputLayout field = sized(picker.findViewById(R.id.mtrl_picker_text_input_date));
        MyDateTime day = MyDateTime.getCurrentDateTime().addDays(days);
        // the field's placeholder is mm/dd/yyyy
        field.getEditText().setText(String.format("%02d/%02d/%04d", day.Month, day.Day, day.Year));
        sized(picker.findViewById(R.id.confirm_button)).performClick();
        idle();
    }
}

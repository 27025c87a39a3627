package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.MedikamentZeitplanFragment;
import unnamed.SyncType;

/**
 * A dose that depends on a vital value: a new prescription line (the plan's "add manually",
 * Ibuprofen as needed) gets a variable amount in its dosage schedule, which shows the vital
 * schema's card on the tab "Dosierung"; the card opens MedikamentEditVitalwertMenge, the kind Puls
 * is chosen and a rule added in MedikamentVitalwertMengeEdit (above 100: 2 tablets). The rule is
 * listed, and the line is saved and sent with it to POST MedikamentVerordnungen.
 */
public class MedikamentEditVitalwertMengeTest extends KlientMedikamenteTestBase {
    @Test
    public void aVitalValueRuleIsListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentEdit edit = newLine(plan, "Ibuprofen", false);

        MedikamentZeitplanFragment zeitplan = asNeeded(edit, true);
        View card = zeitplan.getView().findViewById(R.id.medicament_edit_card_vitalschema);
        assertEquals(View.VISIBLE, card.getVisibility());

        zeitplan.onUpdate(26, 0, null);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditVitalwertMenge schema = startedForResult(opened, MedikamentEditVitalwertMenge.class);
        choose(schema, schema.vitalwertTypeSpinner, "Puls");
        pressAdd(schema);
        ShadowActivity.IntentForResult add = shadowOf(schema).getNextStartedActivityForResult();
        MedikamentVitalwertMengeEdit rule = startedForResult(add, MedikamentVitalwertMengeEdit.class);
        rule.greaterThanPicker.setValue(100.0);
        rule.dosagePicker.setValue(2.0);
        returnResult(schema, add, rule);
        assertEquals(1, schema.mengeListLayout.getChildCount());
        TextView row = schema.mengeListLayout.getChildAt(0).findViewById(R.id.text1);
        assertEquals("Puls", row.getText().toString());
        returnResult(edit, opened, schema);

        reasonAndIndication(edit, "Tachykardie", "bei Puls über 100");
        apply(plan, edit);

        assertEquals(2, shownVerordnungen(plan).size());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.MedikamentVerordnungen);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("MedikamentVerordnungen");
        assertTrue(posted.toString(), posted.toString().contains("\"VitalwertTyp\":4,\"Wert1\":\"100\""));
    }
}

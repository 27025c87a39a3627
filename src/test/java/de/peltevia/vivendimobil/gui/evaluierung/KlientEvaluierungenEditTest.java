package de.peltevia.vivendimobil.gui.evaluierung;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An evaluation carried out: the client dashboard's card "Evaluierungen" lists the planned
 * evaluation of the whole care situation; a tap opens KlientEvaluierungenEdit, where the result is
 * written through ChooseBemerkung and the next date set; the new evaluation is listed and posted
 * (POST KlientEvaluierung) with its text.
 */
public class KlientEvaluierungenEditTest extends CareDocTestBase {
    @Test
    public void anEvaluationIsCarriedOutListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientEvaluierungen list = openFromClientDashboard(101, R.id.klient_stammdaten_evaluierungen, KlientEvaluierungen.class);
        pressAdd(list);
        KlientEvaluierungenPlanEvalEdit plan = startedForResult(list, KlientEvaluierungenPlanEvalEdit.class);
        plan.nextDatePicker.setDate(MyDateTime.getCurrentDateTime().addDays(7));
        plan.onButtonPressed(Activity.RESULT_OK);
        idle();
        returnTo(list, plan);
        int position = 0;
        while (!(list.getListView().getItemAtPosition(position) instanceof Evaluierung)) position++;
        list.getListView().performItemClick(null, position, list.getListView().getItemIdAtPosition(position));
        KlientEvaluierungenEdit edit = startedForResult(list, KlientEvaluierungenEdit.class);
        edit.onUpdate(9, -1, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Pflegesituation stabil");
        returnResult(edit, input, bemerkung);
        MyDateTime next = MyDateTime.getCurrentDateTime().addDays(28);
        edit.nextDatePicker.setDate(next);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);

        boolean listed = false;
        for (Object row : shownRows(list.adapter)) {
            listed |= row instanceof Evaluierung && "Pflegesituation stabil".equals(((Evaluierung) row).EvaluierungsText)
                    && next.equalsDate(((Evaluierung) row).NaechsteEvaluierung);
        }
        assertTrue(shownRows(list.adapter).toString(), listed);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientEvaluierung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientEvaluierung");
        assertTrue(posted.toString(), posted.toString().contains("Pflegesituation stabil"));
    }

    /**
     * The evaluation screen the screen opened for its result (an entry's "Evaluieren"), started: its text
     * written through ChooseBemerkung (a tap on its field), the next date in four weeks, applied (bottom
     * right); it closes and its result goes back to the screen.
     */
    public static KlientEvaluierungenEdit evaluate(Activity from, String text) {
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        KlientEvaluierungenEdit edit = startedForResult(opened, KlientEvaluierungenEdit.class);
        sized(edit.remarkView.editText).performClick();
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, text);
        returnResult(edit, input, bemerkung);
        edit.nextDatePicker.setDate(MyDateTime.getCurrentDateTime().addDays(28));
        sized(edit.findViewById(R.id.bottombar_button_right)).performClick();
        handBack(from, opened.intent, edit);
        return edit;
    }
}

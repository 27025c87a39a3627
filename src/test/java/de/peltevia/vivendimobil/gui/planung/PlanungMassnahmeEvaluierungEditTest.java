package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEditTest;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * A planned measure evaluated: on the card "Maßnahmenplan" the measure "Blutzucker messen" (seed
 * 6270) is evaluated from its context menu on PlanungMassnahmeEvaluierungEdit (text through
 * ChooseBemerkung, continue with a next date); the evaluation is stored on the measure's element
 * and the continued measure is listed with its next date; the post sync sends it (POST Easyplan). The
 * list's menu "Evaluation" (the shipped seed's right 535) evaluates the plan as a whole: the evaluation
 * is stored as the plan's and posted (POST KlientEvaluierung).
 */
public class PlanungMassnahmeEvaluierungEditTest extends CareDocTestBase {
    @Test
    public void aMeasureIsEvaluatedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        int position = PlanungMassnahmeListTest.measurePosition(list);
        PeriodItem item = (PeriodItem) list.adapter.getItem(position);
        PlanungMassnahme measure = (PlanungMassnahme) item.plan;

        list.onContextAction(R.id.massnahmen_liste_context_menu_evaluieren, item);
        PlanungMassnahmeEvaluierungEdit edit = startedForResult(list, PlanungMassnahmeEvaluierungEdit.class);
        edit.onUpdate(9, -1, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Werte stabil, weiter messen");
        returnResult(edit, input, bemerkung);
        MyDateTime next = MyDateTime.getCurrentDateTime().addDays(28);
        edit.nextDatePicker.setDate(next);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);

        boolean listed = false;
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem row = (PeriodItem) list.adapter.getItem(i);
            if (!PlanungMassnahmeListTest.isMeasure(row)) continue;
            PlanungMassnahme shown = AppServices.massnahmeCache.loadMassnahme(row.specialId);
            listed |= shown.EP_Element != null && next.equalsDate(shown.EP_Element.NaechsteEvaluierung);
        }
        assertTrue("the continued measure is listed with its next evaluation", listed);
        PlanungMassnahme stored = (PlanungMassnahme) AppServices.treeSecond.findByExtId(measure.externalId);
        assertEquals("Werte stabil, weiter messen", stored.EP_Element.EvaluierungText);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue(posted.toString(), posted.toString().contains("Werte stabil, weiter messen"));

        // the plan as a whole: the list's menu "Evaluation" (demo's right 535) evaluates it, stored and posted
        Menu menu = list.getActionToolbar().getMenu();
        assertTrue("Evaluation is offered", menu.findItem(R.id.evaluation_option_menu).isVisible());
        menu.performIdentifierAction(R.id.evaluation_option_menu, 0);
        KlientEvaluierungenEditTest.evaluate(list, "Plan passt");
        assertEquals("Plan passt", AppServices.evaluierungRepository.getLatestEvaluierung(list.klient.externalId, EvaluierungTyp.Massnahmenplan.Id).EvaluierungsText);
        listener = ExportQueueTestBase.post(SyncType.KlientEvaluierung);
        assertNull(listener.error);
        assertTrue(backend.getPosted("KlientEvaluierung").toString().contains("Plan passt"));
    }
}

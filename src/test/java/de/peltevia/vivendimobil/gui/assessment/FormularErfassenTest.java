package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil5.R;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The client's card "Formulare" (KlientAssessments in the role FORMULAR): its "add" opens the form
 * "Sturzrisiko" of the master data (the only one, so it is preselected) on AssessmentEdit; its text
 * question is answered through ChooseBemerkung and the form saved; the list shows it and it goes
 * to POST ErfasssteFormulare.
 */
public class FormularErfassenTest extends KlientMedikamenteTestBase {
    @Test
    public void aRecordedFormIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(101));
        Intent listIntent = new Intent(app, KlientAssessments.class).putExtra("IN_PARAM_ASSESSMENT_ROLE", AssessmentRole.FORMULAR.getId());
        KlientAssessments list = Robolectric.buildActivity(KlientAssessments.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the list has the only form selected: its "add" opens it at once
        list.onSpeedDialDetached();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);
        // the form's page (the first tab)
        AssessmentEditQuestion questions = edit.questionFragment;
        BemerkungView question = questions.rootView.findViewById(1002);
        question.bemerkungClickListener.onUpdate(11, -1, "");
        ShadowActivity.IntentForResult text = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung input = startedForResult(text, ChooseBemerkung.class);
        input.bemerkungEdit.setText("Zwei Stürze im Bad");
        returnResult(edit, text, input);

        edit.onClickBottomButtonMiddle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the form is saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        shadowOf(list).receiveResult(opened.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.ErfasssteFormulare);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("ErfasssteFormulare");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Zwei Stürze im Bad"));
    }
}

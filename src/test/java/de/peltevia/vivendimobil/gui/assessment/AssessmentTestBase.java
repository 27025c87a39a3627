package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * The assessment engine's steps (assessments, forms, ... by AssessmentRole): the client's card
 * opens KlientAssessments in its role; with the role's only definition preselected, its "add" opens
 * it on AssessmentEdit, a text question is answered through ChooseBemerkung and the entry saved
 * with the screen's save button. One test per class: the app starts once per JVM.
 */
public abstract class AssessmentTestBase extends KlientMedikamenteTestBase {

    /** The client's list of the role as its card opens it. */
    protected KlientAssessments openList(int serverKlientId, AssessmentRole role) {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(serverKlientId));
        Intent listIntent = new Intent(app, KlientAssessments.class).putExtra("IN_PARAM_ASSESSMENT_ROLE", role.getId());
        KlientAssessments list = Robolectric.buildActivity(KlientAssessments.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * The list's "add" opens the preselected definition; the text question answers text, the
     * save button saves it and the result goes back to the list.
     */
    protected void recordText(KlientAssessments list, int questionId, String text) {
        pressAdd(list);
        answerAndSave(list, shadowOf(list).getNextStartedActivityForResult(), questionId, text);
    }

    /** The AssessmentEdit the list opened: the text question answers text, the save button saves it, the result goes back. */
    protected void answerAndSave(KlientAssessments list, ShadowActivity.IntentForResult opened, int questionId, String text) {
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);
        // the entry's page (the first tab)
        BemerkungView question = edit.questionFragment.rootView.findViewById(questionId);
        question.bemerkungClickListener.onUpdate(11, -1, "");
        ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, text);
        returnResult(edit, input, bemerkung);

        edit.onClickBottomButtonMiddle(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        handBack(list, opened.intent, edit);
    }
}

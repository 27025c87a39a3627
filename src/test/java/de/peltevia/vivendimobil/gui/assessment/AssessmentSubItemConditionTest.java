package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sub-item conditions (type 1) of the "Braden-Skala" group "Hautzustand": "Hautveränderungen"
 * shows once "Bettlägerig" is answered "Ja", "Druckstellen" once "Mobilität" is "vollständig
 * eingeschränkt". Answering "Bettlägerig" yes shows "Hautveränderungen" only; "Druckstellen" stays
 * hidden, as its own condition is not met.
 */
public class AssessmentSubItemConditionTest extends AssessmentTestBase {
    @Test
    public void eachSubItemShowsOnlyByItsOwnConditions() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("assessment").add("AssessmentConditions", JsonParser.parseString(
                "[{\"Id\": 12220, \"AssessmentId\": 1013, \"Type\": 1, \"SubItemBezug\": 12213, \"ChoiceId\": 12207},"
                        + " {\"Id\": 12221, \"AssessmentId\": 1013, \"Type\": 1, \"SubItemBezug\": 12209, \"ChoiceId\": 12202}]")));
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.ASSESSMENT);
        pressAdd(list);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        AssessmentEdit edit = startedForResult(opened, AssessmentEdit.class);
        View page = edit.questionFragment.rootView;
        assertNull("'Hautveränderungen' hidden before 'Bettlägerig' is answered", page.findViewById(12213));
        assertNull("'Druckstellen' hidden before 'Mobilität' is answered", page.findViewById(12209));

        ((MyCheckBox) page.findViewById(12206)).updateChecked(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("'Hautveränderungen' shows for 'Bettlägerig' yes", page.findViewById(12213));
        assertNull("'Druckstellen' still waits for 'Mobilität'", page.findViewById(12209));
    }
}

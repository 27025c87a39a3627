package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The seed's SIS 6660 (a CX standard of the role Infosammlung) opened on AssessmentEdit by the "add" of
 * Albers' information collection list (the client dashboard's card "Infosammlung"): its page shows topic 6661, whose info button
 * (AssessmentInfoClickListener) opens AssessmentInfo; it shows the topic's description and its first
 * group "Orientierung" with that group's description; the group picker offers both groups and,
 * "Kommunikation" chosen, the screen shows that group's description.
 */
public class AssessmentInfoTest extends AssessmentTestBase {
    @Test
    public void aSisTopicShowsItsGroupsDescriptions() throws Exception {
        syncAndLogIn();
        // the information collection on (option 59) and demo may record it (right 54): Albers' dashboard
        // shows its card, which opens the list; its "add" opens the SIS
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_infosammlung);
        KlientAssessments list = openStarted(dashboard, KlientAssessments.class);
        assertEquals(AssessmentRole.INFOSAMMLUNG.getId(), lastStarted.getIntExtra("IN_PARAM_ASSESSMENT_ROLE", -1));
        pressAdd(list);
        AssessmentEdit edit = startedForResult(shadowOf(list).getNextStartedActivityForResult(), AssessmentEdit.class);
        // the topic's header on the SIS page: its info button
        View button = findInfoButton(edit.getWindow().getDecorView(), 6661);
        assertNotNull("the topic's info button", button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(AssessmentInfo.class.getName(), intent.getComponent().getClassName());
        AssessmentInfo info = Robolectric.buildActivity(AssessmentInfo.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Inwieweit ist die pflegebedürftige Person in der Lage, sich zeitlich, persönlich und örtlich zu orientieren und zu interagieren?",
                ((TextView) info.findViewById(R.id.assessment_info_catalog)).getText().toString());
        assertEquals("Orientierung", info.groupSpinner.getSelectedData());
        assertEquals("Zeitlich, örtlich und zur Person; Erkennen vertrauter Personen.",
                ((TextView) info.findViewById(R.id.assessment_info_group)).getText().toString());

        info.groupSpinner.editText.performClick();
        ChooseList groups = openStarted(info, ChooseList.class);
        AbsListView view = groups.getItemListView();
        assertEquals(2, view.getCount());
        view.performItemClick(null, 1, view.getItemIdAtPosition(1));
        handBack(info, lastStarted, groups);
        assertEquals("Kommunikation", info.groupSpinner.getSelectedData());
        assertEquals("Verstehen von Aufforderungen und sich mitteilen können.",
                ((TextView) info.findViewById(R.id.assessment_info_group)).getText().toString());
    }

    /** The image button of the given id in the view tree (the topic's caption carries the same id). */
    static View findInfoButton(View v, int id) {
        if (v instanceof ImageView && v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findInfoButton(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }
}

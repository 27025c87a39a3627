package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The info button of a SIS topic (AssessmentInfoClickListener: the topic's id and the SIS theme)
 * opens AssessmentInfo on topic 6661 of the seed's SIS 6660: it shows the topic's description and
 * its first group "Orientierung" with that group's description; the group picker offers both groups
 * and, "Kommunikation" chosen, the screen shows that group's description.
 */
public class AssessmentInfoTest extends AssessmentTestBase {
    @Test
    public void aSisTopicShowsItsGroupsDescriptions() throws Exception {
        syncAndLogIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentInfo.class)
                .putExtra("IN_PARAM_ASSESSMENT_ID", 6661)
                .putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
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
}

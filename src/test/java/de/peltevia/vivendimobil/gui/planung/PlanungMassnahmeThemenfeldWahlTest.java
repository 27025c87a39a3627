package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * A new measure in Albers' plan (menu "new measure" of the card "Maßnahmenplan"): her
 * configuration allows no measure without a topic, so the topic chooser leaves out "Ohne Themenfeld";
 * "Mobilität" chosen there, the app still knows the topic "Ohne Themenfeld" of her plan element 6279
 * (which her planned measures hang under) for its other screens.
 */
public class PlanungMassnahmeThemenfeldWahlTest extends CareDocTestBase {
    @Test
    public void theTopicChooserLeavesTheTopicsForOtherScreens() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        pressAdd(list);
        pressAddItem(list, R.id.planung_massnahme_neu_einzel);
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();

        edit.massnahmeFragment.themenfeldSpinner.editText.performClick();
        ShadowActivity.IntentForResult topics = shadowOf(edit).getNextStartedActivityForResult();
        ChooseList topicList = startedForResult(topics, ChooseList.class);
        List<String> offered = new ArrayList<>();
        int row = -1;
        for (int i = 0; i < topicList.getItemListView().getCount(); i++) {
            offered.add(String.valueOf(topicList.getItemListView().getItemAtPosition(i)));
            if (offered.get(i).contains("Mobilität")) row = i;
        }
        assertFalse("no topic-less entry offered: " + offered, offered.toString().contains("Ohne Themenfeld"));
        tapRow(topicList.getItemListView(), row);
        handBack(edit, topics.intent, topicList);
        assertEquals("Mobilität", edit.massnahmeFragment.themenfeldSpinner.getSelectedData());

        EasyplanThemenfeld ohne = AppServices.myListFilter.findThemenfeld(6279);
        assertEquals("Ohne Themenfeld", ohne == null ? null : ohne.Bezeichnung);
    }
}

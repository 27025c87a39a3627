package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.ExpandableListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.PlanungMassnahmeVorlage;
import unnamed.SyncType;

/**
 * Measures from the prescription: Brandt's care plan's menu "Maßnahme aus Verordnung" opens
 * ChooseMassnahmeTemplate, which builds from his prescription 6560 the service "Therapiesitzung"
 * (Tuesdays, 45 minutes, shift "Therapie") with its standard "Blutzuckermessung"; checked and chosen,
 * it is saved as his measure under the topic of his care plan (seed 6700/6701), listed in his plan
 * with the prescription's schedule (Albers' measure 6270 has the same standard) and sent by the post
 * sync (POST Easyplan).
 */
public class ChooseMassnahmeTemplateTest extends CareDocTestBase {
    @Test
    public void aMeasureFromThePrescriptionIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(102, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        pressAdd(list);
        pressAddItem(list, R.id.planung_massnahme_neu_vo_einzel);
        ChooseMassnahmeTemplate templates = startedForResult(list, ChooseMassnahmeTemplate.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("one service of the prescription", 1, templates.templateAdapter.getGroupCount());
        assertEquals("one standard in one shift", 1, templates.templateAdapter.getChildrenCount(0));
        PlanungMassnahmeVorlage template = (PlanungMassnahmeVorlage) templates.templateAdapter.getChild(0, 0);
        assertEquals(6290, template.StandardId.intValue());
        ExpandableListView rows = (ExpandableListView) templates.getListView();
        View child = templates.templateAdapter.getChildView(0, 0, true, null, rows);
        ((MyCheckBox) child.findViewById(R.id.checkbox)).updateChecked(true, true);
        assertEquals(1, templates.checkedElements.size());
        templates.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("chosen", templates.isFinishing());
        returnTo(list, templates);

        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType != 1) continue;
            PlanungMassnahme measure = (PlanungMassnahme) item.plan;
            PlanungMassnahmeZeit time = measure.Zeiten.get(0);
            listed.add(item.text + " (" + measure.getStandardId() + "), " + item.comment + ", weekdays " + time.Wochentage
                    + ", " + time.Dauer + " min, until " + measure.BisDatum);
        }
        assertEquals(Collections.singletonList("Blutzuckermessung (6290), Krankheitsbezogene Anforderungen und Belastungen, weekdays 2, 45 min, until 28.02.2027"), listed);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonObject posted = postedValue("Easyplan")
                .getAsJsonArray("PlanungMassnahmen").get(0).getAsJsonObject();
        JsonObject postedTime = posted.getAsJsonArray("Zeiten").get(0).getAsJsonObject();
        assertEquals("6290 for 102 in care plan 6700 on days 2 for 45", posted.get("ServiceId") + " for " + posted.get("ResidentId")
                + " in care plan " + posted.getAsJsonObject("EP_Element").get("ModelId") + " on days " + postedTime.get("Days") + " for " + postedTime.get("Length"));
    }
}

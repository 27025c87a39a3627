package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.ExpandableListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PlanungMassnahmeVorlage;
import unnamed.SyncType;

/**
 * Measures from the prescription: Brandt's care plan's menu "Maßnahme aus Verordnung" opens
 * ChooseMassnahmeTemplate, which builds from her prescription 6560 the service "Therapiesitzung"
 * (Tuesdays, shift "Therapie") with its standard "Blutzuckermessung"; checked and chosen, it is saved
 * as her measure and sent by the post sync (POST Easyplan). (Her plan's list shows only measures of
 * a care plan element; Brandt has no care plan in the seed, so the list check is left out.)
 */
public class ChooseMassnahmeTemplateTest extends CareDocTestBase {
    @Test
    public void aMeasureFromThePrescriptionIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(102, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        assertTrue(list.handleMenuItem(R.id.planung_massnahme_neu_vo_einzel));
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

        List<Integer> standards = new ArrayList<>();
        for (Object row : AppServices.planungMassnahmeRepository.dao.findAll()) {
            PlanungMassnahme measure = (PlanungMassnahme) row;
            if (measure.KlientId.equals(list.klient.externalId)) standards.add(measure.getStandardId());
        }
        assertTrue("the measure is saved for Brandt: " + standards, standards.contains(6290));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue(posted.toString(), posted.toString().contains("6290"));
    }
}

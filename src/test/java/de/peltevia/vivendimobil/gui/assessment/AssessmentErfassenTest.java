package de.peltevia.vivendimobil.gui.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The client's card "Assessments" (KlientAssessments in the role ASSESSMENT): its "add" opens the
 * assessment "Braden-Skala" of the master data on AssessmentEdit; its text question is answered
 * and the assessment saved; the list shows it and it goes to POST Assessments.
 */
public class AssessmentErfassenTest extends AssessmentTestBase {
    @Test
    public void aRecordedAssessmentIsListedAndPosted() throws Exception {
        syncAndLogIn();
        KlientAssessments list = openList(101, AssessmentRole.ASSESSMENT);

        recordText(list, 1012, "Haut feucht, Inkontinenz");

        assertEquals(1, list.getListView().getCount());
        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Assessments);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Assessments");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("Haut feucht, Inkontinenz"));
    }
}

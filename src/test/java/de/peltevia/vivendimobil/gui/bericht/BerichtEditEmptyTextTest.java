package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import org.junit.Test;

/** BerichtEdit refuses a report without text (getPflichtFelder: the entry is required) and saves nothing. */
public class BerichtEditEmptyTextTest extends CareReportTestBase {
    @Test
    public void aReportWithoutTextIsRefused() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        BerichtEdit edit = addReport(list);

        writeAndApply(edit, "Pflege allgemein", "");

        assertFalse("the screen stays open", edit.isFinishing());
        assertEquals(edit.getString(de.peltevia.vivendimobil5.R.string.activity_edit_muss_felder, edit.detailFragment.bemerkungView.getLabelText() + "\n"),
                dialogMessage());
        assertEquals("only the synced report", 1, DaoHolderMain.pflegeberichtDao.findAll().size());
    }
}

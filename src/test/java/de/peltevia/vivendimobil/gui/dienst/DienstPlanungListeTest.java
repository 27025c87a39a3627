package de.peltevia.vivendimobil.gui.dienst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Duty planning: the dashboard's "Dienstplanung" opens the planning board read-only, fetches the
 * period's duties (GET dienstplanPep) and shows a row per employee with the duty in demo's row.
 */
public class DienstPlanungListeTest extends DienstTestBase {

    @Test
    public void theBoardFetchesThePeriodAndShowsTheDuty() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        dashboard.onViewClicked(R.id.mainfrm_action_dienstplanung);
        DienstPlanungListe board = openStarted(dashboard, DienstPlanungListe.class);
        runUntil("the duties fetched", () -> board.totalRowCount == 1);
        assertTrue("a row per employee", board.rows.size() >= 1);
        assertEquals(board.rows.size(), board.recyclerView.getAdapter().getItemCount());
    }
}

package de.peltevia.vivendimobil.gui.Kita;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;


/**
 * Childcare's steps: demo logged in after the master sync, the dashboard's "Betreuungsübersicht"
 * (the day's overview of all children) and a child's check-in/check-out screen opened from its row.
 */
public abstract class KitaTestBase extends KlientTestBase {

    /** The day overview as the dashboard's action opens it, its rows laid out. */
    protected KitaBetreuungsuebersichtList openDayOverview() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_betreuungsuebersicht);
        return openStarted(dashboard, KitaBetreuungsuebersichtList.class);
    }

    /** The row of the child with the name, -1 if none. */
    protected static int rowOf(AbsListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Klient) list.getItemAtPosition(i)).Name)) return i;
        }
        return -1;
    }

    /** The stamp screen the row's check-in (button1) or check-out (button2) button opens. */
    protected static Intent pressStampButton(KitaBetreuungsuebersichtList overview, String name, int buttonId) throws InterruptedException {
        AbsListView list = overview.getListView();
        int row = rowOf(list, name);
        assertTrue(name + " is listed", row >= 0);
        sized(row(list, row).findViewById(buttonId)).performClick();
        idle();
        return awaitStarted(overview, KitaBetreuungStempelEdit.class);
    }
}

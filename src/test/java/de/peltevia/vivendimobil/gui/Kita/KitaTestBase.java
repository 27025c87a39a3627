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
        KitaBetreuungsuebersichtList overview = openStarted(dashboard, KitaBetreuungsuebersichtList.class);
        layOut(overview.getListView());
        return overview;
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
        View child = list.getChildAt(row - list.getFirstVisiblePosition());
        child.findViewById(buttonId).performClick();
        idle();
        return awaitStarted(overview, KitaBetreuungStempelEdit.class);
    }

    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}

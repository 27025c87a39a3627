package de.peltevia.vivendimobil.gui.mms;

import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;

/**
 * The meal service's steps: demo logged in after the master sync, Albers' card "MMS" (the week
 * overview), its date set to the week of the seed's menu plan, and the day opened from its row.
 */
public abstract class MenueserviceTestBase extends KlientTestBase {

    /** The seed's menu day. */
    protected static final MyDateTime MENU_DAY = new MyDateTime(2026, 12, 17);

    /** Albers' week overview as her dashboard's card opens it, moved to the week of MENU_DAY. */
    protected KlientMenueserviceMain openWeek() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_mms);
        KlientMenueserviceMain week = Robolectric.buildActivity(KlientMenueserviceMain.class,
                awaitStarted(dashboard, KlientMenueserviceMain.class)).setup().get();
        runUntil("the week's orders are loaded", () -> !week.isAnyRefreshing());
        week.dateFilter.setDate(MENU_DAY);
        week.restoreListState();
        idle();
        return week;
    }

    /** The day the week's row of MENU_DAY opens. */
    protected static KlientMenueserviceDay openDay(KlientMenueserviceMain week) throws InterruptedException {
        AbsListView rows = week.getListView();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (((MyDateTime) rows.getItemAtPosition(i)).equalsDate(MENU_DAY)) row = i;
        }
        assertTrue("the menu day is a row of the week", row >= 0);
        tapRow(rows, row);
        KlientMenueserviceDay day = openStarted(week, KlientMenueserviceDay.class);
        return day;
    }
}

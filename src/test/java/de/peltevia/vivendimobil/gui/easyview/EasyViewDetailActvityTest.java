package de.peltevia.vivendimobil.gui.easyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.MeasureDetailFragment;

/**
 * A key figure in detail: on a phone a tap on the first figure of the dashboard's "EasyView" (the
 * occupied places of Haus Sonnenhof, fetched by GET easyview) opens EasyViewDetailActvity, whose
 * detail shows the figure's name and actual value under the area's title.
 */
public class EasyViewDetailActvityTest extends KlientTestBase {

    @Test
    public void aTappedFigureOpensItsDetail() throws Exception {
        restartBackend(EasyViewListActvityTest::figuresOfThisMonth);
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_easyview);
        ActivityController<EasyViewListActvity> screen = Robolectric.buildActivity(EasyViewListActvity.class,
                awaitStarted(dashboard, EasyViewListActvity.class)).create();
        // The empty list fetches its figures with its spinner showing, so onResume's restore starts
        // no second fetch (whose store would leave the listed figures' ids gone).
        assertTrue("the list is fetching", screen.get().isAnyRefreshing());
        EasyViewListActvity list = screen.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        runUntil("the figures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.adapter != null && list.adapter.getCount() > 0 && !list.isAnyRefreshing();
        });
        // The login's syncs have ended (MasterSyncTestBase.awaitBackgroundIdle).
        awaitBackgroundIdle();

        list.getListView().performItemClick(null, 0, list.getListView().getItemIdAtPosition(0));
        EasyViewDetailActvity detail = openStarted(list, EasyViewDetailActvity.class);
        assertTrue(detail.getTitle().toString(), detail.getTitle().toString().contains("Haus Sonnenhof"));
        MeasureDetailFragment fragment = (MeasureDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("fc0");
        assertEquals(Kennzahlen.PlaetzeBelegt.getText(), fragment.header.headerText.getText().toString());
        // the figures scroll above the chart: both show
        sized(fragment.tendenzView);
        sized(fragment.chart);
        assertTrue(fragment.istView.textView.getText().toString(), fragment.istView.textView.getText().toString().startsWith("92,00"));
    }
}

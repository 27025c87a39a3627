package de.peltevia.vivendimobil.gui.easyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.MeasureDetailFragment;

/**
 * A key figure in detail: on a phone a tap on the first figure of the dashboard's "EasyView" (the
 * occupied places of Haus Sonnenhof, fetched by GET easyview) opens EasyViewDetailActvity, whose
 * detail shows the figure's name and actual value under the area's title.
 */
public class EasyViewDetailActvityTest extends KlientTestBase {

    @Test
    public void aTappedFigureOpensItsDetail() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        dashboard.onViewClicked(R.id.mainfrm_action_easyview);
        EasyViewListActvity list = Robolectric.buildActivity(EasyViewListActvity.class,
                awaitStarted(dashboard, EasyViewListActvity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        runUntil("the figures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.adapter != null && list.adapter.getCount() > 0 && !list.isAnyRefreshing();
        });
        // The list's fetches store the figures anew (new local ids); where the last store came after
        // the list's last reload, the list shows figures that are gone and is reloaded from the
        // database, as a pull to refresh does. The tap takes a listed figure that is stored.
        awaitBackgroundIdle();
        runUntil("the listed figure and its area are stored", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            EasyViewCalcData first = (EasyViewCalcData) list.getItemListView().getItemAtPosition(0);
            boolean stored = first != null && AppServices.textSearchTwentyThird.getEasyViewCalcData(first.externalId) != null
                    && AppServices.choiceTwentyFourth.loadBereich(first.MandantId) != null;
            if (!stored) list.refreshContent();
            return stored;
        });

        list.getListView().performItemClick(null, 0, list.getListView().getItemIdAtPosition(0));
        EasyViewDetailActvity detail = openStarted(list, EasyViewDetailActvity.class);
        assertTrue(detail.getTitle().toString(), detail.getTitle().toString().contains("Haus Sonnenhof"));
        MeasureDetailFragment fragment = (MeasureDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("fc0");
        assertEquals(Kennzahlen.PlaetzeBelegt.getText(), fragment.header.headerText.getText().toString());
        assertTrue(fragment.istView.textView.getText().toString(), fragment.istView.textView.getText().toString().startsWith("92,00"));
    }
}

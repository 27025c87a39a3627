package de.peltevia.vivendimobil.gui.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.KlientMenueServiceDetailFragment;
import unnamed.MenuItemImageFragment;
import unnamed.MenuePlanWeekFragment;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The week overview opens the seed's menu day, its menu's rows open the order screen; one portion
 * of the second dish and then two of the first ordered there both go out with the post sync to
 * POST PostMenueBestellung.
 */
public class KlientMenueserviceDetailTest extends MenueserviceTestBase {

    @Test
    public void twoMealsOrderedFromTheDaysMenuArePosted() throws Exception {
        KlientMenueserviceMain week = openWeek();
        assertEquals(7, week.getListView().getCount());
        KlientMenueserviceDay day = openDay(week);

        MenuePlanWeekFragment menu = (MenuePlanWeekFragment) day.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        AbsListView items = menu.getListView();
        runUntil("the day's menu is listed", () -> items.getCount() > 0);
        MenuePlanItem item = (MenuePlanItem) items.getItemAtPosition(0);
        assertEquals("Rindergulasch mit Nudeln", item.Artikel.Name);

        order(day, items, 1, 1);
        KlientMenueserviceDetail detail = order(day, items, 0, 2);
        // the article's picture (GET menueplan/bildnachid) on the detail's page "picture"
        MenuItemImageFragment picture = (MenuItemImageFragment) detail.pagerAdapter.getFragmentAs(detail.pageImage, MenuItemImageFragment.class);
        assertNotNull("the picture is shown", picture.menuItemImage.getDrawable());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(day, SyncType.PostMenueBestellung, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray orders = backend.getPosted("PostMenueBestellung").get(0).getAsJsonObject().getAsJsonArray("Bestellungen");
        assertEquals(orders.toString(), 2, orders.size());
        assertOrder(orders.get(0).getAsJsonObject(), 5202, 1);
        assertOrder(orders.get(1).getAsJsonObject(), 5201, 2);
    }

    /** The row's order screen: the quantity set and confirmed, the result handed back to the day. */
    private KlientMenueserviceDetail order(KlientMenueserviceDay day, AbsListView items, int row, int quantity) throws Exception {
        tapRow(items, row);
        KlientMenueserviceDetail detail = openStarted(day, KlientMenueserviceDetail.class);
        KlientMenueServiceDetailFragment order = (KlientMenueServiceDetailFragment)
                detail.pagerAdapter.getFragmentAs(detail.pageOrder, KlientMenueServiceDetailFragment.class);
        order.mQuantity.setValue(quantity);
        detail.onClickBottomButtonRight(null);
        handBack(day, lastStarted, detail);
        return detail;
    }

    private static void assertOrder(JsonObject value, int artikelId, int anzahl) {
        assertEquals(artikelId, value.get("ArtikelId").getAsInt());
        assertEquals(anzahl, value.get("Anzahl").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}

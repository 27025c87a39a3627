package de.peltevia.vivendimobil.gui.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * The week overview opens the seed's menu day, its menu opens the order screen; two portions
 * ordered there go out with the post sync to POST PostMenueBestellung.
 */
public class KlientMenueserviceDetailTest extends MenueserviceTestBase {

    @Test
    public void aMealOrderedFromTheDaysMenuIsPosted() throws Exception {
        KlientMenueserviceMain week = openWeek();
        assertEquals(7, week.getListView().getCount());
        KlientMenueserviceDay day = openDay(week);

        MenuePlanWeekFragment menu = (MenuePlanWeekFragment) day.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        AbsListView items = menu.getListView();
        runUntil("the day's menu is listed", () -> items.getCount() > 0);
        MenuePlanItem item = (MenuePlanItem) items.getItemAtPosition(0);
        assertEquals("Rindergulasch mit Nudeln", item.Artikel.Name);

        layOut(items);
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        idle();
        KlientMenueserviceDetail detail = openStarted(day, KlientMenueserviceDetail.class);
        // the article's picture (GET menueplan/bildnachid) on the detail's page "picture"
        MenuItemImageFragment picture = (MenuItemImageFragment) detail.pagerAdapter.getFragmentAs(detail.pageImage, MenuItemImageFragment.class);
        assertNotNull("the picture is shown", picture.menuItemImage.getDrawable());
        KlientMenueServiceDetailFragment order = (KlientMenueServiceDetailFragment)
                detail.pagerAdapter.getFragmentAs(detail.pageOrder, KlientMenueServiceDetailFragment.class);
        order.mQuantity.setValue(2);
        detail.onClickBottomButtonRight(null);
        idle();
        assertTrue("the order screen closed", detail.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(day, SyncType.PostMenueBestellung, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("PostMenueBestellung");
        assertEquals(1, posted.size());
        JsonObject body = posted.get(0).getAsJsonObject();
        JsonObject value = body.getAsJsonArray("Bestellungen").get(0).getAsJsonObject();
        assertEquals(2, value.get("Anzahl").getAsInt());
        assertEquals(5201, value.get("ArtikelId").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}

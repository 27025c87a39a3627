package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.HausnotrufDeviceVorgangListFragment;
import unnamed.SyncHelper;
import unnamed.SyncType;
import unnamed.FormTabPagerAdapter;

/**
 * The device's page "Vorgänge" lists its set-up event with its date; a test call added there is
 * listed too, and the device saved with it goes out with the post sync to POST KlientHNRDeviceZuord.
 */
public class HausnotrufDeviceVorgangEditTest extends HausnotrufTestBase {

    @Test
    public void anAddedEventIsListedAndPosted() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        AbsListView rows = list.getListView();
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        idle();
        HausnotrufDeviceEdit edit = openStarted(list, HausnotrufDeviceEdit.class);
        HausnotrufDeviceVorgangListFragment events = (HausnotrufDeviceVorgangListFragment)
                ((FormTabPagerAdapter) edit.viewPager.getAdapter()).getItem(edit.TAB_VORGANG);
        assertEquals("the set-up event", 1, events.getListView().getCount());
        shadowOf((ListView) events.getListView()).populateItems();
        assertEquals("02.11.2026 10:00", ((TextView) events.getListView().getChildAt(0).findViewById(R.id.text2)).getText().toString());

        pressAdd(events);
        HausnotrufDeviceVorgangEdit event = openStarted(edit, HausnotrufDeviceVorgangEdit.class);
        choose(event, event.kategorieSpinner, "Testruf");
        event.bemerkungView.setText("Testruf ohne Befund");
        event.onClickBottomButtonRight(null);
        idle();
        assertTrue("the event screen closed", event.isFinishing());
        handBack(edit, lastStarted, event);
        assertEquals("both events listed", 2, events.getListView().getCount());

        edit.onClickBottomButtonRight(null);
        idle();
        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientHNRDeviceZuord, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String posted = backend.getPosted("KlientHNRDeviceZuord").toString();
        assertTrue(posted, posted.contains("Testruf ohne Befund"));
    }
}

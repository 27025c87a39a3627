package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The card "Hausnotruf-Geräte" lists the client's synced device; a tap on its row opens the device
 * with its master data, its tabs named by their cards.
 */
public class KlientHausnotrufDeviceListTest extends HausnotrufTestBase {

    @Test
    public void theClientsDeviceIsListedAndOpened() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        AbsListView rows = list.getListView();
        assertEquals(1, rows.getCount());
        HNRDeviceZuord zuord = (HNRDeviceZuord) rows.getItemAtPosition(0);
        assertEquals("A-101", zuord.AlarmID);

        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        idle();
        HausnotrufDeviceEdit edit = openStarted(list, HausnotrufDeviceEdit.class);
        assertEquals("HNR-0001", edit.deviceZuord.InvNr);
        android.view.ViewGroup tabs = ((SlidingTabLayout) edit.findViewById(R.id.sliding_tabs)).tabStrip;
        assertEquals("each tab named by its card", "Vertrag | Konfiguration | Gerät | Vorgänge | Wartung", java.util.stream.IntStream.range(0, tabs.getChildCount())
                .mapToObj(i -> String.valueOf(((TextView) tabs.getChildAt(i)).getText())).collect(java.util.stream.Collectors.joining(" | ")));
    }
}

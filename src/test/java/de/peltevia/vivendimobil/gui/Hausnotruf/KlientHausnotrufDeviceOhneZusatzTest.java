package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A device synced without its extra data (no DeviceZusatz row for Albers' device 7701, a case the
 * device search's rows allow for) is still listed on the card "Hausnotruf-Geräte": its row shows
 * the inventory number and no device type.
 */
public class KlientHausnotrufDeviceOhneZusatzTest extends HausnotrufTestBase {

    @Test
    public void aDeviceWithoutExtraDataIsListed() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("hilfsmittelhnr")
                .getAsJsonArray("DeviceZusatz").remove(0));
        KlientHausnotrufDeviceList list = openDeviceList();
        AbsListView rows = list.getListView();
        assertEquals(1, rows.getCount());
        View row = row(rows, 0);
        assertEquals("HNR-0001", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        assertEquals("no device type", View.GONE, row.findViewById(R.id.text3).getVisibility());
    }
}

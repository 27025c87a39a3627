package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

/** After the master sync, the client dashboard's "Berichte" lists the client's synced care report, its time of day in "Uhr". */
public class KlientBerichteTest extends CareReportTestBase {
    @Test
    public void theClientsSyncedReportIsListed() throws Exception {
        masterSyncAndLogin();
        KlientBerichte list = openClientReports(101);
        assertEquals(Arrays.asList("Gut geschlafen, Frühstück vollständig eingenommen."), shownEntries(list));
        String shown = texts(row(list.getListView(), 0));
        assertTrue(shown, shown.contains("08:30 Uhr"));
    }

    /** The texts the row's views show. */
    public static String texts(View view) {
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}

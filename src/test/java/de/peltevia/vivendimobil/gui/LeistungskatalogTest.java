package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The service catalogue: the dashboard's "Leistungskatalog" opens ChooseLeistung in browse mode
 * (IN_PARAM_MODE 2) with the services the master sync fetched (GET leistungskatalog); a tap shows the
 * service's details (LeistungDetails).
 */
public class LeistungskatalogTest extends DienstTestBase {

    @Test
    public void theCatalogueListsTheServicesAndOneShowsItsDetails() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_leistkatalog);
        ChooseLeistung catalogue = openStarted(dashboard, ChooseLeistung.class);
        assertEquals(2, catalogue.mode);

        AbsListView view = catalogue.getItemListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) names.add(((Leistung) view.getItemAtPosition(i)).Kuerzel);
        assertEquals("[GP, GP1, GP2, HW, PV, TH]", names.toString());

        tapRow(view, 2);
        LeistungDetails details = openStarted(catalogue, LeistungDetails.class);
        assertEquals("GP2", ((TextView) details.findViewById(R.id.leistung_details_kuerzel)).getText().toString());
        assertEquals("Grosse Koerperpflege", ((TextView) details.findViewById(R.id.leistung_details_bezeichnung)).getText().toString());
        assertEquals(details.getString(R.string.leistung_details_verordnung), details.leistungTypText.getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.leistung_details_zeitwert)).getText().toString().startsWith("35"));
        assertEquals(View.GONE, details.findViewById(R.id.leistung_details_deaktiviert).getVisibility());
    }
}

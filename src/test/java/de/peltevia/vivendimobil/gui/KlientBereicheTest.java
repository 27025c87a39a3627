package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The client's area assignment: the card "Bereichzuordnung" lists the ward and room the server
 * assigned the client to (sent with the client, ResidentsInSections).
 */
public class KlientBereicheTest extends KlientTestBase {

    @Test
    public void theCardListsTheClientsWard() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_bereichzuordnung);
        KlientBereiche list = openStarted(dashboard, KlientBereiche.class);
        assertEquals(1, list.getListView().getCount());
        BereichZuord ward = (BereichZuord) list.getListView().getItemAtPosition(0);
        assertEquals("Wohnbereich Rosengarten", ward.Bereich);
        assertEquals("12", ward.ZimmerNummer);
    }
}

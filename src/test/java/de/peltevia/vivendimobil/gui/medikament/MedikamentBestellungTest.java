package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppContext;
import unnamed.AppServices;

/**
 * The plan's "order" on the prescription (offered while no order is open) notes one package for
 * the client, marked as noted by the user, and sends it to POST Medikamentbestellung.
 */
public class MedikamentBestellungTest extends KlientMedikamenteTestBase {
    @Test
    public void anOrderIsNotedAndPosted() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentVerordnung verordnung = shownVerordnungen(plan).get(0);
        assertTrue("ordering is offered", AppContext.medicationOrderModule.canDelete());

        plan.onContextAction(R.id.medikamente_liste_context_menu_bestellung, verordnung);

        assertNotNull("the order is noted", AppServices.dateRangeThird.findLatestMedikamentBestellung(plan.klient.externalId, verordnung.getExtId()));
        // the plan sends the order itself (partial sync Medikamentbestellung)
        runUntil("the order is sent", () -> backend.getPosted("Medikamentbestellung").size() > 0);
        JsonArray posted = backend.getPosted("Medikamentbestellung");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject();
        assertEquals(8101, value.get("MediVerordId").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
    }
}

package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;

import org.junit.Test;

import java.util.List;

/** A client's medication plan lists the prescription of the master sync. */
public class KlientMedikamenteTest extends KlientMedikamenteTestBase {
    @Test
    public void theSyncedPrescriptionIsListed() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        List<MedikamentVerordnung> shown = shownVerordnungen(plan);
        assertEquals(1, shown.size());
        assertEquals(Integer.valueOf(8101), shown.get(0).getExtId());
    }
}

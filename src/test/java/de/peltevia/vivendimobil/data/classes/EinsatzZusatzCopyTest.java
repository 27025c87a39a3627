package de.peltevia.vivendimobil.data.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A report add-on copied from another report add-on takes over its text and RefId.
 */
public class EinsatzZusatzCopyTest {

    @Test
    public void aReportTakesOverTheOtherReportsTextAndRef() {
        EinsatzZusatz bericht = new EinsatzZusatz(EinsatzZusatzTyp.Bericht.typeId, 11, null, null, "alt");
        EinsatzZusatz other = new EinsatzZusatz(EinsatzZusatzTyp.Bericht.typeId, 11, 42, null, "Klient schlief ruhig");

        bericht.copy(other);

        assertEquals("Klient schlief ruhig", bericht.StringValue1);
        assertEquals(Integer.valueOf(42), bericht.RefId);
    }
}

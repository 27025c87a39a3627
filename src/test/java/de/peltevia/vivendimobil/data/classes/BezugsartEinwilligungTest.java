package de.peltevia.vivendimobil.data.classes;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The consent reference type read back by its stored id is the consent type again, and the
 * folder type's id still reads as the folder type.
 */
public class BezugsartEinwilligungTest {

    @Test
    public void theConsentTypeIsFoundByItsId() {
        assertSame(Bezugsart.EINWILLIGUNG, Bezugsart.getById(Bezugsart.EINWILLIGUNG.Id));
        assertSame(Bezugsart.DA_ORDNER, Bezugsart.getById(32));
    }
}

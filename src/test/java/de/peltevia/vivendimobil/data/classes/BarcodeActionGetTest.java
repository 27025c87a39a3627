package de.peltevia.vivendimobil.data.classes;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A barcode action is looked up by its id: get(1) is Leistung and get(-1) is None, not the
 * constant at that position.
 */
public class BarcodeActionGetTest {

    @Test
    public void anActionIsFoundByItsId() {
        assertSame(BarcodeAktion.BarcodeActionEnum.Leistung, BarcodeAktion.BarcodeActionEnum.get(1));
        assertSame(BarcodeAktion.BarcodeActionEnum.None, BarcodeAktion.BarcodeActionEnum.get(-1));
    }
}

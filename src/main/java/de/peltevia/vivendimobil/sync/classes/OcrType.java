/*
 * Lists the kinds of OCR scan, each tied to a fixed integer index, with UNBEKANNT (-1) as the
 * fallback.
 */
package de.peltevia.vivendimobil.sync.classes;

public enum OcrType {

    BANKVERBINDUNG(0),
    KOSTENTRAEGER(1),
    BUNDESMEDIKATIONSPLAN(2),
    MEDIKAMENT(3),
    QRCODE(4),
    HNR(5),
    UNBEKANNT(-1);
    
    private int index;

    OcrType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Scans values() in order and returns the first match. For example, 3 gives MEDIKAMENT, while
     * 7 matches nothing and returns UNBEKANNT.
     */
    public static OcrType getTypeByIndex(int index) {
        for (OcrType b: OcrType.values()) {
            if (b.index == index) {
                return b;
            }
        }

        return UNBEKANNT;
    }
}

/*
 * Holds a label and a numeric type. Every constructor sets both, so the blank and zero defaults
 * never remain after construction.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;

public final class PflichtFeld {
    public String label = "";
    public int type = 0;

    /**
     * Reads the label from Global.appContext by the given id and fixes type at 2.
     */
    public PflichtFeld(int id) {
        this.label = Global.appContext.getString(id);
        this.type = 2;
    }

    public PflichtFeld(String rawLabel, int type) {
        this.label = rawLabel;
        this.type = type;
    }

    // The third argument is accepted but not used.
    public PflichtFeld(String rawLabel, int type, int unused) {
        this.label = rawLabel;
        this.type = type;
    }
}

package unnamed;

import de.peltevia.vivendimobil.common.Global;

public final class StringResource2 {
    public String label = "";
    public int type = 0;

    /**
     * Resolves the label right away through Global.appContext, which must be set first. Type is
     * always 2.
     */
    public StringResource2(int id) {
        this.label = Global.appContext.getString(id);
        this.type = 2;
    }

    public StringResource2(String rawLabel, int type) {
        this.label = rawLabel;
        this.type = type;
    }

    // The third argument is accepted but not used.
    public StringResource2(String rawLabel, int type, int unused) {
        this.label = rawLabel;
        this.type = type;
    }
}

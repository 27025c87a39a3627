/*
 * Holds the art, the prescription and a Context in public fields that callers fill before use.
 * Whether a prescribed service counts and which period applies depend on art being Verordnung.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;

/**
 * Encapsulates decisions depending on the {@link VerordnungArt} like
 * - Validity of a {@link VerordLeist}
 * - Actual frequency of a {@link VerordLeist} depending on the approval status of the {@link Verordnung}
 */
public final class VerordnungContext {

    public VerordnungArt art;
    public Verordnung verordnung;
    public Context context;

    /**
     * The approved period GenPeriode is used only for a valid service under a Verordnung. Every
     * other case falls back to the requested Periode.
     */
    public final VerordnungPeriode resolvePeriode(VerordLeist verordLeist) {
        if (isVerordnungArt() && isLeistungValid(verordLeist)) {
            return VerordnungPeriode.getByValue(verordLeist.GenPeriode);
        }
        return VerordnungPeriode.getByValue(verordLeist.Periode);
    }

    /**
     * Any art other than Verordnung accepts every service. Under a Verordnung only the statuses
     * WieVerordnet and MitAenderung accept, and then only when GenAnzahl is non-zero. All other
     * statuses, Entwurf among them, reject.
     */
    public final boolean isLeistungValid(VerordLeist verordLeist) {
        if (isVerordnungArt()) {
            int genehmigt = verordnung.Genehmigt;
            if ((genehmigt == VerordnungStatus.WieVerordnet.Id || genehmigt == VerordnungStatus.MitAenderung.Id)) {
                if (verordLeist.GenAnzahl == 0) return false;
            } else if (genehmigt == VerordnungStatus.Entwurf.Id) return false;
            else return false;
        }
        return true;
    }

    public final boolean isVerordnungArt() {
        // An identity comparison, so a null art gives false.
        return this.art == VerordnungArt.Verordnung;
    }
}

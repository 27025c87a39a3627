/*
 * Combines a permission check with a cut-off test on a rated score. canCreate and canDelete
 * require a read or write right respectively on the stored action, together with isFlagSet().
 * meetsThreshold is static and independent of both: it compares a relative score first with a
 * client-specific cut-off and then with global cut-off details.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilKlientZuord;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.Iterator;

public final class SchmerzCutOffRule extends ObjectPermissionChecker {
    @Override
    public final boolean canCreate() {
        return AccessRights.canRead(this.action) && isFlagSet();
    }

    @Override
    public final boolean canDelete() {
        return AccessRights.canWrite(this.action) && isFlagSet();
    }

    public SchmerzCutOffRule(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    /**
     * The score is checked against the client's profile cut-off first, then against the global
     * cut-off details for scale skalaId. It is false when neither applies.
     */
    public static boolean meetsThreshold(int i, int skalaId, int detailId, Integer zuordId) {
        // All comparisons below use the FormatRelativ result for this scale, not the raw score i.
        int FormatRelativ = SchmerzBewertung.FormatRelativ(i, skalaId);
        GlobalInit globalInit = DaoHolderMain.globalInitSchmerzCutOffDao.findById(Integer.valueOf(skalaId));
        SchmerzProfilKlientZuord schmerzProfilKlientZuord = zuordId != null ? DaoHolderMain.schmerzProfilKlientZuordDao.findById(zuordId) : null;
        if (schmerzProfilKlientZuord != null) {
            // Detail ids 141 and 143 use CutOffWertRuheOhne, and 142 uses CutOffWertBewegung. A
            // value of -1 means no client cut-off and falls through to the global check, while any
            // other value decides alone, true or false. Example: a relative score of 4 with
            // CutOffWertBewegung 5 and detail 142 returns false, even if a global detail has Num1
            // 3.
            if (detailId == 141 || detailId == 143) {
                int i4 = schmerzProfilKlientZuord.CutOffWertRuheOhne;
                if (i4 != -1) {
                    return FormatRelativ >= i4;
                }
            }
            if (detailId == 142) {
                int i5 = schmerzProfilKlientZuord.CutOffWertBewegung;
                if (i5 != -1) {
                    return FormatRelativ >= i5;
                }
            }
        }
        // Any detail with a matching DetailId and a Num1 at or below the score gives true, so when
        // several details match, the lowest Num1 decides.
        if (globalInit != null) {
            Iterator it = globalInit.Details.iterator();
            while (it.hasNext()) {
                GlobalInitDetail globalInitDetail = (GlobalInitDetail) it.next();
                if (globalInitDetail.DetailId == detailId && FormatRelativ >= globalInitDetail.Num1) {
                    return true;
                }
            }
        }
        return false;
    }
}

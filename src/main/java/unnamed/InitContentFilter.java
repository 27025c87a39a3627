package unnamed;

import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

import java.util.List;
import java.util.function.Predicate;

/**
 * Accepts a GlobalInit row only if its program, looked up from id_2, is in allowedPrograms and its
 * InitCont matches the configured content.
 */
public final class InitContentFilter implements Predicate {
    public final List allowedPrograms;
    public final boolean matchAny;
    public final String primaryContent;
    public final String secondaryContent;
    public final String tertiaryContent;
    public final String exactContent;

    public InitContentFilter(List list, boolean z, String str, String str2, String str3, String str4) {
        this.allowedPrograms = list;
        this.matchAny = z;
        this.primaryContent = str;
        this.secondaryContent = str2;
        this.tertiaryContent = str3;
        this.exactContent = str4;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        GlobalInit globalInit = (GlobalInit) obj;
        BerichtStandardProgramm byId = BerichtStandardProgramm.getById(globalInit.externalId);
        // The program check runs first, so rows outside the list are rejected before their content
        // is read.
        if (!this.allowedPrograms.contains(byId)) {
            return false;
        }
        String str = globalInit.InitCont;
        // With matchAny set, any of the three contents matches and exactContent is ignored.
        // Otherwise only exactContent counts. Comparison is case-sensitive.
        return this.matchAny ? str.equals(this.primaryContent) || globalInit.InitCont.equals(this.secondaryContent) || globalInit.InitCont.equals(this.tertiaryContent) : str.equals(this.exactContent);
    }
}

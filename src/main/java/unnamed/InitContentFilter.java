/*
 * Predicate over GlobalInit records that keeps a record only when its externalId resolves to one
 * of the allowed report programs and its InitCont text matches the configured content. With
 * matchAny set, any of three strings counts as a match; otherwise only exactContent does.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

import java.util.List;
import java.util.function.Predicate;

public final class InitContentFilter implements Predicate {
    public final List allowedPrograms;
    public final boolean matchAny;
    public final String primaryContent;
    public final String secondaryContent;
    public final String tertiaryContent;
    public final String exactContent;

    public InitContentFilter(List list, boolean matchAny, String primaryContent, String secondaryContent, String tertiaryContent, String exactContent) {
        this.allowedPrograms = list;
        this.matchAny = matchAny;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.tertiaryContent = tertiaryContent;
        this.exactContent = exactContent;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        GlobalInit globalInit = (GlobalInit) obj;
        // The program check runs first, so a record whose program is not in the list is rejected
        // without reading InitCont; List.contains compares with equals.
        BerichtStandardProgramm byId = BerichtStandardProgramm.getById(globalInit.externalId);
        if (!this.allowedPrograms.contains(byId)) {
            return false;
        }
        String initCont = globalInit.InitCont;
        // equals is called on InitCont, so a null InitCont throws NullPointerException, while a
        // null configured string just never matches. Example: matchAny true with "A", "B", "C"
        // accepts InitCont "B" and rejects "D"; with matchAny false only exactContent passes.
        return this.matchAny ? initCont.equals(this.primaryContent) || globalInit.InitCont.equals(this.secondaryContent) || globalInit.InitCont.equals(this.tertiaryContent) : initCont.equals(this.exactContent);
    }
}

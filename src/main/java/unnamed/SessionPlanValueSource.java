package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;

/**
 * One source of plan values for a Sitzung: the Modus whose plan values it takes, the Merkmal it
 * changes when it applies one, and whether it also applies to an existing Sitzung.
 */
public interface SessionPlanValueSource {
    SitzungPlanwertModus getMode();

    /** Writes the plan value into the target and tells whether that changed it. */
    ApplyResult createEntry(PlanValueTarget target, SitzungPlanwertValue value);

    boolean isActive();

    SitzungPlanwertMerkmal getFeature();
}

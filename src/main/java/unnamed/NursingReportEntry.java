/*
 * Gives each entry a sequential externalId by reading the owner's summaryIndex and advancing it,
 * so entries built from the same owner get consecutive ids; the report is optional and stays null
 * in the two-argument constructor.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;

public final class NursingReportEntry extends ObjectDB {
    public final String name;
    public final Pflegebericht nursingReport;
    /**
     * Creates a named nursing report entry.
     */
    public NursingReportEntry(KlientSummarySpeaker owner, String name) {
        super();
        this.nursingReport = null;
        this.name = name;
        Integer index = owner.summaryIndex;
        // summaryIndex is unboxed and must not be null; 4 gives this entry 4 and the next one 5.
        owner.summaryIndex = index + 1;
        this.externalId = index;
    }
    /**
     * Creates a nursing-report entry for the provided owner and report.
     */
    public NursingReportEntry(KlientSummarySpeaker owner, String name, Pflegebericht nursingReport) {
        super();
        this.name = name;
        this.nursingReport = nursingReport;
        Integer index = owner.summaryIndex;
        owner.summaryIndex = index + 1;
        this.externalId = index;
    }
}

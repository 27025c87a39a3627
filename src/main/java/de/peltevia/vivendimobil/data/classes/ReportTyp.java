/*
 * Report types with their backend ids. A SparseArray filled once when the class initializes maps
 * an id to its constant, and get returns Invalid for ids it does not know.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

public enum ReportTyp {

    Invalid(-1),

    Angebot(28),
    MassnahmenReportNg(102),
    MassnahmenReportPd(100067),
    StelllisteReportPD(100053),
    StelllisteReportNG(96);

    private static final SparseArray<ReportTyp> byId = new SparseArray<ReportTyp>();
    static {
        for (ReportTyp type : ReportTyp.values()) {
            // SparseArray.append is fastest for ascending keys and falls back to put for keys out
            // of order, which these ids are (100067 comes before 96).
            byId.append(type.getId(), type);
        }
    }

    private int id;

    private ReportTyp(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static ReportTyp get(int id) {
        ReportTyp result = byId.get(id);
        // For example, get(96) returns StelllisteReportNG, and get(5) finds nothing and returns
        // Invalid.
        return (result != null) ? result : Invalid;
    }


}

/*
 * A Predicate over Mitarbeiter objects for a DienstPlanungListe. When the planner's hasPermission
 * flag is set, every employee passes; otherwise only the employee whose externalId equals
 * employeeId passes.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;

import java.util.function.Predicate;

public final class EmployeeFilter implements Predicate {
    public final DienstPlanungListe planner;
    public final int employeeId;

    public EmployeeFilter(DienstPlanungListe planner, int employeeId) {
        this.planner = planner;
        this.employeeId = employeeId;
    }

    @Override
    public final boolean test(Object o) {
        Mitarbeiter employee = (Mitarbeiter) o;
        // Because || short-circuits, the cast result is only dereferenced when hasPermission is
        // false, and then a null externalId throws.
        return planner.hasPermission || employee.externalId.intValue() == employeeId;
    }
}

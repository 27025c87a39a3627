package unnamed;

import androidx.room.AmbiguousColumnResolver;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungInterface;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 forwards list and key to AmbiguousColumnResolver.a. Any other kind filters a
 * PeriodItem with list and key and returns a Boolean keep-flag.
 */
public final class PlanungItemFilter implements Function1 {
   public final int kind;
   public final ArrayList list;
   public final int key;

   public PlanungItemFilter(ArrayList list, int key, int kind) {
      this.kind = kind;
      this.list = list;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // library branch (androidx.room.AmbiguousColumnResolver): calls a synthetic member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
         default:
            PeriodItem entry = (PeriodItem)value;
            // A null entry throws NullPointerException before any check runs.
            entry.getClass();
            // Entries whose planning item is already released are filtered out
            boolean result = true;
            // If either check fails, the entry is kept as true and its release status is never
            // examined.
            if (BedarfListAdapter.isWithinLimit(entry, this.list) && AppContext.employeeModule.canAccessStandard(entry, this.key)) {
               PlanungInterface plan = entry.plan;
               boolean released;
               if (plan instanceof PlanungMassnahme) {
                  DateLimit measures = AppContext.planningMeasuresModule;
                  measures.getClass();
                  released = DateLimit.isFreigegebenMassnahme((PlanungMassnahme)plan);
               } else if (plan instanceof MedikamentVerordnung) {
                  MedicationOrderMenu prescriptions = AppContext.medicationPrescriptionModule;
                  prescriptions.getClass();
                  MedikamentVerordnung verordnung = (MedikamentVerordnung)plan;
                  int status = verordnung.StatusFreigabe;
                  // A prescription counts as released unless StatusFreigabe is KeineFreigabe or
                  // FreigabeAbgelehnt. A plan of any other type never counts as released.
                  released = status != PlanungItemFreigabe.KeineFreigabe.Id && status != PlanungItemFreigabe.FreigabeAbgelehnt.Id;
               } else {
                  released = false;
               }

               if (released) {
                  result = false;
               }
            }

            return result;
      }
   }
}

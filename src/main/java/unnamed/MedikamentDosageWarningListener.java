/*
 * Checks a dosage entered on an EinsatzItemEdit against the as-needed amount of the linked
 * medication order. The constructor looks up the order by the item's RefPlanungId, derives its
 * as-needed values and formats the allowed amount with its unit once. onValue then compares each
 * new value with that amount and sets or clears the dosage picker's error text.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil5.R;

public final class MedikamentDosageWarningListener implements DoubleValueListener {
   public final EinsatzItemEdit item;
   public final MedikamentVerordnung planung;
   public final MedikamentNachBedarfValues nachBedarf;
   public final String mengeText;

   public MedikamentDosageWarningListener(EinsatzItemEdit item) {
      this.item = item;
      MedicationOrderMenu module = AppContext.medicationPrescriptionModule;
      // The lookup happens once at construction, so later changes to the item's RefPlanungId are
      // not seen by this listener.
      this.planung = module.getVerordnung(item.getEinsatzItem().RefPlanungId);
      this.nachBedarf = new MedikamentNachBedarfValues(this.planung);
      this.mengeText = new PlanungZeitFactory(this.planung).getMedikamentVerordnungFormatter(item).toMengeEinheitString(this.nachBedarf.Menge, null);
   }

   @Override
   public final void onValue(Double value) {
      EinsatzItemEdit item = this.item;
      MedikamentVerordnung planung = this.planung;
      // Warn when an as-needed medication exceeds its configured amount
      if(planung != null && planung.getPeriode() == VerordnungPeriode.NachBedarf.Id && value > this.nachBedarf.Menge) {
         item.dosierungPicker.setErrorText(item.getString(R.string.leistzuord_details_dosierung_warning, this.mengeText));
      } else {
         item.dosierungPicker.setErrorText(null);
      }

      // The item is marked modified for every value, whether or not it triggered the warning.
      item.setModified(true);
   }
}

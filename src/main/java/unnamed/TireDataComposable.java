/*
 * Composable lambda that recomposes either a tire-data row (mode 0) or its details (any other
 * mode). It replays the captured tire data and mutable state with the composer and change flags it
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata;

import kotlin.jvm.functions.Function2;

public final class TireDataComposable implements Function2 {
   public final int mode;
   public final VehicleMetadata.TireData tireData;
   public final MutableState state;

   public TireDataComposable(VehicleMetadata.TireData tireData, MutableState state, int mode) {
      this.mode = mode;
      this.tireData = tireData;
      this.state = state;
   }

   /**
    * Both arguments are cast, to Composer and Integer, before the call; arguments of other types
    * throw ClassCastException.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
         case 0:
            return TireDataFormCardKt.recomposeTireDataRow(this.tireData, this.state, (Composer)composer, (Integer)changed);
         default:
            return TireDataFormCardKt.recomposeTireDataDetails(this.tireData, this.state, (Composer)composer, (Integer)changed);
      }
   }
}

/*
 * Composable content callback that passes one shared mutable amplitude, the composer and the
 * changed-flags integer to a preview renderer picked by the mode fixed at construction, and
 * returns that renderer's result as its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

import de.daldaro.core.mobile.ui.components.slider.DaldaroSliderKt;
import de.daldaro.sdk.hospital.ui.components.AmplitudeAnimationKt;

import kotlin.jvm.functions.Function2;

/**
 * Preview content sharing one amplitude state. Kind 0 draws the preview slider, 1 the preview
 * surface, and anything else the Daldaro slider preview.
 */
public final class AmplitudeContentLambda implements Function2 {
   public final int kind;
   public final MutableFloatState amplitude;

   /**
    * The amplitude comes first and the mode second here, while the stored fields are declared in
    * the opposite order.
    */
   public AmplitudeContentLambda(MutableFloatState amplitude, int mode) {
      this.kind = mode;
      this.amplitude = amplitude;
   }

   @Override
public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // The second argument must be a boxed Integer; any other type fails this cast with a
      // ClassCastException before a renderer is called.
      int i = ((Integer)changedArg).intValue();
      MutableFloatState amplitude = this.amplitude;

      switch (kind) {
         case 0:
            return AmplitudeAnimationKt.renderPreviewSlider(amplitude, composer, i);
         case 1:
                  return AmplitudeAnimationKt.renderPreviewSurface(amplitude, composer, i);
         default:
            return DaldaroSliderKt.callDaldaroSliderPreviewContent(amplitude, composer, i);
      }
   }
}

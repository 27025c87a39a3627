/*
 * Wraps a Density as a one-argument function and routes each input to one of two library calls
 * that take the density first.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityLambda implements Function1 {
  public final int dispatchId;
  public final Density density;

  public DensityLambda(Density density, int dispatchId) {
    this.dispatchId = dispatchId;
    this.density = density;
  }

  @Override
  public final Object invoke(Object value) {
    int id = this.dispatchId;
    Density density = this.density;
    // The input is cast to the type the selected target expects: FontVariation.Setting for id 0,
    // Float for any other id. Passing the wrong type throws ClassCastException.
    switch (id) {
      case 0:
        return PlatformFontVariationSettings_androidKt.a(density, (FontVariation.Setting) value);
      default:
        return SwipeToDismissBoxDefaults.a(density, (Float) value);
    }
  }
}

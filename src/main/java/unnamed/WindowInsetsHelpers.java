/*
 * Static wrappers that each make one call on a WindowInsetsController or WindowInsets.Builder,
 * fixing the appearance mask or the insets value so callers pass fewer arguments.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

// Android WindowInsets wrappers
public abstract class WindowInsetsHelpers
{
  public static void setLightNavigationBars(final WindowInsetsController controller, final int appearance)
  {
    // Only bits in the mask change, so just bit 16 is taken from appearance: 16 sets it and 0
    // clears it.
    controller.setSystemBarsAppearance(appearance, 16);
  }

  public static void setLightStatusBars(final WindowInsetsController controller, final int appearance)
  {
    controller.setSystemBarsAppearance(appearance, 8);
  }

  public static void setZeroInsets(final WindowInsets.Builder builder, final int types)
  {
    // Insets.NONE gives zero on every side for the given types.
    builder.setInsets(types, Insets.NONE);
  }

  public static void setInsetsIgnoringVisibilityValue(final WindowInsets.Builder builder, final int types, final Insets insetsValue)
  {
    builder.setInsetsIgnoringVisibility(types, insetsValue);
  }

  public static void resetSystemBarsAppearance(final WindowInsetsController controller)
  {
    controller.setSystemBarsAppearance(0, 0);
  }

  public static void setZeroInsetsIgnoringVisibility(final WindowInsets.Builder builder, final int types)
  {
    builder.setInsetsIgnoringVisibility(types, Insets.NONE);
  }

  public static void clearSystemBarsAppearance(final WindowInsetsController controller, final int mask)
  {
    // Passing appearance 0 with the caller's mask clears every bit in that mask and leaves other
    // appearance bits untouched.
    controller.setSystemBarsAppearance(0, mask);
  }
}

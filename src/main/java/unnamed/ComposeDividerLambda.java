/*
 * Captures a target, a float, a long and two ints, and re-calls one of five composables with them
 * when invoke gets a Composer and an Integer. Kinds 0 to 3 cast the target to Modifier and call
 * DividerKt.a, d, c or ProgressIndicatorKt.z. Any other kind casts it to Avatar for
 * CircularAvatarComponentKt.d. The two constructors differ in float/long order and in target type.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposeDividerLambda implements Function2 {
  // Selects which composable is re-invoked.
  public final int kind;

  /**
   * Holds a Modifier for kinds 0 to 3 and an Avatar for the default case.
   */
  public final Object target;

  public final float dimension;

  public final long color;

  public final int changed;

  public final int defaults;

  /**
   * Accepts only a Modifier target, so it suits kinds 0 to 3.
   */
  public ComposeDividerLambda(Modifier modifier,
      float dimension,
      long color,
      int changed,
      int defaults,
      int kind) {
    this.kind = kind;
    this.target = modifier;
    this.dimension = dimension;
    this.color = color;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    switch (this.kind) {
      case 0:
        return DividerKt.a((Modifier) this.target, this.dimension, this.color, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 1:
        return DividerKt.d((Modifier) this.target, this.dimension, this.color, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 2:
        return DividerKt.c((Modifier) this.target, this.dimension, this.color, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      case 3:
        return ProgressIndicatorKt.z((Modifier) this.target, this.dimension, this.color, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
      default:
        // Unlike the other cases, color is passed before dimension here.
        return CircularAvatarComponentKt.d((Avatar) this.target, this.color, this.dimension, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
    }
  }

  /**
   * Takes any target and puts the long before the float; this is the constructor that can hold an
   * Avatar.
   */
  public ComposeDividerLambda(Object target, long color, float dimension, int changed, int defaults, int kind) {
    this.kind = kind;
    this.target = target;
    this.color = color;
    this.dimension = dimension;
    this.changed = changed;
    this.defaults = defaults;
  }
}

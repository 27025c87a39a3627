/*
 * Holds one index and routes each invoke call to one of thirty static holders for composable
 * lambdas. The Composer and the unboxed flags are forwarded unchanged, and whatever the holder
 * returns is returned as is. As in the other singleton dispatcher, the mapping from number to
 * target exists only in this switch.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material3.internal.ComposableSingletons$BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.ComposableSingletons$CardWithActionsKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$ButtonKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.components.progressindicator.ComposableSingletons$BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$BaseAlertKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$BaseModalKt;

import kotlin.jvm.functions.Function2;

// Passes the Composer and flags on to a composable singleton lambda selected by index
public final class ComposableSingletonDispatcherLow implements Function2
{
  /**
   * Set once in the constructor; there is no setter, so an instance cannot be redirected after
   * creation.
   */
  public final int index;

  @Override
  public final Object invoke(final Object arg1, final Object arg2)
  {
    // A non-Composer arg1 or a non-Integer arg2 throws ClassCastException; a null arg2 throws
    // NullPointerException when unboxed.
    final Composer composer = (Composer)arg1;
    final int p = ((Integer)arg2).intValue();
    // Indexes 0 to 28 match explicit cases; 29 and any value outside 0 to 29 reach
    // CareAssessmentCategoryKt.g. Example: index 10 calls BottomSheetScaffoldKt.c, and index 11
    // calls BottomSheetScaffoldKt.a.
    switch (index)
    {
      case 0:
        return ComposableSingletons$BadgeProgressIndicatorKt.c(composer, p);
      case 1:
        return ComposableSingletons$BadgeProgressIndicatorKt.d(composer, p);
      case 2:
        return ComposableSingletons$BadgeProgressIndicatorKt.b(composer, p);
      case 3:
        return ComposableSingletons$BaseAlertKt.c(composer, p);
      // The five BaseModal entries use the letters f, b, k, a and h for indexes 4 to 8, so the
      // letter does not follow the number.
      case 4:
        return ComposableSingletons$BaseModalKt.f(composer, p);
      case 5:
        return ComposableSingletons$BaseModalKt.b(composer, p);
      case 6:
        return ComposableSingletons$BaseModalKt.k(composer, p);
      case 7:
        return ComposableSingletons$BaseModalKt.a(composer, p);
      case 8:
        return ComposableSingletons$BaseModalKt.h(composer, p);
      case 9:
        return ComposableSingletons$BasicEdgeToEdgeDialog_androidKt.a(composer, p);
      case 10:
        return ComposableSingletons$BottomSheetScaffoldKt.c(composer, p);
      case 11:
        return ComposableSingletons$BottomSheetScaffoldKt.a(composer, p);
      case 12:
        return ComposableSingletons$ButtonKt.b(composer, p);
      case 13:
        return ComposableSingletons$ButtonKt.c(composer, p);
      case 14:
        return ComposableSingletons$ButtonPreviewsKt.e(composer, p);
      case 15:
        return ComposableSingletons$CardWithActionsKt.a(composer, p);
      case 16:
        return ComposableSingletons$CardWithActionsKt.b(composer, p);
      // Seven consecutive indexes, 17 to 23, target CareAssessmentButtonKt; a new target needs an
      // unused number such as 30 rather than one of these.
      case 17:
        return ComposableSingletons$CareAssessmentButtonKt.k(composer, p);
      case 18:
        return ComposableSingletons$CareAssessmentButtonKt.j(composer, p);
      case 19:
        return ComposableSingletons$CareAssessmentButtonKt.l(composer, p);
      case 20:
        return ComposableSingletons$CareAssessmentButtonKt.a(composer, p);
      case 21:
        return ComposableSingletons$CareAssessmentButtonKt.o(composer, p);
      case 22:
        return ComposableSingletons$CareAssessmentButtonKt.g(composer, p);
      case 23:
        return ComposableSingletons$CareAssessmentButtonKt.m(composer, p);
      case 24:
        return ComposableSingletons$CareAssessmentCategoryKt.a(composer, p);
      case 25:
        return ComposableSingletons$CareAssessmentCategoryKt.c(composer, p);
      case 26:
        return ComposableSingletons$CareAssessmentCategoryKt.i(composer, p);
      case 27:
        return ComposableSingletons$CareAssessmentCategoryKt.e(composer, p);
      case 28:
        return ComposableSingletons$CareAssessmentCategoryKt.b(composer, p);
      // Serves both index 29 and every unmatched value, so a mistyped index still renders this
      // lambda instead of throwing.
      default:
        return ComposableSingletons$CareAssessmentCategoryKt.g(composer, p);
    }
  }

  public ComposableSingletonDispatcherLow(final int index)
  {
    this.index = index;
  }
}

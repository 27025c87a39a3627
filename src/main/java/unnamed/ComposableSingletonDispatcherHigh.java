/*
 * Adapts a Compose content-lambda call into one of thirty static lambda holders, picking the
 * target by the index stored at construction. invoke receives the Composer and the changed-flags
 * Integer from the runtime, unboxes them, and passes both unchanged to the chosen holder method,
 * returning its result. The instance keeps no other state, so one object always dispatches to the
 * same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$NoticeFormCardKt;
import de.daldaro.core.mobile.ui.components.patient.ComposableSingletons$PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$NumberPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$NumberPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$OutlinedSlotKt;
import de.daldaro.core.mobile.ui.syncmodal.components.ComposableSingletons$OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.content.ComposableSingletons$OutgoingContentKt;
import de.daldaro.core.mobile.ui.utils.ComposableSingletons$NotificationBadgeKt;
import de.daldaro.sdk.api.seniorcare.components.ComposableSingletons$OnboardingComponentKt;
import de.daldaro.sdk.api.seniorcare.components.ComposableSingletons$OnboardingViewKt;
import de.daldaro.sdk.components.gate.ComposableSingletons$PermissionGateKt;
import de.daldaro.sdk.components.seniorcare.sis.ComposableSingletons$PausedSisConversationsIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcherHigh implements Function2
{
  /**
   * Fixed selector shared by creators and the switch below; renumbering a case silently redirects
   * every existing creator that passes that number.
   */
  public final int index;

  @Override
  public final Object invoke(final Object arg1, final Object arg2)
  {
    // arg1 must be a Composer and arg2 an Integer; a wrong type throws ClassCastException, and a
    // null arg2 throws NullPointerException on unboxing.
    final Composer composer = (Composer)arg1;
    final int p = ((Integer)arg2).intValue();
    // Cases 0 to 28 are explicit, and everything else, such as 29, 42 or -1, reaches the
    // PermissionGate default; for example, index 5 resolves to NotificationBadgeKt.d.
    switch (index)
    {
      // The method letter is not tied to the case number: NoteFormCard uses b for 0 and c for 1,
      // while NotificationBadge maps 4 to b, 5 to d and 6 to a.
      case 0:
        return ComposableSingletons$NoteFormCardKt.b(composer, p);
      case 1:
        return ComposableSingletons$NoteFormCardKt.c(composer, p);
      case 2:
        return ComposableSingletons$NoticeFormCardKt.b(composer, p);
      case 3:
        return ComposableSingletons$NoticeFormCardKt.c(composer, p);
      case 4:
        return ComposableSingletons$NotificationBadgeKt.b(composer, p);
      case 5:
        return ComposableSingletons$NotificationBadgeKt.d(composer, p);
      case 6:
        return ComposableSingletons$NotificationBadgeKt.a(composer, p);
      case 7:
        return ComposableSingletons$NotificationBadgeKt.e(composer, p);
      case 8:
        return ComposableSingletons$NumberPickerKt.a(composer, p);
      case 9:
        return ComposableSingletons$NumberPickerKt.b(composer, p);
      case 10:
        return ComposableSingletons$NumberPickerModalKt.c(composer, p);
      case 11:
        return ComposableSingletons$NumberQuestionSlotKt.c(composer, p);
      case 12:
        return ComposableSingletons$NumberQuestionSlotKt.d(composer, p);
      case 13:
        return ComposableSingletons$NumberQuestionSlotKt.e(composer, p);
      case 14:
        return ComposableSingletons$NumberQuestionSlotKt.g(composer, p);
      case 15:
        return ComposableSingletons$OnboardingComponentKt.a(composer, p);
      case 16:
        return ComposableSingletons$OnboardingViewKt.a(composer, p);
      case 17:
        return ComposableSingletons$OutgoingContentKt.a(composer, p);
      case 18:
        return ComposableSingletons$OutgoingRowKt.a(composer, p);
      case 19:
        return ComposableSingletons$OutgoingRowKt.b(composer, p);
      case 20:
        return ComposableSingletons$OutgoingRowKt.c(composer, p);
      case 21:
        return ComposableSingletons$OutlinedSlotKt.e(composer, p);
      case 22:
        return ComposableSingletons$PatientOverviewKt.e(composer, p);
      case 23:
        return ComposableSingletons$PatientOverviewKt.g(composer, p);
      case 24:
        return ComposableSingletons$PatientOverviewKt.d(composer, p);
      case 25:
        return ComposableSingletons$PatientOverviewKt.h(composer, p);
      case 26:
        return ComposableSingletons$PausedSisConversationsIndicatorKt.b(composer, p);
      case 27:
        return ComposableSingletons$PausedSisConversationsIndicatorKt.a(composer, p);
      case 28:
        return ComposableSingletons$PermissionGateKt.b(composer, p);
      // Acts as case 29 for in-range callers, but also absorbs any out-of-range index instead of
      // failing.
      default:
        return ComposableSingletons$PermissionGateKt.c(composer, p);
    }
  }

  public ComposableSingletonDispatcherHigh(final int index)
  {
    this.index = index;
  }
}

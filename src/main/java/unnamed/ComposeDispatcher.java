/*
 * Wraps one MutableState and an integer kind so that a single Function2 type can stand in for
 * thirty Compose functions. When invoked with a Composer and a changed-flags int, it converts both
 * arguments and picks the target by kind. It then passes the state, composer and flags through and
 * returns whatever the target returns. The state is captured once at construction and handed to
 * every call of that instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt;

import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
  /**
   * Picks the target in invoke: 0 to 28 have their own cases, and any other value, negative ones
   * included, falls to the default branch that calls SeniorCareSpeechUiPreviewKt.d.
   */
  public final int kind;
  /**
   * Passed unchanged to the chosen target on every invocation; this class never reads or writes it
   * itself.
   */
  public final MutableState state;

  public ComposeDispatcher(MutableState state, final int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    // Both arguments are converted before the switch, so a wrong argument type throws
    // ClassCastException whatever the kind.
    Composer composer = (Composer)composerArg;
    int changed = ((Number)changedArg).intValue();
    switch (this.kind) {
      case 0:
        return MeasureFormCardNotNeededContentKt.c(this.state, composer, changed);
      case 1:
        return MeasureFormCardNotNeededContentKt.i(this.state, composer, changed);
      case 2:
        return MeasureFormCardPostponementContentKt.i(this.state, composer, changed);
      case 3:
        return MeasureFormCardPostponementContentKt.c(this.state, composer, changed);
      case 4:
        // Written fully qualified because the imported class with the same simple name is the
        // seniorcare one; kinds 2 and 3 go there, and kinds 4 and 5 come here.
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.k(this.state, composer, changed);
      case 5:
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.b(this.state, composer, changed);
      case 6:
        return MeasureFormCardRefusedContentKt.d(this.state, composer, changed);
      case 7:
        return MeasureFormCardRefusedContentKt.g(this.state, composer, changed);
      case 8:
        return MeasureFormCardResidentAbsentContentKt.j(this.state, composer, changed);
      case 9:
        return MeasureFormCardResidentAbsentContentKt.a(this.state, composer, changed);
      case 10:
        return MeasureRemarkFormCardKt.b(this.state, composer, changed);
      case 11:
        return MeasureRemarkFormCardKt.k(this.state, composer, changed);
      case 12:
        return MicrophonePermissionGatePreviewKt.c(this.state, composer, changed);
      case 13:
        // Kinds 13 to 16 all go to ModelDownloadInfoKt, each to a different function of it.
        return ModelDownloadInfoKt.o(this.state, composer, changed);
      case 14:
        return ModelDownloadInfoKt.f(this.state, composer, changed);
      case 15:
        return ModelDownloadInfoKt.p(this.state, composer, changed);
      case 16:
        return ModelDownloadInfoKt.j(this.state, composer, changed);
      case 17:
        return PositioningFormCardKt.f(this.state, composer, changed);
      case 18:
        return PositioningFormCardKt.r(this.state, composer, changed);
      case 19:
        return PositioningFormCardKt.u(this.state, composer, changed);
      case 20:
        return PositioningFormCardKt.B(this.state, composer, changed);
      case 21:
        return PositioningFormCardKt.l(this.state, composer, changed);
      case 22:
        // The same name clash applies here: kinds 17 to 21 reach the imported seniorcare
        // PositioningFormCardKt, while kinds 22 to 26 use the hospital one.
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.k(this.state, composer, changed);
      case 23:
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.D(this.state, composer, changed);
      case 24:
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.u(this.state, composer, changed);
      case 25:
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.E(this.state, composer, changed);
      case 26:
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.n(this.state, composer, changed);
      case 27:
        return ReportAIErrorModalKt.g(this.state, composer, changed);
      case 28:
        return SeniorCareSpeechUiPreviewKt.a(this.state, composer, changed);
      default:
        return SeniorCareSpeechUiPreviewKt.d(this.state, composer, changed);
    }
  }
}

/*
 * Adapts a two-argument function to one of thirty composable or callback targets, selected by an
 * integer fixed at construction. Most branches treat the first argument as a Composer and the
 * second as an Integer, but cases 10 and 11 cast both to Boolean, so the parameter names don't
 * describe every branch. The result of the chosen target is returned as it is.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;

import de.daldaro.core.mobile.settings.subscreens.datastatistics.ComposableSingletons$DataStatisticsContentKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ComposableSingletons$ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.contract.ComposableSingletons$ContractFormKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.ComposableSingletons$DanPainFormCardContentKt;
import de.daldaro.sdk.hospital.ui.components.gate.ComposableSingletons$ConsentGateKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker2
    implements Function2 {
  /**
   * Selects the target in invoke; 0 to 28 are listed cases, and any other value runs the default
   * DataStatisticsContent target.
   */
  public final int selector;

  public ComposableLambdaInvoker2(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object composer, Object any) {
    // Each branch casts before calling, so an argument of the wrong type for the selected case
    // throws ClassCastException before the target runs. Example: selector 12 needs a Composer and
    // an Integer, while selector 10 given that same pair fails on the Boolean cast.
    switch (this.selector) {
      // Cases 0 to 4 go to the ClickableSettingsRow module.
      case 0:
        return ComposableSingletons$ClickableSettingsRowKt.ClickableSettingPreview((Composer) composer, (Integer) any);
      case 1:
        return ComposableSingletons$ClickableSettingsRowKt.SettingsSurfaceWithTrailingIconPreview((Composer) composer, (Integer) any);
      case 2:
        return ComposableSingletons$ClickableSettingsRowKt.SubtitleSettingPreview((Composer) composer, (Integer) any);
      case 3:
        return ComposableSingletons$ClickableSettingsRowKt.SubtitleSettingSurfacePreview((Composer) composer, (Integer) any);
      case 4:
        return ComposableSingletons$ClickableSettingsRowKt.DangerousSettingPreview((Composer) composer, (Integer) any);
      case 5:
        // Cases 5 to 8 reach the Compose tooling and runtime libraries rather than app modules.
        return ComposableSingletons$ComposeViewAdapter_androidKt.a((Composer) composer, (Integer) any);
      case 6:
        return ComposableSingletons$ComposeViewAdapter_androidKt.b((Composer) composer, (Integer) any);
      case 7:
        return ComposableSingletons$CompositionKt.b((Composer) composer, (Integer) any);
      case 8:
        return ComposableSingletons$CompositionKt.a((Composer) composer, (Integer) any);
      case 9:
        return ComposableSingletons$ConsentGateKt.ConsentGatePreview((Composer) composer, (Integer) any);
      case 10:
        // Cases 10 and 11 are the only branches whose arguments are both Booleans.
        return ComposableSingletons$ContractBottomsheetKt.logCheckboxClick((Boolean) composer, (Boolean) any);
      case 11:
        return ComposableSingletons$ContractBottomsheetKt.logButtonClick((Boolean) composer, (Boolean) any);
      case 12:
        return ComposableSingletons$ContractBottomsheetKt.closeIconContent((Composer) composer, (Integer) any);
      case 13:
        return ComposableSingletons$ContractBottomsheetKt.contractBottomsheetPreviews((Composer) composer, (Integer) any);
      case 14:
        // Cases 14 to 23 all call into the ContractForm module with the same Composer and Integer
        // pair.
        return ComposableSingletons$ContractFormKt.contractFormTitle((Composer) composer, (Integer) any);
      case 15:
        return ComposableSingletons$ContractFormKt.contractFormHeader((Composer) composer, (Integer) any);
      case 16:
        return ComposableSingletons$ContractFormKt.contractFormIntro((Composer) composer, (Integer) any);
      case 17:
        return ComposableSingletons$ContractFormKt.contractFormTermsText((Composer) composer, (Integer) any);
      case 18:
        return ComposableSingletons$ContractFormKt.contractFormSignatureLabel((Composer) composer, (Integer) any);
      case 19:
        return ComposableSingletons$ContractFormKt.contractFormConfirmLabel((Composer) composer, (Integer) any);
      case 20:
        return ComposableSingletons$ContractFormKt.contractFormSubmitLabel((Composer) composer, (Integer) any);
      case 21:
        return ComposableSingletons$ContractFormKt.contractFormCancelLabel((Composer) composer, (Integer) any);
      case 22:
        return ComposableSingletons$ContractFormKt.contractFormCheckboxLabel((Composer) composer, (Integer) any);
      case 23:
        return ComposableSingletons$ContractFormKt.contractFormPreview((Composer) composer, (Integer) any);
      case 24:
        // Cases 24 to 27 target the DanPainFormCardContent module.
        return ComposableSingletons$DanPainFormCardContentKt.danPainFormCardPreview((Composer) composer, (Integer) any);
      case 25:
        return ComposableSingletons$DanPainFormCardContentKt.surfacePreview((Composer) composer, (Integer) any);
      case 26:
        return ComposableSingletons$DanPainFormCardContentKt.speechTextEditorPreview((Composer) composer, (Integer) any);
      case 27:
        return ComposableSingletons$DanPainFormCardContentKt.speechUiContextPreview((Composer) composer, (Integer) any);
      case 28:
        return ComposableSingletons$DataStatisticsContentKt.invokeContentPreview((Composer) composer, (Integer) any);
      // Any selector outside 0 to 28 ends here, so a bad selector calls invokeSurfacePreview
      // instead of failing.
      default:
        return ComposableSingletons$DataStatisticsContentKt.invokeSurfacePreview((Composer) composer, (Integer) any);
    }
  }
}

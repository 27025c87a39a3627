package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.datetime.LocalDateTime

class SeniorCareFormFilling(
    internal val modelManager: ModelManager,
    internal val devicePropertiesManager: DevicePropertiesManager,
    internal val analytics: Analytics,
    internal val tracer: Tracer,
) {
  /**
   * Results arrive through a conflated channel, so a slow collector only sees the most recent map
   * and skips intermediate ones.
   */
  fun fillFormsWithFocusPoints(
      text: List<String>,
      formConfig: FormConfig,
      focusPoints: Map<FormId, List<FocusPoint>>,
      resident: Resident?,
      now: LocalDateTime,
      groupOfferingPrompts: PromptConfiguration.GroupOfferings,
  ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>>>> = channelFlow {
    // Resident is passed last here, unlike the parameter order of this function.
    collectFormResults(text, formConfig, focusPoints, now, groupOfferingPrompts, resident)
  }.conflate()
}

/*
 * Stores six parameterless composable lambdas that render FormIconsStack with fixed icon lists.
 * Three private functions build those lists, and three surface functions each wrap one of them in
 * DaldaroSurface. Each surface function passes the matching lambda field as the surface content,
 * so the surface-level lambdas draw a stack inside a surface.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

object `ComposableSingletons$FormIconsStackKt` {
  internal val `lambda$-1534858243`: @Composable () -> Unit = {
    bloodPressureAndPulseStack()
  }

  internal val `lambda$-1271583549`: @Composable () -> Unit = {
    bloodPressureAndPulseSurface()
  }

  internal val `lambda$-1740538216`: @Composable () -> Unit = {
    measureActionsStack()
  }

  internal val `lambda$-513161634`: @Composable () -> Unit = {
    measureActionSurface()
  }

  internal val `lambda$1823758140`: @Composable () -> Unit = {
    allFormTypesStack()
  }

  internal val `lambda$-861158142`: @Composable () -> Unit = {
    fullFormIconsSurface()
  }

  @Composable
  private fun bloodPressureAndPulseStack() {
    FormIconsStack(
        listOf(
            FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.BLOOD_PRESSURE),
            FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.PULSE)))
  }

  @Composable
  private fun bloodPressureAndPulseSurface() {
    // Passes the stored field rather than calling the stack function directly, so every
    // composition reuses the same lambda instance.
    DaldaroSurface(content = `lambda$-1534858243`)
  }

  @Composable
  private fun measureActionsStack() {
    // Mixes two MeasureAction entries with one FormType entry, so the stack gets both variants of
    // FormTypeOrMeasureAction in one list.
    FormIconsStack(
        listOf(
            FormTypeOrMeasureAction.MeasureAction(MeasureAction.DONE),
            FormTypeOrMeasureAction.MeasureAction(MeasureAction.NOT_DONE),
            FormTypeOrMeasureAction.FormType(SeniorCareFormTypeIdentifier.CARE_REPORT)))
  }

  @Composable
  private fun measureActionSurface() {
    DaldaroSurface(content = `lambda$-1740538216`)
  }

  @Composable
  private fun allFormTypesStack() {
    val bloodPressure = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE
    val pulse = SeniorCareFormTypeIdentifier.PULSE
    // Repeats the blood pressure and pulse pair, giving four entries that include duplicates.
    FormIconsStack(
        listOf(
            FormTypeOrMeasureAction.FormType(bloodPressure),
            FormTypeOrMeasureAction.FormType(pulse),
            FormTypeOrMeasureAction.FormType(bloodPressure),
            FormTypeOrMeasureAction.FormType(pulse)))
  }

  @Composable
  private fun fullFormIconsSurface() {
    DaldaroSurface(content = `lambda$1823758140`)
  }
}

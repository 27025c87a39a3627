/*
 * Exposes public top-level functions that each forward their arguments to one same-named lambda
 * body and return its result, so code that cannot name that body can still call it. Nothing is
 * stored here, so calls need no order. Most bridges keep their target's argument order, but a few
 * pass arguments in a different order, so a bridge's parameter list is not always the target's.
 * Composable bodies take the Compose Composer and changed mask as their last two arguments.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

// Bridges that pass their arguments on to the lambda bodies declared in the other parts of this file.

public fun invokeCareReportFormCardLambda26_3_0(list: List<*>): List<*> =
  `CareReportFormCard$lambda$26$3$0`(list)

/**
 * Unlike the List bridge above, which hands back the target's List<*> result, this bridge and
 * every one after it returns Unit. The coroutine scope and speech UI context are passed on as
 * given, so what runs in that scope is decided by the target.
 */
public fun invokeCareReportFormCardLambda26_0_5_0_0_0(
  text: String,
  function: Function1<*, *>,
  context: SeniorCareSpeechUiContext,
  scope: CoroutineScope,
  state: MutableState<*>,
): Unit = `CareReportFormCard$lambda$26$0$5$0$0$0`(text, function, context, scope, state)

/**
 * Takes a MutableState and a Boolean and passes them in that order. The other state-and-Boolean
 * bridges below have the same shape and differ only in which target they call.
 */
public fun invokeCareReportFormCardPreviewLambda28_0_0_0_0_0_0(state: MutableState<*>, checked: Boolean): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$0$0$0$0`(state, checked)

/**
 * One of two fifteen-argument forwarders, ending with the BoxScope receiver, composer and changed
 * mask. The call keeps declaration order, so a parameter added or removed here must go in the same
 * position in the target call.
 */
public fun invokeCareReportFormCardLambda26_0_5(
  report: SeniorCareFormConfig.CareReport,
  firstFlag: Boolean,
  secondFlag: Boolean,
  thirdFlag: Boolean,
  state: MutableState<*>,
  state1: MutableState<*>,
  state2: MutableState<*>,
  text: String,
  function: Function1<*, *>,
  context: SeniorCareSpeechUiContext,
  scope: CoroutineScope,
  state3: State<*>,
  boxScope: BoxScope,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCard$lambda$26$0$5`(report, firstFlag, secondFlag, thirdFlag, state, state1, state2, text,
  function, context, scope, state3, boxScope, composer, changed)

public fun invokeCareReportFormCardPreviewLambda28_0_0_1_0_0_0_0(form: UpdateUserState.UserCareReportForm): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$1$0$0$0$0`(form)

public fun invokeCareReportFormCardPreviewLambda28_0_0_0_8_0_0(state: MutableState<*>, checked: Boolean): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$0$8$0$0`(state, checked)

/**
 * The nine MutableState values, state through state8, all share the star-projected type. Swapping
 * two of them still compiles, so their position alone ties each one to its use in the target.
 */
public fun invokeCareReportFormCardPreviewLambda28(
  state: MutableState<*>,
  state1: MutableState<*>,
  state2: MutableState<*>,
  state3: MutableState<*>,
  state4: MutableState<*>,
  state5: MutableState<*>,
  state6: MutableState<*>,
  state7: MutableState<*>,
  state8: MutableState<*>,
  form: SeniorCareForm.CareReportForm,
  time: LocalDateTime,
  report: SeniorCareFormConfig.CareReport,
  validation: SeniorCareFormValidation.CareReportValidation,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCardPreview$lambda$28`(state, state1, state2, state3, state4, state5, state6, state7,
  state8, form, time, report, validation, composer, changed)

/**
 * A Function1 and a Boolean, forwarded in the same order.
 */
public fun invokeCareReportFormCardLambda26_5_2_0(function: Function1<*, *>, checked: Boolean): Unit =
  `CareReportFormCard$lambda$26$5$2$0`(function, checked)

/**
 * The order differs from the target. The bridge takes state first, but the target receives the
 * function first and the state second, with text last in both.
 */
public fun invokeCareReportFormCardLambda26_0_0_0(state: MutableState<*>, function: Function1<*, *>, text: String): Unit =
  `CareReportFormCard$lambda$26$0$0$0`(function, state, text)

public fun invokeCareReportFormCardPreviewLambda28_0_0_0_1_0_0(state: MutableState<*>, checked: Boolean): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$0$1$0$0`(state, checked)

/**
 * The composable preview body gets four form values and a state, followed by the composer and
 * changed mask, in declaration order.
 */
public fun invokeCareReportFormCardCategoryPreviewLambda13_0_0_1_0(
  form: SeniorCareForm.CareReportForm,
  time: LocalDateTime,
  report: SeniorCareFormConfig.CareReport,
  validation: SeniorCareFormValidation.CareReportValidation,
  state: MutableState<*>,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCardCategoryPreview$lambda$13$0$0$1$0`(form, time, report, validation, state, composer, changed)

public fun invokeCareReportFormCardCategoryPreviewLambda13_0_0_0_0_0_0_0(state: MutableState<*>, checked: Boolean): Unit =
  `CareReportFormCardCategoryPreview$lambda$13$0$0$0$0$0$0$0`(state, checked)

/**
 * Passes a function and a Set unchanged in order. The Set is star-projected, so its element type
 * is not checked here.
 */
public fun invokeCareReportFormCardLambda26_4_0(function: Function1<*, *>, set: Set<*>): Unit =
  `CareReportFormCard$lambda$26$4$0`(function, set)

/**
 * State-plus-composition bridges like this one and the next forward the state, composer and
 * changed mask in that order.
 */
public fun invokeCareReportFormCardPreviewLambda28_0_0_0_5(state: MutableState<*>, composer: Composer, changed: Int): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$0$5`(state, composer, changed)

public fun invokeCareReportFormCardPreviewLambda28_0_0_0_3(state: MutableState<*>, composer: Composer, changed: Int): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$0$3`(state, composer, changed)

/**
 * The AnimatedVisibilityScope receiver comes after the seven values and before the composer and
 * changed mask, matching the target's order.
 */
public fun invokeCareReportFormCardLambda26_1(
  text: String,
  scope: CoroutineScope,
  context: SeniorCareSpeechUiContext,
  function: Function1<*, *>,
  state: MutableState<*>,
  state1: MutableState<*>,
  state2: MutableState<*>,
  visibilityScope: AnimatedVisibilityScope,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCard$lambda$26$1`(text, scope, context, function, state, state1, state2, visibilityScope,
  composer, changed)

/**
 * Six non-composable arguments in declaration order, with the three MutableState values in
 * positional order.
 */
public fun invokeCareReportFormCardLambda26_1_1_0(
  function: Function1<*, *>,
  scope: CoroutineScope,
  state: MutableState<*>,
  state1: MutableState<*>,
  state2: MutableState<*>,
  context: SeniorCareSpeechUiContext,
): Unit = `CareReportFormCard$lambda$26$1$1$0`(function, scope, state, state1, state2, context)

public fun invokeCareReportFormCardLambda26_7_0_0(state: MutableState<*>): Unit =
  `CareReportFormCard$lambda$26$7$0$0`(state)

/**
 * Takes modifier before function but calls the target with function first, then modifier, enabled,
 * composer and changed.
 */
public fun invokeAddProtocolButtonLambda0(
  modifier: Modifier,
  function: Function0<*>,
  enabled: Boolean,
  composer: Composer,
  changed: Int,
): Unit = `AddProtocolButton$lambda$0`(function, modifier, enabled, composer, changed)

public fun invokeCareReportFormCardLambda23_0(state: MutableState<*>): Unit =
  `CareReportFormCard$lambda$23$0`(state)

/**
 * Forwards the RowScope receiver and nine other arguments. This is the only bridge with a
 * SeniorCareNamingConfig parameter.
 */
public fun invokeCareReportFormCardLambda25(
  report: SeniorCareFormConfig.CareReport,
  flag: Boolean,
  form: SeniorCareForm.CareReportForm,
  config: SeniorCareNamingConfig,
  validation: SeniorCareFormValidation.CareReportValidation,
  time: LocalDateTime,
  function: Function1<*, *>,
  rowScope: RowScope,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCard$lambda$25`(report, flag, form, config, validation, time, function, rowScope, composer,
  changed)

/**
 * Takes an outerChanged value besides the composer and changed mask and forwards all three in
 * order, like the two similar bridges below.
 */
public fun invokeCareReportFormCardCategoryPreviewLambda14(outerChanged: Int, composer: Composer, changed: Int): Unit =
  `CareReportFormCardCategoryPreview$lambda$14`(outerChanged, composer, changed)

/**
 * This is the only bridge with no parameters, and it calls its target with no arguments.
 */
public fun invokeCareReportFormCardPreviewLambda28_0_0_1_0_0_1_0(): Unit =
  `CareReportFormCardPreview$lambda$28$0$0$1$0$0$1$0`()

public fun invokeCareReportFormCardLambda26_6_0_0_0(state: MutableState<*>): Unit =
  `CareReportFormCard$lambda$26$6$0$0$0`(state)

public fun invokeCareReportFormCardPreviewLambda29(outerChanged: Int, composer: Composer, changed: Int): Unit =
  `CareReportFormCardPreview$lambda$29`(outerChanged, composer, changed)

/**
 * Swaps its two arguments: text comes first here and second in the target call.
 */
public fun invokeCareReportFormCardLambda26_2_0(text: String, function: Function1<*, *>): Unit =
  `CareReportFormCard$lambda$26$2$0`(function, text)

/**
 * A function and a LocalDateTime, forwarded in the same order.
 */
public fun invokeCareReportFormCardLambda25_0_0(function: Function1<*, *>, time: LocalDateTime): Unit =
  `CareReportFormCard$lambda$25$0$0`(function, time)

public fun invokeCareReportFormCardLambda24_0(function: Function1<*, *>, set: Set<*>): Unit =
  `CareReportFormCard$lambda$24$0`(function, set)

public fun invokeLabeledCheckBoxPreviewLambda0(outerChanged: Int, composer: Composer, changed: Int): Unit =
  `LabeledCheckBoxPreview$lambda$0`(outerChanged, composer, changed)

/**
 * Same four form values as the category preview bridge above but without a state. They are
 * followed by the composer and changed mask.
 */
public fun invokeCareReportFormCardPreviewLambda28_0_0_1_0(
  form: SeniorCareForm.CareReportForm,
  time: LocalDateTime,
  report: SeniorCareFormConfig.CareReport,
  validation: SeniorCareFormValidation.CareReportValidation,
  composer: Composer,
  changed: Int,
): Unit = `CareReportFormCardPreview$lambda$28$0$0$1$0`(form, time, report, validation, composer, changed)

public fun invokeCareReportFormCardCategoryPreviewLambda13_0_0_0_1(state: MutableState<*>, composer: Composer, changed: Int): Unit =
  `CareReportFormCardCategoryPreview$lambda$13$0$0$0$1`(state, composer, changed)

/**
 * A single Boolean forwarded as is. Like every bridge here it adds no logic, so a change in
 * behaviour belongs in the target.
 */
public fun invokeCareReportFormCardLambda26_0_2_0(flag: Boolean): Unit =
  `CareReportFormCard$lambda$26$0$2$0`(flag)

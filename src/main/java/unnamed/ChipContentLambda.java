/*
 * Packs a fixed set of arguments into a two-argument function that takes a Composer and an Integer
 * and forwards everything to ChipKt.p, ChipKt.f or MeasureFormCardDoneContentKt.q. The constructor
 * used decides both the index and what the shared Object fields hold. The first stores chip
 * parameters with an explicit index. The second stores measure-form data in the same fields and
 * fixes the index at 2. invoke casts each field back to the type its target expects, so what a
 * field means depends on switchIndex.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class ChipContentLambda implements Function2 {

    /**
     * 0 calls ChipKt.p, 1 calls ChipKt.f, and any other value reaches the measure-form branch.
     */
    public final int switchIndex;

    /**
     * These fields are typed Object because the two constructors store different types in them;
     * for example shape holds a Shape under index 0 or 1 but a MeasureConfig under index 2.
     */
    public final Object onAction;
    public final Object contentLambda;
    /**
     * enabled is the only boolean field and is forwarded under both layouts, as the fourth chip
     * argument or the ninth measure-form argument.
     */
    public final boolean enabled;
    public final Object leadingLambda;
    public final Object trailingLambda;
    public final Modifier modifier;
    public final Object shape;
    public final Object colors;
    public final Object elevation;
    public final Object borderStroke;
    /**
     * The three int flags pass through unchanged and in the same order to every target.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final Object contentPadding;
    public final Object horizontalArrangement;
    public final Object interactionSource;

    /**
     * Stores the chip arguments, with horizontal going to horizontalArrangement and paddingValues
     * to contentPadding. Only indices 0 and 1 fit these values, since the default branch casts the
     * same fields to the measure-form types.
     */
    public ChipContentLambda(Function0 onAction, Function2 contentLambda, Modifier modifier, boolean enabled, Function2 leadingLambda, Function2 trailingLambda, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changedFlags, int changedFlags2, int changedFlags3, int switchIndex) {
        this.switchIndex = switchIndex;
        this.onAction = onAction;
        this.contentLambda = contentLambda;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingLambda = leadingLambda;
        this.trailingLambda = trailingLambda;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.borderStroke = borderStroke;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts its fields back at call time, so a field holding the wrong type throws
        // ClassCastException here rather than at construction.
        switch (this.switchIndex) {
            case 0:
                // Cases 0 and 1 pass the same arguments in the same order and differ only in the
                // target method.
                return ChipKt.p(
                        (Function0) this.onAction,
                        (Function2) this.contentLambda,
                        this.modifier,
                        this.enabled,
                        (Function2) this.leadingLambda,
                        (Function2) this.trailingLambda,
                        (Shape) this.shape,
                        (ChipColors) this.colors,
                        (ChipElevation) this.elevation,
                        (BorderStroke) this.borderStroke,
                        (Arrangement.Horizontal) this.horizontalArrangement,
                        (PaddingValues) this.contentPadding,
                        (MutableInteractionSource) this.interactionSource,
                        this.changedFlags,
                        this.changedFlags2,
                        this.changedFlags3,
                        (Composer) obj,
                        (Integer) obj2
                );

            case 1:
                return ChipKt.f(
                        (Function0) this.onAction,
                        (Function2) this.contentLambda,
                        this.modifier,
                        this.enabled,
                        (Function2) this.leadingLambda,
                        (Function2) this.trailingLambda,
                        (Shape) this.shape,
                        (ChipColors) this.colors,
                        (ChipElevation) this.elevation,
                        (BorderStroke) this.borderStroke,
                        (Arrangement.Horizontal) this.horizontalArrangement,
                        (PaddingValues) this.contentPadding,
                        (MutableInteractionSource) this.interactionSource,
                        this.changedFlags,
                        this.changedFlags2,
                        this.changedFlags3,
                        (Composer) obj,
                        (Integer) obj2
                );

            default:
                // The argument order differs from the chip branches: enabled comes ninth and
                // modifier thirteenth, after the list, the date-time and the Function1 held in
                // horizontalArrangement, contentPadding and interactionSource.
                return MeasureFormCardDoneContentKt.q(
                        (SeniorCareForm.MeasureGroupForm) this.onAction,
                        (SeniorCareForm.MeasureGroupForm.MeasureForm.Done) this.contentLambda,
                        (SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done) this.leadingLambda,
                        (SeniorCareNamingConfig) this.trailingLambda,
                        (MeasureConfig) this.shape,
                        (SeniorCareSpeechUiCallbacks) this.colors,
                        (SeniorCareFormConfig) this.elevation,
                        (String) this.borderStroke,
                        this.enabled,
                        (List) this.horizontalArrangement,
                        (LocalDateTime) this.contentPadding,
                        (Function1) this.interactionSource,
                        this.modifier,
                        this.changedFlags,
                        this.changedFlags2,
                        this.changedFlags3,
                        (Composer) obj,
                        (Integer) obj2
                );
        }
    }
    /**
     * Maps the measure-form arguments onto the shared fields to match the casts in the default
     * branch, for example measureGroupForm into onAction, text into borderStroke and onFormChange
     * into interactionSource.
     */
    public ChipContentLambda(SeniorCareForm.MeasureGroupForm measureGroupForm, SeniorCareForm.MeasureGroupForm.MeasureForm.Done measureDone, SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done validationDone, SeniorCareNamingConfig seniorCareNamingConfig, MeasureConfig measureConfig,
                              SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks, SeniorCareFormConfig seniorCareFormConfig, String text, boolean enabled, List list, LocalDateTime localDateTime, Function1 onFormChange, Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3) {
        // Fixed at 2 so invoke always takes the default branch for instances built here.
        this.switchIndex = 2;
        this.onAction = measureGroupForm;
        this.contentLambda = measureDone;
        this.leadingLambda = validationDone;
        this.trailingLambda = seniorCareNamingConfig;
        this.shape = measureConfig;
        this.colors = seniorCareSpeechUiCallbacks;
        this.elevation = seniorCareFormConfig;
        this.borderStroke = text;
        this.enabled = enabled;
        this.horizontalArrangement = list;
        this.contentPadding = localDateTime;
        this.interactionSource = onFormChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }
}

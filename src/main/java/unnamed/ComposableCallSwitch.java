/*
 * Gathers many composable call sites into one Function2, with classId choosing which one runs.
 * Each invoke casts its first argument to Composer and unboxes its second as an int. It then
 * passes the stored changed value, the Composer and that int, in that order, to the function
 * chosen by classId, and returns that call's result. The instance holds no other state, so two
 * instances built with the same pair of numbers behave the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.WasFixedPillKt;
import de.daldaro.core.mobile.ui.ZoomableImagePreviewKt;
import de.daldaro.core.mobile.ui.components.WarningBoxKt;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerKt;
import de.daldaro.core.mobile.ui.components.slider.DaldaroSliderKt;
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitchKt;
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitchPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundDimensionsCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundParametersKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;
import de.daldaro.core.mobile.ui.textfield.DaldaroTextFieldKt;
import de.daldaro.core.mobile.ui.typography.DaldaroTypographyKt;
import de.daldaro.core.mobile.ui.voizeicons.WifiKt;
import de.daldaro.core.mobile.ui.voizeicons.ZB1ScanKt;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so an instance reaches the same target on every invoke.
 */
public final class ComposableCallSwitch implements Function2 {
    /**
     * Selects the target: 0 to 21 each have their own case, and any other value, including
     * negatives and 22 upward, goes to the final default call.
     */
    public final int classId;
    /**
     * Passed unchanged as the first argument of every target call, whatever classId is.
     */
    public final int changed;

    /**
     * The argument order is the reverse of the field order: the first argument becomes changed and
     * the second becomes classId. So new ComposableCallSwitch(5, 2) stores changed 5 and classId
     * 2, and later dispatches through case 2.
     */
    public ComposableCallSwitch(int i, int i2) {
        this.classId = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException here before any case is chosen.
        // A null or non-Integer second argument throws on the unboxing in the next line, also
        // before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = this.changed;
        switch (this.classId) {
            case 0:
                return DaldaroSliderKt.a(i, composer, intValue);
            case 1:
                return DaldaroSwitchKt.b(i, composer, intValue);
            case 2:
                return DaldaroSwitchKt.a(i, composer, intValue);
            case 3:
                return DaldaroSwitchPreviewKt.a(i, composer, intValue);
            case 4:
                return DaldaroSwitchPreviewKt.b(i, composer, intValue);
            case 5:
                return DaldaroTextFieldKt.d(i, composer, intValue);
            case 6:
                return DaldaroTextFieldKt.o(i, composer, intValue);
            case 7:
                return DaldaroTextFieldKt.f(i, composer, intValue);
            case 8:
                return DaldaroTextFieldKt.i(i, composer, intValue);
            case 9:
                return DaldaroTypographyKt.a(i, composer, intValue);
            case 10:
                return WarningBoxKt.c(i, composer, intValue);
            case 11:
                return WasFixedPillKt.a(i, composer, intValue);
            case 12:
                return WheelPickerKt.c(i, composer, intValue);
            case 13:
                return WifiKt.a(i, composer, intValue);
            case 14:
                return WoundCreationFormCardKt.l(i, composer, intValue);
            case 15:
                return WoundDevelopmentFormCardKt.e(i, composer, intValue);
            case 16:
                // Two classes share the simple name WoundDevelopmentFormCardKt and only one can be
                // imported, so this one is written with its full package name. Case 15 reaches the
                // imported one.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.O(i,
                        composer, intValue);
            case 17:
                return WoundDimensionsCardKt.d(i, composer, intValue);
            case 18:
                return WoundParametersKt.a(i, composer, intValue);
            case 19:
                return WoundPhotosSectionKt.c(i, composer, intValue);
            case 20:
                return WrapReportingTextKt.b(i, composer, intValue);
            case 21:
                return ZB1ScanKt.a(i, composer, intValue);
            // Reached for classId 22 and for any value not listed above, so an out-of-range id
            // never throws but quietly calls this target.
            default:
                return ZoomableImagePreviewKt.a(i, composer, intValue);
        }
    }
}

/*
 * Binds one int and a selector into a two-argument function, then on each call forwards that int,
 * the Composer and the unboxed changed value to one of thirty fixed target functions. Both fields
 * are final, so an instance always reaches the same target. Each case repeats the same two casts,
 * so for every selector the first argument must be a Composer and the second a non-null Integer,
 * and the target's result is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.MobilityDefectFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxShapeKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.permission.MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.MedifoxStationaerPainFormCardContentKt;
import de.daldaro.core.mobile.ui.voizeicons.MenuKt;
import de.daldaro.core.mobile.ui.voizeicons.MicSmallKt;
import de.daldaro.core.mobile.ui.voizeicons.MicDaldaroKt;
import de.daldaro.core.mobile.ui.voizeicons.MoonKt;
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;

import kotlin.jvm.functions.Function2;

// Invokes the composable chosen by selector with the captured value.
public final class ComposableDispatcher7 implements Function2 {
    /**
     * Selects the target: 0 through 28 each name one case below, and any other value, negative
     * ones included, falls to the default.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument of whichever target the selector names; the class
     * never reads or alters it otherwise.
     */
    public final int value;

    /**
     * The parameter order is value then selector, opposite to the field order, so an int meant as
     * the value and passed second would be read as the selector.
     */
    public ComposableDispatcher7(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    /**
     * Takes the Composer and changed value from the caller; a wrong type in either fails with a
     * ClassCastException before any target runs.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            // Selectors 0 and 1 reach an excretion form card class and a nutrition form card
            // content class.
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                return MedifoxDanExcretionFormCardKt.m(this.value, $composer, $changed);
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                return MedifoxStationaerNutritionFormCardContentKt.b(this.value, $composer2, $changed2);
            // Selectors 2 and 3 call two different functions, i then h, of the same pain form card
            // content class.
            case 2:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                return MedifoxStationaerPainFormCardContentKt.i(this.value, $composer3, $changed3);
            case 3:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Integer) obj2).intValue();
                return MedifoxStationaerPainFormCardContentKt.h(this.value, $composer4, $changed4);
            // Selectors 4, 19, 20 and 29 go to icon classes in one shared package, each through
            // its a function.
            case 4:
                Composer $composer5 = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                return MenuKt.a(this.value, $composer5, $changed5);
            case 5:
                Composer $composer6 = (Composer) obj;
                int $changed6 = ((Integer) obj2).intValue();
                return MergedConversationRowKt.c(this.value, $composer6, $changed6);
            // Selector 5 is the only one targeting MergedConversationRowKt, through c.
            case 6:
                Composer $composer7 = (Composer) obj;
                int $changed7 = ((Integer) obj2).intValue();
                return MessageBoxKt.j(this.value, $composer7, $changed7);
            case 7:
                Composer $composer8 = (Composer) obj;
                int $changed8 = ((Integer) obj2).intValue();
                return MessageBoxKt.i(this.value, $composer8, $changed8);
            // Selectors 6 to 8 call three functions of MessageBoxKt, and 9 and 10 call
            // MessageBoxShapeKt; reordering cases changes which target a stored selector reaches.
            case 8:
                Composer $composer9 = (Composer) obj;
                int $changed9 = ((Integer) obj2).intValue();
                return MessageBoxKt.b(this.value, $composer9, $changed9);
            case 9:
                Composer $composer10 = (Composer) obj;
                int $changed10 = ((Integer) obj2).intValue();
                return MessageBoxShapeKt.b(this.value, $composer10, $changed10);
            case 10:
                Composer $composer11 = (Composer) obj;
                int $changed11 = ((Integer) obj2).intValue();
                return MessageBoxShapeKt.a(this.value, $composer11, $changed11);
            // Selectors 11 to 16 all land in MessageComposerKt, through F, w, E, y, D and q in
            // that order.
            case 11:
                Composer $composer12 = (Composer) obj;
                int $changed12 = ((Integer) obj2).intValue();
                return MessageComposerKt.F(this.value, $composer12, $changed12);
            case 12:
                Composer $composer13 = (Composer) obj;
                int $changed13 = ((Integer) obj2).intValue();
                return MessageComposerKt.w(this.value, $composer13, $changed13);
            case 13:
                Composer $composer14 = (Composer) obj;
                int $changed14 = ((Integer) obj2).intValue();
                return MessageComposerKt.E(this.value, $composer14, $changed14);
            case 14:
                Composer $composer15 = (Composer) obj;
                int $changed15 = ((Integer) obj2).intValue();
                return MessageComposerKt.y(this.value, $composer15, $changed15);
            case 15:
                Composer $composer16 = (Composer) obj;
                int $changed16 = ((Integer) obj2).intValue();
                return MessageComposerKt.D(this.value, $composer16, $changed16);
            case 16:
                Composer $composer17 = (Composer) obj;
                int $changed17 = ((Integer) obj2).intValue();
                return MessageComposerKt.q(this.value, $composer17, $changed17);
            case 17:
                Composer $composer18 = (Composer) obj;
                int $changed18 = ((Integer) obj2).intValue();
                return MessageMetadataKt.d(this.value, $composer18, $changed18);
            // Selectors 17 and 18 call d then a of MessageMetadataKt; the letter order does not
            // follow the selector order.
            case 18:
                Composer $composer19 = (Composer) obj;
                int $changed19 = ((Integer) obj2).intValue();
                return MessageMetadataKt.a(this.value, $composer19, $changed19);
            case 19:
                Composer $composer20 = (Composer) obj;
                int $changed20 = ((Integer) obj2).intValue();
                return MicSmallKt.a(this.value, $composer20, $changed20);
            case 20:
                Composer $composer21 = (Composer) obj;
                int $changed21 = ((Integer) obj2).intValue();
                return MicDaldaroKt.a(this.value, $composer21, $changed21);
            case 21:
                Composer $composer22 = (Composer) obj;
                int $changed22 = ((Integer) obj2).intValue();
                return MicrophonePermissionGatePreviewKt.f(this.value, $composer22, $changed22);
            // Selector 21 goes to the permission gate preview class, and 22 and 23 to two
            // functions of MicrophonePermissionRationaleKt.
            case 22:
                Composer $composer23 = (Composer) obj;
                int $changed23 = ((Integer) obj2).intValue();
                return MicrophonePermissionRationaleKt.d(this.value, $composer23, $changed23);
            case 23:
                Composer $composer24 = (Composer) obj;
                int $changed24 = ((Integer) obj2).intValue();
                return MicrophonePermissionRationaleKt.a(this.value, $composer24, $changed24);
            case 24:
                Composer $composer25 = (Composer) obj;
                int $changed25 = ((Integer) obj2).intValue();
                return MileageFormCardKt.l(this.value, $composer25, $changed25);
            // Selectors 24 and 25 call l and n of MileageFormCardKt.
            case 25:
                Composer $composer26 = (Composer) obj;
                int $changed26 = ((Integer) obj2).intValue();
                return MileageFormCardKt.n(this.value, $composer26, $changed26);
            // Selector 26 calls MobilityDefectFormCardKt.a.
            case 26:
                Composer $composer27 = (Composer) obj;
                int $changed27 = ((Integer) obj2).intValue();
                return MobilityDefectFormCardKt.a(this.value, $composer27, $changed27);
            case 27:
                Composer $composer28 = (Composer) obj;
                int $changed28 = ((Integer) obj2).intValue();
                return ModelDownloadInfoKt.a(this.value, $composer28, $changed28);
            // Selectors 27 and 28 call single functions of ModelDownloadInfoKt and
            // ModelsContentKt.
            case 28:
                Composer $composer29 = (Composer) obj;
                int $changed29 = ((Integer) obj2).intValue();
                return ModelsContentKt.k(this.value, $composer29, $changed29);
            // Reached by 29 and by every selector outside 0 to 28, so an out-of-range value still
            // calls MoonKt.a instead of failing.
            default:
                Composer $composer30 = (Composer) obj;
                int $changed30 = ((Integer) obj2).intValue();
                return MoonKt.a(this.value, $composer30, $changed30);
        }
    }
}

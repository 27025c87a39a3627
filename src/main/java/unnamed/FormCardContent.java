/*
 * Packs a text, a click action, a modifier and two Compose flag ints so that one of fifteen
 * composable calls can run later through a Function2 that receives a Composer and an Integer. The
 * constructors differ only in argument order and in whether kind is given. invoke reads kind and
 * forwards the same five stored values, plus the composer and the unboxed integer, to the matching
 * composable. Each target receives text, modifier and action in that order, whatever order the
 * constructor took.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.components.stationselector.StationSelectorKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.modal.ZoomableImageOverlayKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBarKt;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormCardContent implements Function2 {
    public final int kind;
    public final Function0 action;
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind at 12, so an object from this constructor always renders through
     * StationSelectorKt.b. It is the only constructor that takes the action first.
     */
    public FormCardContent(Function0 action, String text, Modifier modifier, int changed, int defaults) {
        this.kind = 12;
        this.action = action;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 through 13 each name one target, and every other value, 14 or any negative
        // number, falls to the default branch and ZoomableImageOverlayKt.b. Two CategoryItemsKt
        // and two AssessmentFormCardKt classes from different packages appear, so cases 4, 5 and 8
        // and case 2 use full names to tell them apart. A second argument that is not an Integer
        // throws before any target runs.
        switch (this.kind) {
            case 0:
                return AnswerInfoDialogKt.a(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AssessmentFormCardKt.f(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.O(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CategoryItemsKt.e(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.a(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.j(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CategoryItemsKt.b(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CategoryItemsKt.j(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt.f(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return MeasureFormCardHeaderKt.c(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return PinDialKt.k(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return PrivacyPolicyKt.c(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return StationSelectorKt.b(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return UserProfileTitleBarKt.b(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZoomableImageOverlayKt.b(this.text, this.modifier, this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes kind from the caller, with text first and action second. For example, new
     * FormCardContent(t, a, m, c, d, 3) later calls CategoryItemsKt.e(t, m, a, c, d, ...).
     */
    public FormCardContent(String text, Function0 action, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Works like the constructor above but takes the modifier before the action. Both store into
     * the same fields, so objects from either constructor behave alike in invoke.
     */
    public FormCardContent(String text, Modifier modifier, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Acts as a composable-shaped Function2 that receives a Compose Composer and an Integer of change
 * flags. It routes them to one of thirty static entry points in the ComposableSingletons classes
 * for form card titles, icon stacks, placeholders, dictionary slots, sections and a hospital form
 * preview. The target is picked by the variant tag fixed at construction. The class keeps no state
 * besides that tag, so one instance always routes to the same target, and the target's result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.ComposableSingletons$GenericFormCardSectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$GenericFormCardDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$GenericFormCardMultiDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$FormIconsStackKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$FormPlaceholderKt;
import de.daldaro.sdk.hospital.ui.ComposableSingletons$GenericHospitalFormPreviewKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsSelector implements Function2 {
    public final int variant;

    public ComposableSingletonsSelector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before the switch, so a first argument that is not a Composer,
        // or a second that is not an Integer, fails with ClassCastException whatever the variant;
        // a null second argument passes the cast and is handed on as null.
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Two different classes are both named ComposableSingletons$FormCardTitleKt: the imported
        // one is in the hospital package and the fully qualified one is in the seniorcare package.
        // Variants 0 to 11 switch between them irregularly: 0, 5, 7, 9 and 11 go to hospital,
        // while 1 to 4, 6, 8 and 10 go to seniorcare.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$FormCardTitleKt.w(composer, changed);
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.k(composer, changed);
            case 2:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.v(composer, changed);
            case 3:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.m(composer, changed);
            case 4:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.j(composer, changed);
            case 5:
                return ComposableSingletons$FormCardTitleKt.n(composer, changed);
            case 6:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.x(composer, changed);
            case 7:
                return ComposableSingletons$FormCardTitleKt.B(composer, changed);
            case 8:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.d(composer, changed);
            case 9:
                return ComposableSingletons$FormCardTitleKt.y(composer, changed);
            case 10:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.p(composer, changed);
            case 11:
                return ComposableSingletons$FormCardTitleKt.o(composer, changed);
            // Variants 12 to 17 select the icon stack singletons, 18 and 19 the placeholder, 20 to
            // 23 the single and multi dictionary slots, and 24 to 28 the generic section.
            case 12:
                return ComposableSingletons$FormIconsStackKt.b(composer, changed);
            case 13:
                return ComposableSingletons$FormIconsStackKt.e(composer, changed);
            case 14:
                return ComposableSingletons$FormIconsStackKt.c(composer, changed);
            case 15:
                return ComposableSingletons$FormIconsStackKt.a(composer, changed);
            case 16:
                return ComposableSingletons$FormIconsStackKt.f(composer, changed);
            case 17:
                return ComposableSingletons$FormIconsStackKt.d(composer, changed);
            case 18:
                return ComposableSingletons$FormPlaceholderKt.a(composer, changed);
            case 19:
                return ComposableSingletons$FormPlaceholderKt.b(composer, changed);
            case 20:
                return ComposableSingletons$GenericFormCardDictionarySlotKt.a(composer, changed);
            case 21:
                return ComposableSingletons$GenericFormCardDictionarySlotKt.b(composer, changed);
            case 22:
                return ComposableSingletons$GenericFormCardMultiDictionarySlotKt.a(composer, changed);
            case 23:
                return ComposableSingletons$GenericFormCardMultiDictionarySlotKt.b(composer, changed);
            case 24:
                return ComposableSingletons$GenericFormCardSectionKt.d(composer, changed);
            case 25:
                return ComposableSingletons$GenericFormCardSectionKt.b(composer, changed);
            case 26:
                return ComposableSingletons$GenericFormCardSectionKt.a(composer, changed);
            case 27:
                return ComposableSingletons$GenericFormCardSectionKt.c(composer, changed);
            case 28:
                return ComposableSingletons$GenericFormCardSectionKt.e(composer, changed);
            // Every value not listed, such as 29, 100 or any negative number, ends here in the
            // hospital form preview singleton.
            default:
                return ComposableSingletons$GenericHospitalFormPreviewKt.a(composer, changed);
        }
    }
}

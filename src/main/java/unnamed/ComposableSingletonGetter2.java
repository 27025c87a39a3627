/*
 * Adapts a fixed table of no-argument static getters to Kotlin's Function0. The constructor stores
 * a case index, and each invoke call runs the matching getter and returns its result as Object.
 * The getters sit in auth, settings, area selector, button, modal and assessment classes, and one
 * class often backs several consecutive cases, such as five BaseModalKt getters for 12 to 16 and
 * seven ButtonPreviewsKt getters for 19 to 25. Nothing is cached here, so every invoke call runs
 * its getter again.
 */
package unnamed;

import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.ComposableSingletons$AppConfigStatusScreenKt;
import de.daldaro.core.mobile.ui.areaselector.ComposableSingletons$AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.areaselector.views.ComposableSingletons$AreaListItemKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$ButtonKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$BaseAlertKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$BaseModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.ComposableSingletons$AddAssessmentModalKt;

import kotlin.jvm.functions.Function0;

/**
 * invoke takes no input, so it cannot fail on an argument type; caseIndex is its only routing
 * input.
 */
public final class ComposableSingletonGetter2 implements Function0 {
    // Selects which singleton invoke() returns.
    public final int caseIndex;

    /**
     * Indices 0 to 28 select a named case; any other value, negatives included, reaches the
     * default branch.
     */
    public ComposableSingletonGetter2(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns directly, so no branch falls through into the next.
        switch (this.caseIndex) {
            // Example: new ComposableSingletonGetter2(3).invoke() returns AreaListItemKt.c(), one
            // of four AreaListItemKt getters in cases 2 to 5.
            case 0:
                return ComposableSingletons$AddAssessmentModalKt.k();
            case 1:
                return ComposableSingletons$AppConfigStatusScreenKt.b();
            case 2:
                return ComposableSingletons$AreaListItemKt.g();
            case 3:
                return ComposableSingletons$AreaListItemKt.c();
            case 4:
                return ComposableSingletons$AreaListItemKt.b();
            case 5:
                return ComposableSingletons$AreaListItemKt.j();
            case 6:
                return ComposableSingletons$AreaSelectionModalContentKt.b();
            case 7:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.f();
            case 8:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.b();
            case 9:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.a();
            case 10:
                return ComposableSingletons$BaseAlertKt.a();
            case 11:
                return ComposableSingletons$BaseAlertKt.b();
            case 12:
                return ComposableSingletons$BaseModalKt.g();
            case 13:
                return ComposableSingletons$BaseModalKt.d();
            case 14:
                return ComposableSingletons$BaseModalKt.j();
            case 15:
                return ComposableSingletons$BaseModalKt.c();
            case 16:
                return ComposableSingletons$BaseModalKt.e();
            case 17:
                return ComposableSingletons$ButtonKt.d();
            case 18:
                return ComposableSingletons$ButtonKt.a();
            case 19:
                return ComposableSingletons$ButtonPreviewsKt.i();
            case 20:
                return ComposableSingletons$ButtonPreviewsKt.d();
            case 21:
                return ComposableSingletons$ButtonPreviewsKt.b();
            case 22:
                return ComposableSingletons$ButtonPreviewsKt.a();
            case 23:
                return ComposableSingletons$ButtonPreviewsKt.c();
            case 24:
                return ComposableSingletons$ButtonPreviewsKt.g();
            case 25:
                return ComposableSingletons$ButtonPreviewsKt.h();
            case 26:
                return ComposableSingletons$CareAssessmentButtonKt.c();
            case 27:
                return ComposableSingletons$CareAssessmentButtonKt.h();
            case 28:
                return ComposableSingletons$CareAssessmentButtonKt.n();
            // Index 29 and every out-of-range index land here, so a wrong index yields
            // CareAssessmentButtonKt.f() instead of an exception.
            default:
                return ComposableSingletons$CareAssessmentButtonKt.f();
        }
    }
}

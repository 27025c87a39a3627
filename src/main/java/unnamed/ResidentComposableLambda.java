/*
 * Wraps a resident as a Compose content function that takes a composer and a changed-flags
 * integer. Variant 0 renders through DosagePlanModalKt and any other variant through
 * ResidentBubbleKt, each receiving the same captured resident.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;

import kotlin.jvm.functions.Function2;

public final class ResidentComposableLambda implements Function2 {
    public final int variant;
    public final Resident resident;

    public ResidentComposableLambda(int variant, Resident resident) {
        this.variant = variant;
        this.resident = resident;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The boxed changed flags are unboxed here, so a null argument throws a
        // NullPointerException.
        int changed = (Integer) changedArg;
        Resident resident = this.resident;
        switch (variant) {
            case 0:
                return DosagePlanModalKt.f(resident, composer, changed);
            default:
                return ResidentBubbleKt.c(resident, composer, changed);
        }
    }
}

/*
 * Routes a three-argument call to one of thirty static helpers chosen by a kind fixed at
 * construction. It captures no other state. Kinds 0 to 2 take a MeasureScope, a Measurable and
 * Constraints, the shape of a layout measure call. The other kinds take a scope, value or content
 * lambda, then a Composer and a boxed Integer, the shape Compose uses for composable lambda
 * bodies. Kinds 25 to 28 reorder their arguments so the content lambda is passed last.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ComposableSingletons$AppBarColumnKt;
import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.ComposableSingletons$AppBarRowKt;
import androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenContentStateKt;
import de.daldaro.core.mobile.ui.areaselector.views.ComposableSingletons$AreaListItemKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.modal.ComposableSingletons$BaseModalKt;
import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsContentScreenKt;
import de.daldaro.sdk.settings.screens.ComposableSingletons$AdminSettingsLoadingScreenKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchingFunction3 implements Function3 {
    /**
     * This is the only field. Two instances with the same kind behave identically, and any value
     * outside 0 through 28 uses the default branch.
     */
    public final int kind;

    public DispatchingFunction3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Casts are unchecked, so arguments meant for another kind throw ClassCastException. The
        // Integer is passed boxed rather than unboxed, so a null third argument reaches the helper
        // instead of failing here.
        switch (this.kind) {
            case 0:
                return AccessibilityUtilKt.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 1:
                return AccessibilityUtilKt.d((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 2:
                return BadgeKt.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 3:
                // Kinds 3 to 5 call the admin settings content and loading screen classes. Kind 3
                // expects a LazyItemScope, 4 a ShimmerContainerScope and 5 PaddingValues as the
                // first argument.
                return ComposableSingletons$AdminSettingsContentScreenKt.e((LazyItemScope) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$AdminSettingsLoadingScreenKt.b((ShimmerContainerScope) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$AdminSettingsLoadingScreenKt.d((PaddingValues) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$AppBarColumnKt.a((AppBarMenuState) first, (Composer) second, (Integer) third);
            case 7:
                // Kinds 7 to 16 all target ComposableSingletons$AppBarKt with a RowScope. They
                // differ only in which method runs.
                return ComposableSingletons$AppBarKt.t((RowScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$AppBarKt.g((RowScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$AppBarKt.n((RowScope) first, (Composer) second, (Integer) third);
            case 10:
                return ComposableSingletons$AppBarKt.o((RowScope) first, (Composer) second, (Integer) third);
            case 11:
                return ComposableSingletons$AppBarKt.z((RowScope) first, (Composer) second, (Integer) third);
            case 12:
                return ComposableSingletons$AppBarKt.e((RowScope) first, (Composer) second, (Integer) third);
            case 13:
                return ComposableSingletons$AppBarKt.b((RowScope) first, (Composer) second, (Integer) third);
            case 14:
                return ComposableSingletons$AppBarKt.d((RowScope) first, (Composer) second, (Integer) third);
            case 15:
                return ComposableSingletons$AppBarKt.h((RowScope) first, (Composer) second, (Integer) third);
            case 16:
                return ComposableSingletons$AppBarKt.f((RowScope) first, (Composer) second, (Integer) third);
            case 17:
                return ComposableSingletons$AppBarRowKt.a((AppBarMenuState) first, (Composer) second, (Integer) third);
            case 18:
                // Kind 18 expects a kotlin Pair and kind 19 a Boolean as the first argument,
                // rather than a layout scope.
                return ComposableSingletons$AreaListItemKt.i((Pair) first, (Composer) second, (Integer) third);
            case 19:
                return ComposableSingletons$AreaListItemKt.e((Boolean) first, (Composer) second, (Integer) third);
            case 20:
                return ComposableSingletons$AssessmentFormCardKt.a((RowScope) first, (Composer) second, (Integer) third);
            case 21:
                // This class shares its simple name with kind 20's class but comes from the
                // seniorcare package. It is fully qualified so both can be used in one file.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$AssessmentFormCardKt.a((RowScope) first, (Composer) second, (Integer) third);
            case 22:
                return ComposableSingletons$AuthScreenContentStateKt.t((RowScope) first, (Composer) second, (Integer) third);
            case 23:
                return ComposableSingletons$BaseModalKt.l((BoxScope) first, (Composer) second, (Integer) third);
            case 24:
                return ComposableSingletons$BaseModalKt.i((BoxScope) first, (Composer) second, (Integer) third);
            case 25:
                // Kinds 25 to 28 receive a Function2 content lambda first and move it to the last
                // parameter position in the helper call.
                Function2 decoratedContent = (Function2) first;
                return ComposableSingletons$BasicTextFieldKt.c((Composer) second, (Integer) third, decoratedContent);
            case 26:
                Function2 innerContent = (Function2) first;
                return ComposableSingletons$BasicTextFieldKt.d((Composer) second, (Integer) third, innerContent);
            case 27:
                Function2 fieldContent = (Function2) first;
                return ComposableSingletons$BasicTextFieldKt.a((Composer) second, (Integer) third, fieldContent);
            case 28:
                Function2 textContent = (Function2) first;
                return ComposableSingletons$BasicTextFieldKt.b((Composer) second, (Integer) third, textContent);
            // Kind 29 and any value outside 0 through 28 land here and expect a SnackbarHostState
            // first.
            default:
                return ComposableSingletons$BottomSheetScaffoldKt.b((SnackbarHostState) first, (Composer) second, (Integer) third);
        }
    }
}

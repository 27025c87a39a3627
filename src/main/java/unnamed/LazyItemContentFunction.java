/*
 * Supplies a lazy list item body as a three-argument Kotlin function taking an item scope, a
 * Composer and a boxed int, and forwards them after the stored content and callback. Kind 0 calls
 * renderTitleBar on the imported VehicleInspectionUserProfileContentKt. Any other kind calls
 * contentTitleBar on the class of the same simple name in the sdk profile package, with the same
 * argument order and the same content type.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Lazy list item content that forwards to one of two profile content composables, chosen by {@code kind}.
 */
public final class LazyItemContentFunction implements Function3 {
    public final int kind;
    public final VehicleInspectionUserProfileScreenViewState.Content content;
    public final Function1 callback;

    public LazyItemContentFunction(int kind, VehicleInspectionUserProfileScreenViewState.Content content, Function1 callback) {
        this.kind = kind;
        this.content = content;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The local contentTitleBar holds the LazyItemScope and renderTitleBar holds the Composer;
        // both are just the call arguments and have no link to the methods of those names.
        LazyItemScope contentTitleBar = (LazyItemScope) scopeArg;
        Composer renderTitleBar = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                return VehicleInspectionUserProfileContentKt.renderTitleBar(this.content, this.callback, contentTitleBar, renderTitleBar, intValue);
            default:
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.contentTitleBar(this.content, this.callback, contentTitleBar, renderTitleBar, intValue);
        }
    }
}

/*
 * A two-argument composable function holding two ints. invoke passes them, followed by the
 * Composer and the unboxed int it receives, to AdminSettingsLoadingScreenKt.a for kind 0 and to
 * UserProfileLoadingContentKt.a for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.settings.screens.AdminSettingsLoadingScreenKt;
import de.daldaro.sdk.userprofile.ui.UserProfileLoadingContentKt;

import kotlin.jvm.functions.Function2;

public final class ParamBinder implements Function2 {
    public final int kind;
    public final int param1;
    public final int param2;

    /**
     * The kind comes last in the argument list, after the two values that are passed through.
     */
    public ParamBinder(int requireSpellingSuggestions, int paddingValues, int bitMaskValues) {
        this.kind = bitMaskValues;
        this.param1 = requireSpellingSuggestions;
        this.param2 = paddingValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return AdminSettingsLoadingScreenKt.a(this.param1, this.param2, (Composer) p1, ((Integer) p2).intValue());
            default:
                return UserProfileLoadingContentKt.a(this.param1, this.param2, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

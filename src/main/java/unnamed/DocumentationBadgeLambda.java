/*
 * Holds a DocumentationBadgeState and exposes it as a function of a Composer and a boxed int.
 * invoke forwards the state and both arguments to DocumentationBadgeCardKt.e for kind 0, and to
 * DocumentationBadgeCardKt.b for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeCardKt;
import de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge.DocumentationBadgeState;

import kotlin.jvm.functions.Function2;

public final class DocumentationBadgeLambda implements Function2 {
    public final int kind;
    public final DocumentationBadgeState state;

    public DocumentationBadgeLambda(DocumentationBadgeState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocumentationBadgeState documentationBadgeState = this.state;
        Composer composer = (Composer) obj;
        // Unboxing here throws NullPointerException for a null second argument before either
        // branch runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return DocumentationBadgeCardKt.e(documentationBadgeState, composer, intValue);
            default:
                return DocumentationBadgeCardKt.b(documentationBadgeState, composer, intValue);
        }
    }
}

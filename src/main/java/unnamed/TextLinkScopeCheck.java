/*
 * Wraps one of three boolean checks on a Compose TextLinkScope as a Function0, with the selector
 * set at construction picking the check that invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

public final class TextLinkScopeCheck implements Function0 {
    public final int classId;
    public final TextLinkScope scope;

    public TextLinkScopeCheck(TextLinkScope textLinkScope, int i) {
        this.classId = i;
        this.scope = textLinkScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The primitive result is boxed because Function0 must return an Object, and selectors
        // other than 0 and 1 use the default check.
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(BasicTextKt.e(this.scope));
            case 1:
                return Boolean.valueOf(BasicTextKt.k(this.scope));
            default:
                return Boolean.valueOf(TextLinkScope.l(this.scope));
        }
    }
}

/*
 * Adapts one of two static codepoint functions to Compose's CodepointTransformation. Kind 0 passes
 * the target as a State to the BasicSecureTextFieldKt function. Any other kind passes it as a
 * SecureTextFieldController. Both receive the index and codepoint unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class SecureTextCodepointTransform implements CodepointTransformation {
    public final int kind;
    public final Object target;

    public SecureTextCodepointTransform(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int codepointIndex, int codepoint) {
        int kind = this.kind;
        Object target = this.target;
        // The target must have the type that its kind casts to, or transform throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return BasicSecureTextFieldKt.g((State) target, codepointIndex, codepoint);
            default:
                return SecureTextFieldController.b((SecureTextFieldController) target, codepointIndex, codepoint);
        }
    }
}

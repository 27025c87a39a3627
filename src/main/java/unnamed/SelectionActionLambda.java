/*
 * A zero-argument callback bound to one TextFieldSelectionManager. When invoked, it runs one of
 * eight static functions on that manager, chosen by kind: five in TextFieldSelectionManagerKt and
 * three in TextFieldSelectionManager_androidKt. The callee's result is returned as it is.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionActionLambda implements Function0 {
    // selects which selection action is invoked
    public final int kind;
    public final TextFieldSelectionManager manager;

    public SelectionActionLambda(TextFieldSelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 4 go to TextFieldSelectionManagerKt and kinds 5 and 6 to
        // TextFieldSelectionManager_androidKt. Every other value, negatives included, goes to
        // TextFieldSelectionManager_androidKt.b.
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManagerKt.f(this.manager);
            case 1:
                return TextFieldSelectionManagerKt.a(this.manager);
            case 2:
                return TextFieldSelectionManagerKt.e(this.manager);
            case 3:
                return TextFieldSelectionManagerKt.d(this.manager);
            case 4:
                return TextFieldSelectionManagerKt.b(this.manager);
            case 5:
                return TextFieldSelectionManager_androidKt.h(this.manager);
            case 6:
                return TextFieldSelectionManager_androidKt.e(this.manager);
            default:
                return TextFieldSelectionManager_androidKt.b(this.manager);
        }
    }
}

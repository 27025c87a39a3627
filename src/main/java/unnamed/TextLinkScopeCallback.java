/*
 * Function1 tied to a TextLinkScope and a Function1 callback. Mode 0 treats its argument as a
 * TextLayoutResult for BasicTextKt.g; every other mode treats it as a DisposableEffectScope for
 * TextLinkScope.c.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextLinkScopeCallback implements Function1 {
    public final int mode;
    public final TextLinkScope scope;
    public final Function1 callback;

    public TextLinkScopeCallback(TextLinkScope textLinkScope, Function1 function1, int i) {
        this.mode = i;
        this.scope = textLinkScope;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0:
                // An argument of the wrong type throws ClassCastException in either branch.
                return BasicTextKt.g(this.scope, this.callback, (TextLayoutResult) argument);
            default:
                return TextLinkScope.c(this.scope, this.callback, (DisposableEffectScope) argument);
        }
    }
}

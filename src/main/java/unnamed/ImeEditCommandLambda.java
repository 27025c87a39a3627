/*
 * Applies one of three edit commands from ImeEditCommand_androidKt to a TextFieldBuffer, using a
 * start index, end index and scope captured at construction. invoke() casts its argument to
 * TextFieldBuffer and passes the indices, scope and buffer in that order. Kind 0 calls e, kind 1
 * calls d, and any other value calls a.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandLambda implements Function1
{
    public final ImeEditCommandScope scope;
    public final int startIndex;
    public final int endIndex;
    // Selects which edit command this instance applies.
    public final int kind;

    /**
     * This constructor always uses kind 0 and takes the scope first. The four-argument constructor
     * below takes the indices first and an explicit kind.
     */
    public ImeEditCommandLambda(final ImeEditCommandScope scope, final int startIndex, final int endIndex) {
        this.kind = 0;
        this.scope = scope;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
    
    @Override
    public final Object invoke(final Object buffer) {
        switch (this.kind) {
            case 0: {
                return ImeEditCommand_androidKt.e(this.startIndex, this.endIndex, this.scope, (TextFieldBuffer)buffer);
            }
            case 1: {
                return ImeEditCommand_androidKt.d(this.startIndex, this.endIndex, this.scope, (TextFieldBuffer)buffer);
            }
            default: {
                return ImeEditCommand_androidKt.a(this.startIndex, this.endIndex, this.scope, (TextFieldBuffer)buffer);
            }
        }
    }

    public ImeEditCommandLambda(final int startIndex, final int endIndex, final ImeEditCommandScope scope, final int kind) {
        this.kind = kind;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scope = scope;
    }
}

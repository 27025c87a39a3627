/*
 * Wraps a LinkComposer in a no-argument function that calls one of two static methods on it and
 * returns that method's result.
 */
package unnamed;

import androidx.compose.runtime.LinkComposer;

import kotlin.jvm.functions.Function0;

public final class LinkComposerAction implements Function0 {
    public final int kind;
    public final LinkComposer composer;

    public LinkComposerAction(LinkComposer composer, int i) {
        this.kind = i;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LinkComposer composer = this.composer;
        // Kind 0 picks one method, and every other value, not only 1, picks the other.
        switch (i) {
            case 0:
                return LinkComposer.f(composer);
            default:
                return LinkComposer.b(composer);
        }
    }
}

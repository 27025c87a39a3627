/*
 * Holds the arguments of a Coil subcompose image content call. Given a Composer and an int, it
 * forwards them with both arguments to the coil package function for kind 0, or to the coil3
 * package function for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function2;

public final class SubcomposeImageLambda implements Function2 {
    public final int kind;
    /**
     * Declared as BoxScope but cast in invoke to the SubcomposeAsyncImageScope of whichever
     * package kind selects, so a scope from the other package fails with ClassCastException.
     */
    public final BoxScope scope;
    public final Modifier modifier;
    public final Painter painter;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final boolean clip;
    /**
     * changedFlags and defaultFlags are passed through unchanged, ahead of the composer and the
     * int from invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SubcomposeImageLambda(BoxScope boxScope, Modifier modifier, Painter painter, String str, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.scope = boxScope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.clip = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Both calls take the same arguments in the same order; only the scope type and the target
        // package differ.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SubcomposeAsyncImageKt.c((SubcomposeAsyncImageScope) this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clip, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return coil3.compose.SubcomposeAsyncImageKt.d((coil3.compose.SubcomposeAsyncImageScope) this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clip, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }
}

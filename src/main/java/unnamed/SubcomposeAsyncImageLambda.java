/*
 * Holds every argument of a subcomposed async image call so the composable can be called again
 * later with only a Composer and an int. invoke forwards all stored values, in constructor order,
 * to one of two static SubcomposeAsyncImage functions chosen by kind. It then appends the Composer
 * and the int it was given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubcomposeAsyncImageLambda implements Function2 {
    /**
     * 0 selects the coil3 function; any other value selects the older coil function.
     */
    public final int kind;
    /**
     * Kept as Object so it can hold either library's state type. The kind must match that type or
     * the cast in invoke throws ClassCastException.
     */
    public final Object imageState;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean crossfadeEnabled;
    public final Function3 successContent;
    /**
     * changed, changed1 and defaults are forwarded unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SubcomposeAsyncImageLambda(Object imageState, String contentDescription, Modifier modifier,
                                      Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale,
                                      float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfadeEnabled,
                                      Function3 successContent, int changed, int changed1, int defaults,
                                      int kind) {
        this.kind = kind;
        this.imageState = imageState;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.crossfadeEnabled = crossfadeEnabled;
        this.successContent = successContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer. The int from obj2 goes last,
                // after the stored arguments.
                return SubcomposeAsyncImageKt.a(
                        (AsyncImageState) imageState,
                        contentDescription,
                        modifier,
                        transform,
                        onState,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                        filterQuality,
                        crossfadeEnabled,
                        successContent,
                        changed,
                        changed1,
                        defaults,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
            default:
                // Same argument order as the coil3 branch, with imageState cast to the older
                // library's AsyncImageState.
                return coil.compose.SubcomposeAsyncImageKt.a(
                        (coil.compose.AsyncImageState) imageState,
                        contentDescription,
                        modifier,
                        transform,
                        onState,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                        filterQuality,
                        crossfadeEnabled,
                        successContent,
                        changed,
                        changed1,
                        defaults,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
        }
    }
}

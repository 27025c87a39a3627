/*
 * Wraps five captured values as a Compose (Composer, changed) function. When invoked, it forwards
 * them, together with the composer and the unboxed changed int, to one of five static functions
 * chosen by variant. The modifier, text, content lambda and the two ints reach every target in the
 * same order, whatever constructor built the object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;
import de.daldaro.core.mobile.ui.previewutils.PreviewUtilsKt;

import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFunctionAdapter implements Function2 {
    /**
     * 0 selects HomeCardScaffoldKt.a, 1 selects PreviewUtilsKt.b and 2 selects PreviewUtilsKt.e. 3
     * selects the d function of the first web-view class among the imports, and any other value
     * selects the f function of the second.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;

    /**
     * This constructor always sets variant 0; the other two take the variant as their last
     * argument and differ only in parameter order.
     */
    public ComposableFunctionAdapter(Modifier modifier, String text, Function2 content, int changed, int changedFlags) {
        variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public ComposableFunctionAdapter(String text, Function2 content, Modifier modifier, int changed, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public ComposableFunctionAdapter(String text, Modifier modifier, Function2 content, int changed, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The second invoke argument must be an Integer; it is unboxed before the call, so a null
        // there would throw.
        switch (variant) {
            case 0: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return HomeCardScaffoldKt.a(modifier, text, content, changed, changedFlags, it, n);
            }
            case 1: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return PreviewUtilsKt.b(modifier, text, content, changed, changedFlags, it, n);
            }
            case 2: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return PreviewUtilsKt.e(modifier, text, content, changed, changedFlags, it, n);
            }
            case 3: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return VivendiEntraIdWebView_androidKt.d(modifier, text, content, changed, changedFlags, it, n);
            }
            default: {
                Composer it = (Composer) $composer;
                int n = (Integer) $changed;
                return VivendiWebLoginWebView_androidKt.f(modifier, text, content, changed, changedFlags, it, n);
            }
        }
    }
}

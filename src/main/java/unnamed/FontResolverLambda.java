/*
 * Wraps a FontFamilyResolverImpl as a one-argument function over a TypefaceRequest. invoke returns
 * whatever the static helper chosen by kind yields for that resolver and request.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class FontResolverLambda implements Function1 {
    public final FontFamilyResolverImpl resolver;
    public final int kind;

    public FontResolverLambda(FontFamilyResolverImpl fontFamilyResolverImpl, int i) {
        this.kind = i;
        this.resolver = fontFamilyResolverImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FontFamilyResolverImpl fontFamilyResolverImpl = this.resolver;
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Kind 0 uses helper d, and any other kind uses helper b. An argument that is not a
        // TypefaceRequest fails at the cast above.
        switch (i) {
            case 0:
                return FontFamilyResolverImpl.d(fontFamilyResolverImpl, typefaceRequest);
            default:
                return FontFamilyResolverImpl.b(fontFamilyResolverImpl, typefaceRequest);
        }
    }
}

/*
 * Two-argument function whose index, fixed at construction, selects one of thirty helper calls.
 * Most cases pass a SaverScope and a Compose text, geometry or scroll value to SaversKt,
 * Savers_androidKt, ScrollState or the SearchBarState companion, while two cases pass a Composer
 * and an Integer to SearchBarKt. invoke casts both arguments to the types the selected case
 * expects, so a mismatch throws ClassCastException before the helper runs. Indices outside 0 to 28
 * take the default.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

public final class SaverFunction2Dispatcher implements Function2 {

    public final int index;

    /**
     * The index is the only state, so instances built with the same index behave the same way.
     */
    public SaverFunction2Dispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            // Cases 0 to 19 go to SaversKt for link and URL annotations, text direction, hyphens,
            // font style and synthesis, text units, offsets, annotated ranges, locales,
            // line-height settings, verbatim TTS annotations, and paragraph and span styles, each
            // cast from p2.
            case 0:
                return SaversKt.Y((SaverScope) p1, (LinkAnnotation.Url) p2);

            case 1:
                return SaversKt.h0((SaverScope) p1, (TextDirection) p2);

            case 2:
                return SaversKt.c((SaverScope) p1, (Hyphens) p2);

            case 3:
                return SaversKt.m((SaverScope) p1, (FontStyle) p2);

            case 4:
                return SaversKt.i((SaverScope) p1, (FontSynthesis) p2);

            case 5:
                return SaversKt.N((SaverScope) p1, (TextUnit) p2);

            case 6:
                return SaversKt.u((SaverScope) p1, (TextUnitType) p2);

            case 7:
                return SaversKt.K((SaverScope) p1, (Offset) p2);

            case 8:
                return SaversKt.Q((SaverScope) p1, (AnnotatedString.Range) p2);

            case 9:
                return SaversKt.M((SaverScope) p1, (LocaleList) p2);

            case 10:
                return SaversKt.a0((SaverScope) p1, (Locale) p2);

            case 11:
                return SaversKt.t((SaverScope) p1, (LinkAnnotation.Clickable) p2);

            case 12:
                return SaversKt.l((SaverScope) p1, (LineHeightStyle) p2);

            case 13:
                return SaversKt.O((SaverScope) p1, (LineHeightStyle.Alignment) p2);

            case 14:
                return SaversKt.R((SaverScope) p1, (LineHeightStyle.Trim) p2);

            case 15:
                return SaversKt.V((SaverScope) p1, (LineHeightStyle.Mode) p2);

            case 16:
                return SaversKt.r((SaverScope) p1, (VerbatimTtsAnnotation) p2);

            case 17:
                return SaversKt.H((SaverScope) p1, (UrlAnnotation) p2);

            case 18:
                return SaversKt.e0((SaverScope) p1, (ParagraphStyle) p2);

            case 19:
                return SaversKt.j((SaverScope) p1, (SpanStyle) p2);

            case 20:
                // Cases 20 to 24 go to Savers_androidKt for platform paragraph style, emoji
                // support match, line break and text motion values.
                return Savers_androidKt.d((SaverScope) p1, (PlatformParagraphStyle) p2);

            case 21:
                return Savers_androidKt.i((SaverScope) p1, (EmojiSupportMatch) p2);

            case 22:
                return Savers_androidKt.g((SaverScope) p1, (LineBreak) p2);

            case 23:
                return Savers_androidKt.e((SaverScope) p1, (TextMotion) p2);

            case 24:
                return Savers_androidKt.c((SaverScope) p1, (TextMotion.Linearity) p2);

            case 25:
                // Case 25 passes a ScrollState to a static method on ScrollState itself.
                return ScrollState.b((SaverScope) p1, (ScrollState) p2);

            case 26:
                // Cases 26 and 27 are the only ones where p1 is a Composer instead of a SaverScope
                // and p2 is an Integer.
                return SearchBarKt.z((Composer) p1, (Integer) p2);

            case 27:
                return SearchBarKt.V((Composer) p1, (Integer) p2);

            case 28:
                return ((SearchBarState.Companion) null).a((SaverScope) p1, (SearchBarState) p2);

            // Negative indices and any index above 28 end here.
            default:
                return ((SearchBarState.Companion) null).c((SaverScope) p1, (SearchBarState) p2);
        }
    }
}

/*
 * Captures every argument of a text composable so the call can be replayed later with a Composer
 * and an int. The first constructor takes an AnnotatedString plus styling and serves variants 0 to
 * 23, each sending the same argument list to a different TextHelpersKt function. The second
 * constructor fixes variant 24 and reuses the same fields for a resident's first and last name,
 * gender and TextStyle, which go to ResidentNameKt.invokeResidentName. Several fields therefore
 * have broad types such as Object or CharSequence, and invoke casts them back according to the
 * variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import de.daldaro.core.mobile.ui.ResidentNameKt;
import de.daldaro.core.mobile.ui.typography.TextHelpersKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda2 implements Function2 {
    /**
     * A first-constructor caller must pass 0 to 23. Any larger or negative value falls to the
     * default branch, whose String cast fails on an AnnotatedString and throws ClassCastException.
     */
    public final int variant;
    /**
     * CharSequence fits both layouts: an AnnotatedString for variants 0 to 23, and the first name
     * String for variant 24.
     */
    public final CharSequence text;
    public final Modifier modifier;
    /**
     * Color value packed into a long, stored once and passed unchanged to whichever function the
     * variant picks.
     */
    public final long color;
    /**
     * Holds a TextDecoration for the text helpers, or the last name String for variant 24.
     */
    public final Object decoration;
    public final TextAlign textAlign;
    /**
     * Holds a FontStyle for the text helpers, or a Resident.Gender for variant 24.
     */
    public final Object fontStyle;
    /**
     * Overflow, softWrap, maxLines and minLines keep the same slots in both layouts and are passed
     * through without checks, so the called function sees whatever the creator gave.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds the inline-content Map for the text helpers, or the TextStyle for variant 24.
     */
    public final Object inlineContent;
    /**
     * Same slot in both layouts; forwarded as the twelfth argument in every case.
     */
    public final Function1 onTextLayout;
    /**
     * These last three ints come from the creator and are forwarded untouched on each invoke,
     * ahead of the Composer and the int that invoke itself receives.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order matches the argument order of every TextHelpersKt call in invoke, with
     * variant added last; map becomes inlineContent and function1 becomes onTextLayout.
     */
    public TextComposableLambda2(AnnotatedString text, Modifier modifier, long color, TextDecoration textDecoration, TextAlign textAlign, FontStyle fontStyle, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 function1, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.decoration = textDecoration;
        // Both layouts store a TextAlign here, since both kinds of target function take one.
        this.textAlign = textAlign;
        this.fontStyle = fontStyle;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each text-helper case casts obj to Composer, unboxes obj2 and passes the same seventeen
        // arguments in the same order, so only the target function differs. For example, variant
        // 16 sends the stored values to bodyLargeAnnotated, and variant 20 sends the very same
        // values to bodyLargeEmphasizedAnnotated.
        switch (this.variant) {
            // Variant 0 is the emphasized display medium style; variant 22 is its plain
            // counterpart.
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing, here and in
                // every other case.
                int intValue = (Integer) obj2;
                return TextHelpersKt.displayMediumEmphasized((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer, intValue);
            // Variant 1 is plain label medium; 12 is the emphasized form.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return TextHelpersKt.LabelMediumAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer2, intValue2);
            // Variant 2 is emphasized label large; 18 is plain label large.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return TextHelpersKt.labelLargeEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer3, intValue3);
            // Variant 3 is plain body small; 14 is the emphasized form.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return TextHelpersKt.bodySmallAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer4, intValue4);
            // Variant 4 is plain title small; 10 is its emphasized form.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                return TextHelpersKt.invokeTitleSmall((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer5, intValue5);
            // Variant 5 goes to styledAnnotatedText, which has no plain or emphasized partner in
            // this switch.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return TextHelpersKt.styledAnnotatedText((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer6, intValue6);
            // Variant 6 is emphasized title large; 19 is plain title large.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                return TextHelpersKt.titleLargeEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer7, intValue7);
            // Variant 7, emphasized display small, has no plain display small case in this switch.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                return TextHelpersKt.invokeDisplaySmallEmphasized((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer8, intValue8);
            // Variant 8 is emphasized title medium; 23 is plain.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                return TextHelpersKt.titleMediumEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer9, intValue9);
            // Variant 9 is plain label small; 15 is emphasized and 17 the caps form.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                return TextHelpersKt.labelSmallAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                return TextHelpersKt.invokeTitleSmallEmphasized((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer11, intValue11);
            // Variant 11 is plain body medium; 13 is emphasized.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                return TextHelpersKt.bodyMediumAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                return TextHelpersKt.labelMediumEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                return TextHelpersKt.bodyMediumEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                return TextHelpersKt.bodySmallEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer15, intValue15);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                return TextHelpersKt.labelSmallEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer16, intValue16);
            // Variant 16 is plain body large; 20 is emphasized.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                return TextHelpersKt.bodyLargeAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                return TextHelpersKt.labelSmallCapsAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                return TextHelpersKt.labelLargeAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer19, intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                return TextHelpersKt.invokeTitleLarge((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer20, intValue20);
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                return TextHelpersKt.bodyLargeEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer21, intValue21);
            // Variant 21 is the only extra-small label case, and only in its emphasized form.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                return TextHelpersKt.labelXSmallEmphasizedAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer22, intValue22);
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                return TextHelpersKt.displayMediumAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer23, intValue23);
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                return TextHelpersKt.titleMediumAnnotated((AnnotatedString) this.text, this.modifier, this.color, (TextDecoration) this.decoration, this.textAlign, (FontStyle) this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer24, intValue24);
            // Reached by variant 24 from the second constructor. The argument order differs from
            // the text-helper cases: both name parts and gender come first, modifier and text
            // align come before color, and the TextStyle sits where the others pass inline
            // content.
            default:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                // Casting back assumes the second-constructor layout; a first-constructor instance
                // reaching here fails on the String cast.
                return ResidentNameKt.invokeResidentName((String) this.text, (String) this.decoration, (Resident.Gender) this.fontStyle, this.modifier, this.textAlign, this.color, this.overflow, this.softWrap, this.maxLines, this.minLines, (TextStyle) this.inlineContent, this.onTextLayout, this.changed, this.changed1, this.defaults, composer25, intValue25);
        }
    }

    /**
     * Fills the shared fields in the layout the default branch reads back: first name into text,
     * last name into decoration, gender into fontStyle and the TextStyle into inlineContent.
     */
    public TextComposableLambda2(String firstName, String lastName, Resident.Gender gender, Modifier modifier, TextAlign textAlign, long color, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle textStyle, Function1 function1, int changed, int changed1, int defaults) {
        // Fixed at 24 so invoke always takes the default branch for this constructor; any value
        // outside 0 to 23 would do the same.
        this.variant = 24;
        this.text = firstName;
        this.decoration = lastName;
        this.fontStyle = gender;
        this.modifier = modifier;
        this.textAlign = textAlign;
        // Color keeps the same slot as in the first layout, so only the name, gender and style
        // fields change meaning.
        this.color = color;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = textStyle;
        this.onTextLayout = function1;
        // The three trailing ints are stored exactly as in the first constructor and reach
        // invokeResidentName in the same trailing positions.
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}

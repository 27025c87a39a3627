/*
 * Captures the full argument list of a text composable so it can be run again later with a
 * Composer and an Integer. id selects one of twenty-four textVariantLambda functions. Ids 0 to 22
 * each call the variant with the same number, and every other value falls to textVariantLambda23.
 * Every variant receives the same fourteen captured values in the same order, then the Composer
 * and the unboxed Integer. Adding a parameter therefore means updating the fields, the constructor
 * and all twenty-four calls together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import de.daldaro.core.mobile.ui.typography.TextHelpersKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    // Selects which text composable is recomposed.
    public final int id;
    public final UiText text;
    public final Modifier modifier;
    /**
     * A raw long, forwarded exactly as given with no conversion.
     */
    public final long color;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final FontStyle fontStyle;
    /**
     * The overflow is stored as a plain int and forwarded unchanged.
     */
    public final int overflow;
    public final boolean softWrap;
    /**
     * maxLines and minLines are not checked against each other here.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * onTextLayout is not checked for null here; it is passed on as it is.
     */
    public final Function1 onTextLayout;
    /**
     * changed, changed1 and defaults are fixed at construction. Only the Integer passed to invoke
     * changes from call to call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Takes fifteen parameters, with id last. Nothing here checks that id is in range.
     */
    public TextComposableLambda(UiText uiText, Modifier modifier, long color, TextDecoration textDecoration, TextAlign textAlign, FontStyle fontStyle, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, int changed, int changed1, int defaults, int id) {
        this.id = id;
        this.text = uiText;
        this.modifier = modifier;
        this.color = color;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.fontStyle = fontStyle;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are final, so every run of one instance passes identical text and styling.
        // Only the Composer and the Integer differ.
        switch (this.id) {
            case 0:
                // The cast is unchecked until it runs. A non-Composer argument throws
                // ClassCastException here, before any variant is called.
                Composer composer = (Composer) obj;
                // Unboxing obj2 into an int throws NullPointerException if it is null.
                int intValue = (Integer) obj2;
                // Id 0 calls textVariantLambda0. For ids 0 to 22 the variant number always equals
                // the id.
                return TextHelpersKt.textVariantLambda0(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer, intValue);
            case 1:
                // Each case declares its own differently named locals because all cases share one
                // switch scope. Reusing composer would be a duplicate declaration.
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda1(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                // For example, id 2 reaches textVariantLambda2 with composer3 and intValue3.
                return TextHelpersKt.textVariantLambda2(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda3(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                // color travels as the long it was built with, so every variant receives the same
                // packed value.
                return TextHelpersKt.textVariantLambda4(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda5(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                // softWrap and overflow are forwarded as they are; no case adjusts them.
                return TextHelpersKt.textVariantLambda6(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda7(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                // maxLines precedes minLines in every call. Swapping them in one case would pass
                // the two limits reversed without any compile error, because both are ints.
                return TextHelpersKt.textVariantLambda8(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda9(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                // changed, changed1 and defaults always come before the Composer and the Integer,
                // which are always last.
                return TextHelpersKt.textVariantLambda10(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda11(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                // The argument order matches every other case, so a variant with a different
                // signature would fail to compile here.
                return TextHelpersKt.textVariantLambda12(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda13(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda14(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer15, intValue15);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda15(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer16, intValue16);
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                // Id 16 reaches textVariantLambda16 with composer17 and intValue17. Each local's
                // suffix is the id plus one.
                return TextHelpersKt.textVariantLambda16(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda17(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda18(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer19, intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda19(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer20, intValue20);
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                // The null check on obj2 applies in every case through its own unboxing line, so
                // no variant is ever called with a missing Integer.
                return TextHelpersKt.textVariantLambda20(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer21, intValue21);
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                return TextHelpersKt.textVariantLambda21(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer22, intValue22);
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                // Id 22 is the last explicit case. The highest id with its own case is 22.
                return TextHelpersKt.textVariantLambda22(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer23, intValue23);
            // Reached by id 23 and by any value outside 0 to 22. For example, an id of 30 or of -1
            // also runs textVariantLambda23.
            default:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                // The default passes the same sixteen arguments as every other case.
                return TextHelpersKt.textVariantLambda23(this.text, this.modifier, this.color, this.textDecoration, this.textAlign, this.fontStyle, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, composer24, intValue24);
        }
    }
}

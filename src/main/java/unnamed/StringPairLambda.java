/*
 * Closes over a three-argument content function and two strings. When invoked, it forwards them
 * together with the new value to a form change handler chosen by kind. Kinds 0 to 2 and the
 * default take a String value, kind 3 a LocalDate and kind 4 a Double, so callers must match the
 * value type to the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

/**
 * A {@link Function1} lambda that closes over two outer {@link String} arguments.
 */
public final class StringPairLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Passed as-is to every handler; this class never invokes it itself.
     */
    public final kotlin.jvm.functions.Function3 content;

    public final String prefix;

    public final String suffix;

    public final int kind;

    public StringPairLambda(kotlin.jvm.functions.Function3 content, String prefix, String suffix, int kind) {
        this.kind = kind;
        this.content = content;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object value) {
        return switch (this.kind) {
            // Kinds 0 and 1 target care assessment content, kind 2 the comment slot, and kind 3
            // onward complex group items.
            case 0 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt.onDictionaryValueChosen(this.content, this.prefix, this.suffix, (java.lang.String) value);
            case 1 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt.onStringValueChosen(this.content, this.prefix, this.suffix, (java.lang.String) value);
            case 2 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.CommentSlotKt.invokeCommentValueChange(this.content, this.prefix, this.suffix, (java.lang.String) value);
            case 3 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt.onDateChanged(this.content, this.prefix, this.suffix, (LocalDate) value);
            // The Double is unboxed here, so a null value throws NullPointerException before the
            // handler is reached.
            case 4 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt.onNumberChanged(this.content, this.prefix, this.suffix, ((Double) value).doubleValue());
            default -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt.onTextChanged(this.content, this.prefix, this.suffix, (java.lang.String) value);
        };
    }
}

/*
 * Renders a text field's decoration content through Function2. The caller supplies the Composer
 * and an Integer, and these are forwarded together with the stored decorator, inner content and
 * flags. Variant 0 handles the outlined text field, and any other value handles the secure text
 * field.
 */
package de.daldaro.core.mobile.ui.textfield;

import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldContentWrapper implements Function2 {
    // Selects which text field's decoration is rendered.
    public final int variant;
    public final TextFieldDecorator decorator;
    public final Function2 content;
    public final int flags;

    /**
     * The constructor's argument order differs from the field order: the flags come third and the
     * variant comes last.
     */
    public TextFieldContentWrapper(TextFieldDecorator textFieldDecorator, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.decorator = textFieldDecorator;
        this.content = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                // The decorator is downcast to the matching concrete decorator type, so it must
                // come from the same text field that the variant selects, or the cast throws.
                return DaldaroOutlinedTextFieldKt$DaldaroOutlinedTextField$8$1.renderDecoration((DaldaroOutlinedTextFieldKt$DaldaroOutlinedTextField$8$1) this.decorator, this.content, this.flags, (Composer) o, (Integer) o1);
            default:
                return DaldaroTextFieldKt$DaldaroTextFieldSecure$1$1$1.renderDecoration((DaldaroTextFieldKt$DaldaroTextFieldSecure$1$1$1) this.decorator, this.content, this.flags, (Composer) o, (Integer) o1);
        }
    }
}

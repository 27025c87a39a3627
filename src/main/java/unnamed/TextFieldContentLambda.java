/*
 * Captures every setting of a text field and, once invoked with the inner content lambda, a
 * Composer and change flags, passes them all to one of two material3 builders: OutlinedTextFieldKt
 * for caseIndex 0 and TextFieldKt for caseIndex 1. The two constructors share fifteen parameters
 * and differ only in whether TextFieldColors or Shape comes last. That order alone picks
 * caseIndex, and the stored fields end up the same either way.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContentLambda implements Function3 {
   /**
    * Set to 0 or 1 by the two constructors only, so the != 0 test in invoke covers both values
    * exactly.
    */
   public final int caseIndex;
   public final String text;
   public final boolean enabled;
   public final boolean readOnly;
   public final VisualTransformation visualTransformation;
   public final MutableInteractionSource interactionSource;
   public final boolean isError;
   public final kotlin.jvm.functions.Function2 leadingIcon;
   public final kotlin.jvm.functions.Function2 trailingIcon;
   public final kotlin.jvm.functions.Function2 prefix;
   public final kotlin.jvm.functions.Function2 suffix;
   public final kotlin.jvm.functions.Function2 supportingText;
   public final kotlin.jvm.functions.Function2 label;
   public final kotlin.jvm.functions.Function2 placeholder;
   public final TextFieldColors colors;
   public final Shape shape;

   /**
    * Colors-then-shape order builds the OutlinedTextFieldKt variant, caseIndex 0.
    */
   public TextFieldContentLambda(String text, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix, kotlin.jvm.functions.Function2 supportingText, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder, TextFieldColors colors, Shape shape) {
      this.caseIndex = 0;
      this.text = text;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.isError = isError;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.supportingText = supportingText;
      this.label = label;
      this.placeholder = placeholder;
      this.colors = colors;
      this.shape = shape;
   }

   /**
    * Shape-then-colors order builds the TextFieldKt variant, caseIndex 1. The swap exists only in
    * this parameter list, because the fields are assigned by name and invoke reads them by name.
    */
   public TextFieldContentLambda(String text, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix, kotlin.jvm.functions.Function2 supportingText, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder, Shape shape, TextFieldColors colors) {
      this.caseIndex = 1;
      this.text = text;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.isError = isError;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.supportingText = supportingText;
      this.label = label;
      this.placeholder = placeholder;
      this.shape = shape;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
      int caseIndex = this.caseIndex;
      // contentArg is the inner field content supplied at invoke time rather than captured. It
      // must be a Function2 or the cast throws ClassCastException; a null passes the cast.
      kotlin.jvm.functions.Function2 innerContent = (kotlin.jvm.functions.Function2)contentArg;
      Composer composer = (Composer)composerArg;
      // A null changedArg throws NullPointerException on unboxing before either builder runs.
      int changed = (Integer)changedArg;
      Object result;
      // Both branches pass colors before shape and innerContent after all captured fields,
      // followed by the Composer and unboxed change flags; only the builder called differs.
      if (caseIndex != 0) {
         result = TextFieldKt.a(this.text, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.isError, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.label, this.placeholder, this.colors, this.shape, innerContent, composer, changed);
      } else {
         result = OutlinedTextFieldKt.i(this.text, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.isError, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.label, this.placeholder, this.colors, this.shape, innerContent, composer, changed);
      }

      return result;
   }
}

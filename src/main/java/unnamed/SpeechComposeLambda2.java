/*
 * Holds the arguments of one of four composable calls and replays them when Compose invokes it
 * with a composer and a change mask. The first constructor always sets variant 0 and fills the
 * fields for MeasureFormCardKt.j. The second takes the variant and fills the same fields for
 * SpeechTextEditorKt: variant 1 uses a Compact layout and String content, variant 2 a Separated
 * layout and Function3 content, and any other value a Standard layout and String content. Each
 * Object field therefore holds a different type per variant, and invoke casts it back. A
 * constructor and a variant must stay paired as described.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameOption;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class SpeechComposeLambda2 implements Function2 {
   public final int variant;
   /**
    * Holds a MeasureGroupForm for variant 0 and a TextFieldValue for every other variant.
    */
   public final Object formOrValue;
   /**
    * Holds a MeasureConfig for variant 0. Otherwise it holds a SpeechTextEditorLayout whose
    * subtype must match the variant.
    */
   public final Object configOrLayout;
   public final boolean firstFlag;
   /**
    * Holds a MeasureGroupValidation for variant 0 and a FocusManager otherwise.
    */
   public final Object validationOrFocusManager;
   /**
    * Holds a LocalDateTime for variant 0 and a Modifier otherwise.
    */
   public final Object dateTimeOrModifier;
   /**
    * Holds a List for variant 0 and a Density otherwise.
    */
   public final Object listOrDensity;
   /**
    * Holds a MeasureTimeFrameOption for variant 0 and a FocusRequester otherwise.
    */
   public final Object timeFrameOrFocusRequester;
   /**
    * Holds a Function0 for variant 0, a Function3 for variant 2, and a String for variant 1 and
    * the default.
    */
   public final Object callbackOrContent;
   public final Function1 firstCallback;
   public final Function1 secondCallback;
   public final Function1 thirdCallback;
   public final boolean secondFlag;

   public SpeechComposeLambda2(SeniorCareForm.MeasureGroupForm form, MeasureConfig config, boolean firstFlag,
         SeniorCareFormValidation.MeasureGroupValidation validation, LocalDateTime dateTime, List list,
         MeasureTimeFrameOption timeFrame, Function0 callback, Function1 firstCallback, Function1 secondCallback,
         Function1 thirdCallback, boolean secondFlag) {
      // Fixed at 0, so invoke always takes the measure form card branch for objects made here.
      this.variant = 0;
      this.formOrValue = form;
      this.configOrLayout = config;
      this.firstFlag = firstFlag;
      this.validationOrFocusManager = validation;
      this.dateTimeOrModifier = dateTime;
      this.listOrDensity = list;
      this.timeFrameOrFocusRequester = timeFrame;
      this.callbackOrContent = callback;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.secondFlag = secondFlag;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.variant) {
         case 0:
            // Arguments go out in the order the first constructor takes them, with the composer
            // and change mask appended last.
            return MeasureFormCardKt.j((SeniorCareForm.MeasureGroupForm)this.formOrValue, (MeasureConfig)this.configOrLayout,
                  this.firstFlag, (SeniorCareFormValidation.MeasureGroupValidation)this.validationOrFocusManager,
                  (LocalDateTime)this.dateTimeOrModifier, (List)this.listOrDensity,
                  (MeasureTimeFrameOption)this.timeFrameOrFocusRequester, (Function0)this.callbackOrContent,
                  this.firstCallback, this.secondCallback, this.thirdCallback, this.secondFlag, (Composer)composer,
                  (Integer)changed);
         case 1:
            // firstFlag leads the call here. The callbacks are interleaved: firstCallback comes
            // after the modifier and secondCallback after the focus requester, matching the second
            // constructor's parameter order.
            return SpeechTextEditorKt.O(this.firstFlag, (TextFieldValue)this.formOrValue, this.secondFlag,
                  (SpeechTextEditorLayout.Compact)this.configOrLayout, (FocusManager)this.validationOrFocusManager,
                  (Modifier)this.dateTimeOrModifier, this.firstCallback, (Density)this.listOrDensity,
                  (FocusRequester)this.timeFrameOrFocusRequester, this.secondCallback, this.thirdCallback,
                  (String)this.callbackOrContent, (Composer)composer, (Integer)changed);
         case 2:
            // Same argument order as variant 1, but with the Separated layout and a Function3 as
            // the final content.
            return SpeechTextEditorKt.a0(this.firstFlag, (TextFieldValue)this.formOrValue, this.secondFlag,
                  (SpeechTextEditorLayout.Separated)this.configOrLayout, (FocusManager)this.validationOrFocusManager,
                  (Modifier)this.dateTimeOrModifier, this.firstCallback, (Density)this.listOrDensity,
                  (FocusRequester)this.timeFrameOrFocusRequester, this.secondCallback, this.thirdCallback,
                  (Function3)this.callbackOrContent, (Composer)composer, (Integer)changed);
         default:
            // Variant 3 and every other value land here, and a layout other than Standard throws
            // ClassCastException.
            return SpeechTextEditorKt.V0(this.firstFlag, (TextFieldValue)this.formOrValue, this.secondFlag,
                  (SpeechTextEditorLayout.Standard)this.configOrLayout, (FocusManager)this.validationOrFocusManager,
                  (Modifier)this.dateTimeOrModifier, this.firstCallback, (Density)this.listOrDensity,
                  (FocusRequester)this.timeFrameOrFocusRequester, this.secondCallback, this.thirdCallback,
                  (String)this.callbackOrContent, (Composer)composer, (Integer)changed);
      }
   }

   /**
    * Passing 0 here routes invoke to MeasureFormCardKt.j, whose cast of the TextFieldValue to
    * MeasureGroupForm fails. Only nonzero variants work with this constructor.
    */
   public SpeechComposeLambda2(boolean firstFlag, TextFieldValue value, boolean secondFlag, SpeechTextEditorLayout layout,
         FocusManager focusManager, Modifier modifier, Function1 firstCallback, Density density,
         FocusRequester focusRequester, Function1 secondCallback, Function1 thirdCallback, Object content, int variant) {
      this.variant = variant;
      this.firstFlag = firstFlag;
      this.formOrValue = value;
      this.secondFlag = secondFlag;
      this.configOrLayout = layout;
      this.validationOrFocusManager = focusManager;
      this.dateTimeOrModifier = modifier;
      this.firstCallback = firstCallback;
      this.listOrDensity = density;
      this.timeFrameOrFocusRequester = focusRequester;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      // Stored as Object because variant 2 expects a Function3, while variant 1 and the default
      // expect a String.
      this.callbackOrContent = content;
   }
}

/*
 * Defers a call that pairs a numeric rating option with a callback until invoke runs it through
 * one of two NumericRatingQuestionKt functions.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NumericRatingThunk implements Function0 {
   public final int kind;
   public final SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption option;
   public final Function1 callback;

   /**
    * Argument order alone picks the target: option first gives kind 1 and function d, while
    * callback first gives kind 0 and function a. Both calls still pass option before callback.
    */
   public NumericRatingThunk(SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption ratingOption, Function1 function1) {
      this.kind = 1;
      this.option = ratingOption;
      this.callback = function1;
   }

   public NumericRatingThunk(Function1 function1, SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption ratingOption) {
      this.kind = 0;
      this.callback = function1;
      this.option = ratingOption;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return NumericRatingQuestionKt.a(this.option, this.callback);
      default:
         return NumericRatingQuestionKt.d(this.option, this.callback);
      }
   }
}

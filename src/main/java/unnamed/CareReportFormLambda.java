/*
 * Bundles nine MutableState holders with a care report's form, time, config and validation into
 * one Function2. A later call with a Composer and an Integer then re-runs one of two
 * CareReportFormCardKt functions with exactly those captured values. The kind field picks the
 * target: 0 selects restartCareReportFormCard, and any other value selects
 * restartCareReportFormContent. Both targets get the thirteen captured values in the same
 * positional order, then the two invoke arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CareReportFormLambda implements Function2 {
   /**
    * Set once in the constructor. Only 0 is tested, so 1 or any other number means the content
    * variant.
    */
   public final int kind;
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final MutableState fourthState;
   public final MutableState fifthState;
   public final MutableState sixthState;
   public final MutableState seventhState;
   public final MutableState eighthState;
   public final MutableState ninthState;
   public final SeniorCareForm.CareReportForm form;
   public final LocalDateTime time;
   public final SeniorCareFormConfig.CareReport config;
   public final SeniorCareFormValidation.CareReportValidation validation;

   /**
    * The kind arrives as the last argument but is stored first. The states map in order, v to
    * firstState through v8 to ninthState. invoke passes them on in that order, so reordering
    * arguments here swaps states in the call.
    */
   public CareReportFormLambda(MutableState v, MutableState v1, MutableState v2, MutableState v3, MutableState v4, MutableState v5, MutableState v6, MutableState v7, MutableState v8, SeniorCareForm.CareReportForm v9, LocalDateTime v10, SeniorCareFormConfig.CareReport v11, SeniorCareFormValidation.CareReportValidation v12, int v13) {
      this.kind = v13;
      this.firstState = v;
      this.secondState = v1;
      this.thirdState = v2;
      this.fourthState = v3;
      this.fifthState = v4;
      this.sixthState = v5;
      this.seventhState = v6;
      this.eighthState = v7;
      this.ninthState = v8;
      this.form = v9;
      this.time = v10;
      this.config = v11;
      this.validation = v12;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch(this.kind) {
      case 0:
         // The second invoke argument is cast to Integer, so any other boxed type throws
         // ClassCastException here rather than in the target.
         return CareReportFormCardKt.restartCareReportFormCard(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.form, this.time, this.config, this.validation, (Composer)composerObject, (Integer)changedObject);
      default:
         return CareReportFormCardKt.restartCareReportFormContent(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.form, this.time, this.config, this.validation, (Composer)composerObject, (Integer)changedObject);
      }
   }
}

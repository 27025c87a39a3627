/*
 * Casts one argument to the type a branch expects and passes it to one of thirty static helpers.
 * The helpers take seniorcare and hospital form types, JSON builders, Compose geometry and unit
 * values or animation vectors, bean definitions, sheet values, a view state or ViewInfo. Apart
 * from the mode, no state is kept, and each call returns whatever its helper returns.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import de.daldaro.core.datastore.persistence.serialization.VersionedDtoSerializationStrategyKt;
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionProfileScreenViewStateGenerator;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.UtilsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

// Single-argument function whose target call is chosen by mode.
public final class FunctionDispatcher implements Function1 {
   /**
    * Values 0 to 28 pick an explicit branch. Any other value, including negatives, reaches the
    * ViewInfo default.
    */
   public final int mode;

   public FunctionDispatcher(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.mode) {
         case 0:
            return UtilsKt.getFormTypeName((SeniorCareForm)argument);
         case 1:
            // This UtilsKt is written fully qualified because a different UtilsKt is imported.
            // Modes 1 and 27 both take a JsonBuilder, so swapping them would not fail the cast.
            return de.daldaro.flutterkmp.UtilsKt.configureFlowToFlutterJson((JsonBuilder)argument);
         case 2:
            return de.daldaro.core.shared.forms.hospital.UtilsKt.describeForm((HospitalForm)argument);
         case 3:
            return UtilsKt.getStateFormTypeName((SeniorCareFormAI.SeniorCareFormState)argument);
         case 4:
            // Modes 4 to 21 all call VectorConvertersKt. Modes 10, 12, 14, 16 and 18 all cast to
            // AnimationVector2D, and 6, 8 and 21 cast to AnimationVector1D, so confusing modes
            // within either group goes unnoticed instead of raising ClassCastException.
            return VectorConvertersKt.e((Float)argument);
         case 5:
            return VectorConvertersKt.l((Integer)argument);
         case 6:
            return VectorConvertersKt.f((AnimationVector1D)argument);
         case 7:
            return VectorConvertersKt.b((Dp)argument);
         case 8:
            return VectorConvertersKt.d((AnimationVector1D)argument);
         case 9:
            return VectorConvertersKt.g((DpOffset)argument);
         case 10:
            return VectorConvertersKt.i((AnimationVector2D)argument);
         case 11:
            return VectorConvertersKt.c((Size)argument);
         case 12:
            return VectorConvertersKt.o((AnimationVector2D)argument);
         case 13:
            return VectorConvertersKt.p((Offset)argument);
         case 14:
            return VectorConvertersKt.n((AnimationVector2D)argument);
         case 15:
            return VectorConvertersKt.k((IntOffset)argument);
         case 16:
            return VectorConvertersKt.m((AnimationVector2D)argument);
         case 17:
            return VectorConvertersKt.a((IntSize)argument);
         case 18:
            return VectorConvertersKt.h((AnimationVector2D)argument);
         case 19:
            return VectorConvertersKt.r((Rect)argument);
         case 20:
            return VectorConvertersKt.q((AnimationVector4D)argument);
         case 21:
            return VectorConvertersKt.j((AnimationVector1D)argument);
         case 22:
            return VehicleInspectionImpl.configureFormSessionContextDefinition((BeanDefinition)argument);
         case 23:
            return VehicleInspectionProfileScreenViewStateGenerator.handsfreeFeedbackModeAction((InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode)argument);
         case 24:
            // Modes 24 and 25 both take a SheetValue but call helpers in two classes with the same
            // simple name, so the one used by mode 25 is fully qualified.
            return VehicleInspectionUserProfileContentKt.isSheetVisible((SheetValue)argument);
         case 25:
            return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.isSheetNotHidden((SheetValue)argument);
         case 26:
            return VehicleInspectionUserProfileScreenKt.stateContentKey((VehicleInspectionUserProfileScreenViewState)argument);
         case 27:
            return VersionedDtoSerializationStrategyKt.configureJson((JsonBuilder)argument);
         case 28:
            // Modes 28 and the default both take a ViewInfo and differ only in which helper they
            // call.
            return ViewInfoUtil_androidKt.c((ViewInfo)argument);
         default:
            return ViewInfoUtil_androidKt.d((ViewInfo)argument);
      }
   }
}

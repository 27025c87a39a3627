/*
 * Packs one of 29 two-argument calls into a Function1. The constructor fixes a selector and two
 * captured objects, and invoke adds its own argument and forwards all three to the static function
 * that kind selects. The captured objects are stored untyped and cast only inside invoke, so a
 * caller must pair each kind with objects of the types its case expects, or invoke throws
 * ClassCastException. Both constructors fill the same three fields and differ only in which
 * parameter goes to which field.
 */
package unnamed;

import android.hardware.input.InputManager;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.ReportDrawnKt;
import androidx.camera.view.LifecycleCameraController;
import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;
import androidx.compose.ui.tooling.animation.search.SearchInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import de.daldaro.core.mobile.deviceregistration.scanner.Scanner_androidKt;
import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.nlp.punctuation.PunctuationModel;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData;
import de.daldaro.core.mobile.speech.handsfree.inspection.MobilityAudioFeedbackKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm;
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic;
import de.daldaro.core.shared.tracing.Tracer;
import de.daldaro.modelinference.focuspoint.FocusPoint;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;
import de.daldaro.sdk.hospital.ui.components.prompts.MultiDictionaryPromptKt;
import de.daldaro.textprocessing.Language;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;
import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function1 whose body is chosen by a selector code.
 */
public final class LambdaDispatcher4 implements Function1
{
	/**
	 * Chooses the case in invoke: 0 to 28 each have their own case, and every other value,
	 * negatives included, runs the default.
	 */
	public final int kind;
	/**
	 * Captured values passed to the selected function along with invoke's argument; most cases
	 * pass arg1 first and arg2 second.
	 */
	public final Object arg1;
	public final Object arg2;

	/**
	 * Selector constructor
	 *
	 * @param arg1 Argument #1
	 * @param arg2 Argument #2
	 * @param kind Dispatch selector code
	 */
	public LambdaDispatcher4(Object arg1, Object arg2, int kind)
	{
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * Returns whatever the selected function returns. The argument obj is cast to that case's
	 * parameter type, except in cases 12, 13, 19 and 24, which pass it on uncast.
	 */
	@Override
	public Object invoke(final Object obj)
	{
		switch (this.kind)
		{
			case 0:
				return MessageComposerKt.l((Function0)this.arg1, (MutableState)arg2, (TextFieldValue)obj);
			case 1:
				return MobilityAudioFeedbackKt.a((StringBuilder)this.arg1, (Language)arg2,
					(MobilityInspectionForm.TireDataAxleValue)obj);
			case 2:
				return ModelDownloadInfoKt.t((UpdateStatus.UpdateRunning)this.arg1,
					(MutableState)arg2, (Float)obj);
			case 3:
				return ModelsContentKt.a((ModelsData)this.arg1, (Function1)arg2, (LazyListScope)obj);
			case 4:
				return MultiDictionaryPromptKt.b((Function1)this.arg1,
					(HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary)arg2, (String)obj);
			case 5:
				return MultipleChoiceQuestionKt.f((Answer)this.arg1, (Function1)arg2, (String)obj);
			case 6:
				// Calls a static helper on NavController, with the NavController itself in arg2
				// and the NavDestination in arg1.
				return NavController.c((NavDestination)this.arg1, (NavController)arg2, (NavOptionsBuilder)obj);
			case 7:
				// Cases 7, 8, 17, 20, 25 and 26 are all invoked with a DisposableEffectScope;
				// their two captured objects are passed alongside it.
				return NavHostKt.r((State)this.arg1, (ComposeNavigator)arg2, (DisposableEffectScope)obj);
			case 8:
				return NavHostKt.x((NavHostController)this.arg1, (LifecycleOwner)arg2, (DisposableEffectScope)obj);
			case 9:
				// Cases 9 and 10 call same-named NoteFormLogic classes from two different packages
				// with the same argument shape, so the kind value alone picks the package.
				return NoteFormLogic.a((NoteFormLogic.State)this.arg1, (FocusPoint)arg2, (List)obj);
			case 10:
				return de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic.a((de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic.State)this.arg1, (FocusPoint)arg2, (List)obj);
			case 11:
				return NumberQuestionSlotKt.c((NumberQuestionSlotConfig)this.arg1, (MutableState)arg2, (Double)obj);
			case 12:
				// Cases 12 and 13 likewise differ only in the package of Operations: here it is
				// the linkbuffer one, and below it is the gapbuffer one.
				return Operations.a((Operations)this.arg1, (String)arg2, obj);
			case 13:
				return androidx.compose.runtime.composer.gapbuffer.changelist.Operations.a((androidx.compose.runtime.composer.gapbuffer.changelist.Operations)this.arg1, (String)arg2, obj);
			case 14:
				return OutgoingContentKt.b((SyncModalViewState.Content.Outgoing)this.arg1, (Function1)arg2, (LazyListScope)obj);
			case 15:
				// This case passes arg2 first and arg1 second, so the caller must put the List in
				// arg1 and the MutableState in arg2.
				return PagerMeasureKt.c((MutableState)arg2, (List)this.arg1, (Placeable.PlacementScope)obj);
			case 16:
				return PagingDataAdapter.e((LoadStateAdapter)this.arg1, (LoadStateAdapter)arg2, (CombinedLoadStates)obj);
			case 17:
				return PrecisionPointer_androidKt.a((InputManager)this.arg1, (MutableState)arg2, (DisposableEffectScope)obj);
			case 18:
				return PreferenceDao_Impl.c((PreferenceDao_Impl)this.arg1, (Preference)arg2, (SQLiteConnection)obj);
			case 19:
				return PreviewAnimationClock.a((SearchInfo)this.arg1, (PreviewAnimationClock)arg2, obj);
			case 20:
				return PreviewUriKt.f((ExoPlayer)this.arg1, (State)arg2, (DisposableEffectScope)obj);
			case 21:
				return PunctuationModel.a((PunctuationModel)this.arg1, (Tracer)arg2, (Function2)obj);
			case 22:
				return QuestionComponentKt.b((QuestionState)this.arg1, (Function1)arg2, (Answer)obj);
			case 23:
				// Here arg1 must be the Recomposer itself, and both arg2 and the invoked argument
				// must be Throwables.
				return Recomposer.f((Recomposer)this.arg1, (Throwable)arg2, (Throwable)obj);
			case 24:
				return Recomposer.b((ControlledComposition)this.arg1, (MutableScatterSet)arg2, obj);
			case 25:
				// The order is reversed again: arg2 holds the FullyDrawnReporter and arg1 holds
				// the Function0, though the call takes the reporter first.
				return ReportDrawnKt.b((FullyDrawnReporter)arg2, (Function0)this.arg1, (DisposableEffectScope)obj);
			case 26:
				return Scanner_androidKt.c((LifecycleCameraController)this.arg1, (BarcodeScanner)arg2, (DisposableEffectScope)obj);
			case 27:
				// Also reversed: the String comes from arg2 and the Function0 from arg1.
				return ScrimKt.b((String)arg2, (Function0)this.arg1, (SemanticsPropertyReceiver)obj);
			case 28:
				return ((SearchBarState.Companion)null).d((AnimationSpec)this.arg1,
					(AnimationSpec)arg2, (List)obj);
			// Reached for kind 29 and for any value outside 0 to 28, so an unexpected kind ends up
			// here rather than failing at the switch.
			default:
				return SectionKt.d((Function2)this.arg1,
					(String)arg2, (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer)obj);
		}
	}

	/**
	 * Selector constructor taking the two arguments in reverse order.
	 *
	 * @param arg2    Argument #2
	 * @param arg1    Argument #1
	 * @param kind    Dispatch selector code
	 * @param swapped Marks the reversed order
	 */
	public LambdaDispatcher4(Object arg2, Object arg1, int kind, boolean swapped)
	{
		// Stores the first parameter in arg2 and the second in arg1, so new LambdaDispatcher4(b,
		// a, k, flag) builds the same dispatcher as new LambdaDispatcher4(a, b, k).
		this.kind = kind;
		this.arg2 = arg2;
		this.arg1 = arg1;
	}
}

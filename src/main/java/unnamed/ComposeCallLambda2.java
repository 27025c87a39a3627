/*
 * Each invoke takes p1 as the Composer and p2 as the per-call flags, then switches on kind to cast
 * the five captured slots to one target's parameter types. It calls that target with the slots,
 * the captured changed value and those flags. The fields are untyped, so whoever builds an
 * instance must pair kind with values of matching types; a mismatch only shows up as a
 * ClassCastException when invoke runs. Three constructors fix kind to 8, 2 or 9, and the
 * seven-argument one takes kind explicitly.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.CommentSlotKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.speech.asr.ASREngine;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.IntercomPostActivityKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

/**
 * Composable lambda that forwards five captured values to one of several functions, chosen by kind.
 */
public final class ComposeCallLambda2 implements Function2 {

    /**
     * Values 0 to 10 each pick one target in invoke; any other value, negatives included, falls to
     * TransitionKt.a.
     */
    public final int kind;

    /**
     * The slot names do not follow argument order: cases 2, 8 and 9 read third before first or
     * second, so each constructor fills the slots to suit the case it serves.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    /**
     * Captured at construction and passed as the int just before the composer, separate from the
     * flags that arrive in p2.
     */
    public final int changed;

    /**
     * Fixes kind 8 and puts query in third and onQueryChange in second, because case 8 passes
     * first, third, second, fourth, fifth to searchableListModalContent in that order.
     */
    public ComposeCallLambda2(final SearchableListState state, final String query, final Function1 onQueryChange, final Function0 onDismiss, final Function1 onSelect, final int changed) {
        this.kind = 8;
        this.first = state;
        this.third = query;
        this.second = onQueryChange;
        this.fourth = onDismiss;
        this.fifth = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        // Unboxes p2, so a null second argument throws NullPointerException before any case runs.
        final int changedFlags = (Integer) p2;
        switch (this.kind) {
            case 0: {
                return CommentSlotKt.invokeCommentSlot((AssessmentConfig.AssessmentConfigQuestion.Text) first, (HospitalForm.AssessmentForm.Group.Answer.Text) second, (String) third, (String) fourth, (Function3) fifth, this.changed, composer, changedFlags);
            }
            case 1: {
                // Case 1 passes slots two to five uncast, so only first has to be a
                // ComposableLambdaImpl.
                return ComposableLambdaImpl.n((ComposableLambdaImpl) first, this.second, this.third, this.fourth, this.fifth, this.changed, composer, changedFlags);
            }
            case 2: {
                // Case 2 hands over both the Composer captured as first and the composer of the
                // current call.
                return ComposeViewAdapter.i((String) third, (String) fourth, (Composer) first, (Class) second, this.changed, (ComposeViewAdapter) fifth, composer, changedFlags);
            }
            case 3: {
                return FileActionSheetKt.f((Answer.MediaAnswer.MediaItem) first, (Function0) second, (Function0) third, (Function0) fourth, (Function0) fifth, this.changed, composer, changedFlags);
            }
            case 4: {
                return HospitalSettingsModalKt.hospitalSettingsModalContent((Function0) first, (Function1) second, (InternalHospitalConversationManager.LiveFillingStrategy) third, (ASREngine) fourth, (Function1) fifth, this.changed, composer, changedFlags);
            }
            case 5: {
                return IntercomArticleSearchActivity.R((IntercomArticleSearchActivity) first, (ArticleSearchState) second, (Function0) third, (Function1) fourth, (Function1) fifth, this.changed, composer, changedFlags);
            }
            case 6: {
                return IntercomPostActivityKt.b((Modifier) first, (Avatar) second, (String) third, (String) fourth, (Function0) fifth, this.changed, composer, changedFlags);
            }
            case 7: {
                // All five slots must be Function2 for case 7.
                return ListItemKt.z((Function2) first, (Function2) second, (Function2) third, (Function2) fourth, (Function2) fifth, this.changed, composer, changedFlags);
            }
            case 8: {
                return SearchableListModalKt.searchableListModalContent((SearchableListState) first, (String) third, (Function1) second, (Function0) fourth, (Function1) fifth, this.changed, composer, changedFlags);
            }
            case 9: {
                // Case 9 takes the title from third ahead of the list in first, matching the
                // constructor at the end of the class.
                return SearchableListModalKt.searchableListOptions((String) third, (List) first, (Function1) second, (String) fourth, (Function0) fifth, this.changed, composer, changedFlags);
            }
            case 10: {
                return TMPVehicleDefectFormContentKt.updateExpandedContent((VehicleInspectionFormCardState.DefectValue) first, (SupportedFixedFields) second, (LocalDateTime) third, (Function1) fourth, (Function0) fifth, this.changed, composer, changedFlags);
            }
            default: {
                // Reached for kind 11 and above or below 0; third and fourth go to TransitionKt.a
                // uncast.
                return TransitionKt.a((Transition) first, (Transition.TransitionAnimationState) second, this.third, this.fourth, (FiniteAnimationSpec) fifth, this.changed, composer, changedFlags);
            }
        }
    }

    /**
     * Stores the slots in declared order with no checks; kind must name a case whose casts fit
     * these values, for example kind 6 needs a Modifier in first and an Avatar in second.
     */
    public ComposeCallLambda2(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int changed, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes kind 2; className lands in third, methodName in fourth, composer in first and
     * previewClass in second, matching the order in which case 2 reads them.
     */
    public ComposeCallLambda2(final String className, final String methodName, final Composer composer, final Class previewClass, final int changed, final ComposeViewAdapter adapter) {
        this.kind = 2;
        this.third = className;
        this.fourth = methodName;
        this.first = composer;
        this.second = previewClass;
        this.changed = changed;
        this.fifth = adapter;
    }

    /**
     * Fixes kind 9; title goes to third and items to first, so case 9 passes title, items,
     * onSelect, selected and onDismiss.
     */
    public ComposeCallLambda2(final String title, final List items, final Function1 onSelect, final String selected, final Function0 onDismiss, final int changed) {
        this.kind = 9;
        this.third = title;
        this.first = items;
        this.second = onSelect;
        this.fourth = selected;
        this.fifth = onDismiss;
        this.changed = changed;
    }
}

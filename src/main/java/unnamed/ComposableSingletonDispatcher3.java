/*
 * Kotlin Function4 that routes each invoke to one of nineteen targets chosen by a type code fixed
 * at construction. Cases 0 to 17 call functions on ComposableSingletons classes, casting the first
 * two arguments to the types each target takes, the third to Composer and unboxing the fourth
 * Integer to an int. The default case follows a different shape and passes all four arguments to
 * PlatformSelectionBehaviors_androidKt.b. One class serves many call sites, each told apart only
 * by its type value.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.ComposableSingletons$DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.ComposableSingletons$DevicePropertiesScreenKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonConfig;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.core.mobile.ui.components.listutils.ComposableSingletons$FloatingStickyHeaderKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SearchablePickerListKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.recordingscollection.ComposableSingletons$NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$ResidentBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$ExtendingIconPillKt;
import de.daldaro.core.mobile.ui.syncmodal.components.ComposableSingletons$SyncStatusBannerKt;
import de.daldaro.sdk.hospital.ui.components.forms.ComposableSingletons$SectionKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletonDispatcher3 implements Function4 {
    /**
     * Chooses the target in invoke; any value outside 0 to 17 reaches the default case rather than
     * an error.
     */
    public final int type;

    public ComposableSingletonDispatcher3(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All casts are unchecked until the call runs, so an argument of the wrong class throws
        // ClassCastException, and a null fourth argument throws NullPointerException when it is
        // unboxed in cases 0 to 17.
        switch (this.type) {
            case 0:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.g((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return ComposableSingletons$DataStatisticsScreenKt.a((List) obj, (PaddingValues) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return ComposableSingletons$DevicePropertiesScreenKt.a((List) obj, (PaddingValues) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return ComposableSingletons$ExtendingIconPillKt.a((AnimatedContentScope) obj, (String) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                // Cases 4 and 11 unbox their second argument as an int, so a null second argument
                // also fails there.
                return ComposableSingletons$FloatingStickyHeaderKt.b((BoxScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return ComposableSingletons$HospitalPatientBubbleKt.b((AnimatedContentScope) obj, (HospitalPatientBubbleState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return ComposableSingletons$NameRecordingsCollectionKt.i((AnimatedContentScope) obj, (String) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                // Cases 7 and 8 call classes with the same simple name in two packages, the
                // hospital one through the import and the senior care one by full name, so the two
                // must not be merged.
                return ComposableSingletons$NoteFormCardKt.d((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt.d((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 9:
                return ComposableSingletons$ResidentBubbleKt.c((AnimatedContentScope) obj, (ResidentBubbleState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 10:
                return ComposableSingletons$SISConversationCardKt.d((AnimatedContentScope) obj, (SISConversationInnerState) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 11:
                return ComposableSingletons$ScrollbarKt.i((LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 12:
                // Case 12 is the only one whose first argument is a String rather than a scope
                // object.
                return ComposableSingletons$SearchablePickerListKt.a((String) obj, (String) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 13:
                return ComposableSingletons$SectionKt.a((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 14:
                return ComposableSingletons$SegmentedCapsuleButtonKt.m((AnimatedContentScope) obj, (SegmentedCapsuleButtonConfig) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 15:
                // Cases 15 and 16 use the same class but call two different functions with the
                // same argument types.
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.r((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 16:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.i((AnimatedContentScope) obj, (Boolean) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 17:
                return ComposableSingletons$SyncStatusBannerKt.a((AnimatedContentScope) obj, (List) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Only here is the third argument a SelectedTextType and the fourth a LocaleList,
                // with no Composer involved.
                return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) obj, (Context) obj2, (SelectedTextType) obj3, (LocaleList) obj4);
        }
    }
}

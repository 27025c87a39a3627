/*
 * Wraps one of thirty single-argument static functions as a Kotlin Function1, chosen by the index
 * given at construction. invoke casts the argument to the type that function takes and returns its
 * result unchanged. The targets group by argument type: form state objects and lists,
 * SemanticsPropertyReceiver, message composer values, NavArgumentBuilder,
 * AnimatedContentTransitionScope, JsonElement, SheetValue, and model-download status, drawing
 * scope and actions.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavArgumentBuilder;

import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxDanNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.MedifoxStationaerNutritionFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.sdk.hospital.MigrationsKt;

import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.navigation.MessagesDestinationKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class ReferenceFunction1 implements Function1 {
    /**
     * Stays fixed for the instance's life; 29 and every other value outside 0 to 28 reach the
     * default case.
     */
    public final int index;

    public ReferenceFunction1(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A wrong argument type for the chosen index throws ClassCastException here,
                // before any target code runs, while null passes every cast. The list cases 2 and
                // 3 check only that the argument is a List, not its element type.
                return MedifoxDanExcretionFormCardKt.l((UpdateUserState.UserMedifoxDanExcretionForm) obj);
            case 1:
                return MedifoxDanExcretionFormCardKt.t((UpdateUserState.UserMedifoxDanExcretionForm) obj);
            case 2:
                return MedifoxDanNutritionFormCardContentKt.a((List) obj);
            case 3:
                return MedifoxStationaerNutritionFormCardContentKt.d((List) obj);
            case 4:
                // Cases 4 to 6 all take a SemanticsPropertyReceiver but call three different
                // functions, so only the index tells them apart.
                return MenuKt.G((SemanticsPropertyReceiver) obj);
            case 5:
                return MenuKt.i((SemanticsPropertyReceiver) obj);
            case 6:
                return MenuKt.r((SemanticsPropertyReceiver) obj);
            case 7:
                return MergedConversationRowKt.b((String) obj);
            case 8:
                // Cases 8 to 11 all call into MessageComposerKt with different argument types: a
                // ComposerInputType, a MetricData, and a MediaUploadItem for two separate
                // functions.
                return MessageComposerKt.H((ComposerInputType) obj);
            case 9:
                return MessageComposerKt.p((MetricData) obj);
            case 10:
                return MessageComposerKt.k((MediaUploadItem) obj);
            case 11:
                return MessageComposerKt.f((MediaUploadItem) obj);
            case 12:
                return MessageMetadataKt.e((SemanticsPropertyReceiver) obj);
            case 13:
                return MessageMetadataKt.b((SemanticsPropertyReceiver) obj);
            case 14:
                // Cases 14 and 15 take a NavArgumentBuilder, while cases 16 to 19 and 26 take an
                // AnimatedContentTransitionScope.
                return MessagesDestinationKt.d((NavArgumentBuilder) obj);
            case 15:
                return MessagesDestinationKt.c((NavArgumentBuilder) obj);
            case 16:
                return MessagesDestinationKt.e((AnimatedContentTransitionScope) obj);
            case 17:
                return MessagesDestinationKt.b((AnimatedContentTransitionScope) obj);
            case 18:
                return MessagesDestinationKt.f((AnimatedContentTransitionScope) obj);
            case 19:
                return MessagesDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 20:
                // Cases 20 and 21 call MigrationsKt from de.daldaro.sdk.hospital. Case 22 calls the
                // class of the same simple name in de.daldaro.core.datastore.persistence, so it has
                // to be written with its full package.
                return MigrationsKt.b((JsonElement) obj);
            case 21:
                return MigrationsKt.a((JsonElement) obj);
            case 22:
                return de.daldaro.core.datastore.persistence.MigrationsKt.c((JsonElement) obj);
            case 23:
                // Case 23 is the only one whose argument is a SheetValue.
                return ModalBottomSheetKt.e((SheetValue) obj);
            case 24:
                return ModalBottomSheetKt.h((SemanticsPropertyReceiver) obj);
            case 25:
                return ModalBottomSheet_androidKt.b((SemanticsPropertyReceiver) obj);
            case 26:
                return ModelDownloadInfoKt.c((AnimatedContentTransitionScope) obj);
            case 27:
                return ModelDownloadInfoKt.n((UpdateStatus) obj);
            case 28:
                return ModelDownloadInfoKt.u((DrawScope) obj);
            // The default branch expects a ModelDownloadInfoViewModel.Action, so an index outside
            // 0 to 28 paired with any other argument fails on this cast.
            default:
                return ModelDownloadInfoKt.d((ModelDownloadInfoViewModel.Action) obj);
        }
    }
}

/*
 * Acts as a single one-argument function that forwards its argument to one of twenty-nine static
 * functions, chosen by the `type` fixed at construction. Each type expects its own argument class:
 * URL builders, pairs, date-time format builders, UTC-offset format builders, user-agent configs,
 * Throwables, Koin modules, Contexts, form states and more. The result of the chosen function is
 * returned unchanged. Nothing else is kept, so one instance always routes to the same target.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.UseCaseUtil;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesAction;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBarKt;
import de.daldaro.core.shared.analytics.UniqueThrowableAnalytics;
import de.daldaro.core.shared.analytics.UniqueThrowableAnalyticsKt;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.UtilsKt;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import io.intercom.android.sdk.identity.UserIdentityStore;
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UnicodeKt;
import kotlinx.datetime.format.UtcOffsetFormatKt;

public final class FunctionDispatcher3
implements Function1
{
    /**
     * Selects the target function, normally a value from 0 to 28. Any value outside that range,
     * including a negative one, falls to `describeFormState`.
     */
    public final int type;

    public FunctionDispatcher3(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1) {
        int type = this.type;
        switch (type) {
            // Any value not listed as a case, for example 29 or -1, reaches this branch. Here p1
            // must be a HospitalFormState.
            default: {
                return UtilsKt.describeFormState((HospitalFormAI.HospitalFormState)p1);
            }
            // Types 16 through 28 all take a `DateTimeFormatBuilder.WithUtcOffset`, and each calls
            // a different function of UtcOffsetFormatKt.
            case 28: {
                return UtcOffsetFormatKt.a((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 27: {
                return UtcOffsetFormatKt.u((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 26: {
                return UtcOffsetFormatKt.d((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 25: {
                return UtcOffsetFormatKt.i((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 24: {
                return UtcOffsetFormatKt.o((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 23: {
                return UtcOffsetFormatKt.q((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 22: {
                return UtcOffsetFormatKt.c((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 21: {
                return UtcOffsetFormatKt.h((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 20: {
                return UtcOffsetFormatKt.e((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 19: {
                return UtcOffsetFormatKt.r((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 18: {
                return UtcOffsetFormatKt.m((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 17: {
                return UtcOffsetFormatKt.l((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 16: {
                return UtcOffsetFormatKt.b((DateTimeFormatBuilder.WithUtcOffset)p1);
            }
            case 15: {
                // Type 15 expects a UiUser from the user-selector content state.
                return UserSelectorContentKt.onEmptyPreviewUserClicked((UserSelectorViewState.Content.UiUser)p1);
            }
            case 14: {
                return UserProfileTitleBarKt.setCloseContentDescription((SemanticsPropertyReceiver)p1);
            }
            case 13: {
                // Type 13 expects an Android Context rather than a model object.
                return UserIdentityStore.a((Context)p1);
            }
            case 12: {
                // Types 10 and 12 both take a UserAgentConfig but call different functions. Type
                // 11 takes a ClientPluginBuilder instead.
                return UserAgentKt.b((UserAgentConfig)p1);
            }
            case 11: {
                return UserAgentKt.c((ClientPluginBuilder)p1);
            }
            case 10: {
                return UserAgentKt.a((UserAgentConfig)p1);
            }
            case 9: {
                return UseCaseUtil.a((UseCase)p1);
            }
            case 8: {
                // Types 7 and 8 expect two different UserUrinationForm classes. Type 8 takes the
                // seniorcare one, and type 7 takes the hospital one imported above, so swapping
                // the codes fails the cast.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt.noopFormUpdate((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserUrinationForm)p1);
            }
            case 7: {
                return UrinationFormCardKt.ignorePreviewFormUpdate((UpdateUserState.UserUrinationForm)p1);
            }
            case 6: {
                return UploadFileQuestionKt.b((AnswerClickData)p1);
            }
            case 5: {
                return UpdateProcessesScreenKt.previewActionHandler((UpdateProcessesAction)p1);
            }
            case 4: {
                // Type 4 expects a Koin module and returns whatever `configureModule` returns.
                return UniqueThrowableAnalyticsKt.configureModule((org.koin.core.module.Module)p1);
            }
            case 3: {
                // Type 3 expects a Throwable and returns `stackTraceString`'s result for it.
                return UniqueThrowableAnalytics.stackTraceString((Throwable)p1);
            }
            case 2: {
                return UnicodeKt.a((DateTimeFormatBuilder)p1);
            }
            case 1: {
                return URLUtilsKt.a((Pair)p1);
            }
            // Type 0 leaves the switch and reaches the URLBuilder call at the end.
            case 0: 
        }
        return URLBuilderKt.a((URLBuilder)p1);
    }
}

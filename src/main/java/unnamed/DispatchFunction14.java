/*
 * Wraps thirty static helpers as a one-argument function, routing each invoke to the helper chosen
 * by a case index fixed at construction and returning its result unchanged. Cases 0 to 5 and 24 to
 * 25 expect hospital or senior-care speech UI types. Cases 6 to 23 expect Ktor HTTP client types
 * such as ClientPluginBuilder, URLBuilder, HttpClientConfig and HttpClientEngineConfig. Case 26
 * and above expect SemanticsPropertyReceiver. Most cases cast the argument before the call, so an
 * object of a type the case does not expect throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpPlainTextKt;
import io.ktor.client.plugins.HttpRedirectKt;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpUrlEncodedKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.auth.HttpAuthHeaderKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DispatchFunction14 implements Function1 {
    /**
     * Selects the branch. Any value above 28 and any negative value falls to the default branch.
     */
    public final int caseIndex;

    public DispatchFunction14(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 is the only branch that casts the argument to String.
                return HospitalPatientBubbleKt.g((String) obj);
            case 1:
                return HospitalSpeechResultsKt.g((HospitalFormAI.HospitalFormState) obj);
            case 2:
                return HospitalSpeechResultsKt.t((HospitalFormAI.HospitalFormState) obj);
            case 3:
                return HospitalSpeechUIKt.l((AnimatedContentTransitionScope) obj);
            case 4:
                return HospitalSpeechUIKt.p((HospitalSpeechUiScreenState.ContentState) obj);
            case 5:
                return HospitalSpeechUiPatientSelectorKt.a((AnimatedContentTransitionScope) obj);
            case 6:
                // Case 6 takes a kotlin.text MatchResult, as produced by a regex match.
                return HttpAuthHeaderKt.a((MatchResult) obj);
            case 7:
                return HttpCallValidatorKt.a((ClientPluginBuilder) obj);
            case 8:
                return HttpClient.b((HttpClient) obj);
            case 9:
                // Cases 9, 11 and 15 pass the argument on as a plain Object without a cast, so
                // their helpers receive whatever type the caller supplied.
                return HttpClientConfig.h(obj);
            case 10:
                return HttpClientConfig.c((HttpClientEngineConfig) obj);
            case 11:
                return HttpClientConfig.a(obj);
            case 12:
                return HttpClientEngineFactory.a((HttpClientEngineConfig) obj);
            case 13:
                return HttpClientJvmKt.a((HttpClientConfig) obj);
            case 14:
                return HttpClientKt.b((HttpClientConfig) obj);
            case 15:
                return HttpClientPlugin.a(obj);
            case 16:
                return HttpPlainTextKt.a((ClientPluginBuilder) obj);
            case 17:
                return HttpRedirectKt.a((ClientPluginBuilder) obj);
            case 18:
                return HttpRequestKt.a((URLBuilder) obj);
            case 19:
                return HttpRequestKt.b((URLBuilder) obj);
            case 20:
                return HttpRequestLifecycleKt.c((ClientPluginBuilder) obj);
            case 21:
                return HttpRequestRetryKt.a((ClientPluginBuilder) obj);
            case 22:
                return HttpTimeoutKt.a((ClientPluginBuilder) obj);
            case 23:
                // Only the cast to Pair is checked here; the types of the pair's elements are not
                // checked at this point.
                return HttpUrlEncodedKt.a((Pair) obj);
            case 24:
                return HygieneFormCardKt.j((UpdateUserState.UserHygieneForm) obj);
            case 25:
                // Fully qualified names are needed here because the senior-care HygieneFormCardKt
                // and UserHygieneForm share their simple names with the hospital ones imported for
                // case 24.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt.j((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserHygieneForm) obj);
            case 26:
                return IconButtonKt.b((SemanticsPropertyReceiver) obj);
            case 27:
                return IconButtonKt.f((SemanticsPropertyReceiver) obj);
            case 28:
                return IconButtonKt.k((SemanticsPropertyReceiver) obj);
            // Any index not matched above reaches this branch and casts to
            // SemanticsPropertyReceiver, like cases 26 to 28.
            default:
                return IconButtonKt.v((SemanticsPropertyReceiver) obj);
        }
    }
}

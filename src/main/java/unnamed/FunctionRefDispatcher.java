/*
 * Adapts thirty single-argument functions to one Function1 class, choosing the target by the kind
 * given at construction and casting invoke's argument to that target's parameter type. No state
 * beyond kind is held, so an instance acts as a reusable function reference. The targets fall into
 * groups: conversation screen callbacks, cookie parsing helpers, HTTP client and JSON
 * configuration blocks, Koin module setup, and text layout and placement callbacks.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;

import de.daldaro.core.mobile.ui.CoreViewModulesKt;
import de.daldaro.core.shared.device.CoreDeviceManagerImpl;
import de.daldaro.modelinference.contextualclassifier.CreateContextualClassifierInferenceV1Kt;
import de.daldaro.modelinference.punctuation.CreatePunctuationInferenceV0Kt;
import de.daldaro.modelinference.qa.CreateQuestionAnsweringInferenceKt;
import de.daldaro.modelinference.similarity.CreateSimilarityInferenceV4Kt;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.http.CookieDateParser;
import io.ktor.http.CookieKt;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

public final class FunctionRefDispatcher implements Function1 {
    /**
     * The only field. Values 0 to 28 have their own case, and every other value falls to the
     * similarity JSON configuration in the default branch.
     */
    public final int kind;

    public FunctionRefDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast per case, so a value of the wrong type for the chosen kind throws
        // ClassCastException rather than being ignored.
        switch (this.kind) {
            case 0:
                return ConversationScreenKt.P((MediaUploadItem) obj);
            case 1:
                return ConversationScreenKt.S((MediaUploadItem) obj);
            case 2:
                return ConversationScreenKt.m0((ComposerInputType) obj);
            case 3:
                return ConversationScreenKt.E((Block) obj);
            case 4:
                return ConversationScreenKt.o((String) obj);
            case 5:
                return ConversationScreenKt.r((List) obj);
            case 6:
                return ConversationTopAppBarKt.b((HeaderMenuItem) obj);
            case 7:
                return ConversationTopAppBarKt.e((MetricData) obj);
            case 8:
                // Cases 8 to 11 expect a boxed Character and unbox it with charValue, so a null
                // argument throws NullPointerException before the parser helper runs.
                return CookieDateParser.e(((Character) obj).charValue());
            case 9:
                return CookieDateParser.c(((Character) obj).charValue());
            case 10:
                return CookieDateParser.i(((Character) obj).charValue());
            case 11:
                return CookieDateParser.h(((Character) obj).charValue());
            case 12:
                // Cases 12 and 13 take a regex MatchResult and a kotlin Pair respectively, each
                // handed to a helper in CookieKt.
                return CookieKt.b((MatchResult) obj);
            case 13:
                return CookieKt.c((Pair) obj);
            case 14:
                // Cases 14 to 17 are configuration blocks for a Ktor client set up in
                // CoreDeviceManagerImpl. They cover the timeout, the client, the JSON builder and
                // the default request, and each receives the matching builder as its argument.
                return CoreDeviceManagerImpl.configureRequestTimeout((HttpTimeoutConfig) obj);
            case 15:
                return CoreDeviceManagerImpl.configureHttpClient((HttpClientConfig) obj);
            case 16:
                return CoreDeviceManagerImpl.configureJson((JsonBuilder) obj);
            case 17:
                return CoreDeviceManagerImpl.configureBaseUrl$lambda$0((DefaultRequest.DefaultRequestBuilder) obj);
            case 18:
                return CoreTextFieldKt.r((TextLayoutResult) obj);
            case 19:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) obj);
            case 20:
                // Cases 20 and 21 pass a Koin Module to the core and senior-care module
                // initialisers.
                return CoreViewModulesKt.initCoreViewModules((org.koin.core.module.Module) obj);
            case 21:
                return CoreViewModulesKt.initSeniorCareCoreModules((org.koin.core.module.Module) obj);
            case 22:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 23:
                // Cases 23 and 25 to 29 take a kotlinx.serialization JsonBuilder. Case 24 is the
                // exception in that range and takes a List instead.
                return CreateContextualClassifierInferenceV1Kt.configureJson((JsonBuilder) obj);
            case 24:
                return CreatePunctuationInferenceV0Kt.requireList((List) obj);
            case 25:
                return CreatePunctuationInferenceV0Kt.strictJsonConfig((JsonBuilder) obj);
            case 26:
                return CreatePunctuationInferenceV0Kt.lenientJsonConfig((JsonBuilder) obj);
            case 27:
                return CreateQuestionAnsweringInferenceKt.configureIgnoreUnknownKeys((JsonBuilder) obj);
            case 28:
                return CreateQuestionAnsweringInferenceKt.configureIgnoreUnknownKeysAlt((JsonBuilder) obj);
            default:
                return CreateSimilarityInferenceV4Kt.configureJson((JsonBuilder) obj);
        }
    }
}

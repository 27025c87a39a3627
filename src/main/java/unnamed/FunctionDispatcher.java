/*
 * Acts as a one-argument function that forwards its argument to one of 30 static helpers, chosen
 * by the int kind fixed at construction. The helpers span date-time formatting and serialization,
 * HTTP client logging, dependency-injection setup and UI code. The instance captures nothing
 * beyond that kind, so the argument alone feeds the helper. Each branch casts the argument to the
 * type its helper expects, so a caller must pair a kind with a matching argument; a mismatch
 * throws ClassCastException.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.CompositionLocalAccessorScope;

import de.daldaro.core.analytics.LogQueries;
import de.daldaro.core.mobile.appconfig.ManagedAppConfigKt;
import de.daldaro.core.mobile.speech.clap.LocalTextEncodingModel;
import de.daldaro.core.shared.logging.LoggingConfigKt;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.logging.LoggingConfig;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.util.collections.MapDelegatesKt;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.LookAheadSuspendSession;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.LocalDateFormatKt;
import kotlinx.datetime.format.LocalDateTimeFormatKt;
import kotlinx.datetime.format.LocalTimeFormatKt;
import kotlinx.datetime.serializers.LocalDateComponentSerializer;
import kotlinx.datetime.serializers.LocalDateTimeComponentSerializer;
import kotlinx.datetime.serializers.LocalTimeComponentSerializer;
import kotlinx.io.Source;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

public final class FunctionDispatcher implements Function1 {
    /**
     * Read on each invoke. Values 0 to 28 name explicit cases, and any other int reaches the
     * MapDelegatesKt branch.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LocalActivityKt.a((CompositionLocalAccessorScope) obj);
            case 1:
                // Kinds 1, 4 and 9 receive a ClassSerialDescriptorBuilder for the date, date-time
                // and time serializers respectively.
                return LocalDateComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 2:
                // The format-builder kinds must match the cast subtype: WithDate for 2 and 3,
                // WithDateTime for 5 to 7, and WithTime for 10 to 13.
                return LocalDateFormatKt.c((DateTimeFormatBuilder.WithDate) obj);
            case 3:
                return LocalDateFormatKt.b((DateTimeFormatBuilder.WithDate) obj);
            case 4:
                return LocalDateTimeComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 5:
                return LocalDateTimeFormatKt.a((DateTimeFormatBuilder.WithDateTime) obj);
            case 6:
                return LocalDateTimeFormatKt.d((DateTimeFormatBuilder.WithDateTime) obj);
            case 7:
                return LocalDateTimeFormatKt.c((DateTimeFormatBuilder.WithDateTime) obj);
            case 8:
                return LocalTextEncodingModel.a((List) obj);
            case 9:
                return LocalTimeComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 10:
                return LocalTimeFormatKt.c((DateTimeFormatBuilder.WithTime) obj);
            case 11:
                return LocalTimeFormatKt.d((DateTimeFormatBuilder.WithTime) obj);
            case 12:
                return LocalTimeFormatKt.a((DateTimeFormatBuilder.WithTime) obj);
            case 13:
                return LocalTimeFormatKt.b((DateTimeFormatBuilder.WithTime) obj);
            case 14:
                // Kinds 14 to 17 receive another Function1 as their argument rather than a data
                // value.
                return LogQueries.f((Function1) obj);
            case 15:
                return LogQueries.i((Function1) obj);
            case 16:
                return LogQueries.g((Function1) obj);
            case 17:
                return LogQueries.h((Function1) obj);
            case 18:
                return LoggingConfigKt.a((JsonBuilder) obj);
            case 19:
                // Kinds 19 to 23 cover Ktor logging: a LoggingConfig, two ByteReadChannel cases,
                // an HttpClientCall and a ClientPluginBuilder.
                return LoggingKt.g((LoggingConfig) obj);
            case 20:
                return LoggingKt.e((ByteReadChannel) obj);
            case 21:
                return LoggingKt.d((HttpClientCall) obj);
            case 22:
                return LoggingKt.f((ByteReadChannel) obj);
            case 23:
                return LoggingKt.a((ClientPluginBuilder) obj);
            case 24:
                return LongTextQuestionKt.c((KeyboardActionScope) obj);
            case 25:
                return LongTextQuestionKt.a((Answer) obj);
            case 26:
                return LookAheadSuspendSession.a((Source) obj);
            case 27:
                // Kinds 27 and 28 take Koin types, a Module and a BeanDefinition.
                return ManagedAppConfigKt.b((org.koin.core.module.Module) obj);
            case 28:
                return ManagedAppConfigKt.a((BeanDefinition) obj);
            default:
                // A cast to Boolean lets null through, so a null argument reaches this helper as
                // null.
                return MapDelegatesKt.b((Boolean) obj);
        }
    }
}

/*
 * Single Function1 adapter that forwards its argument, together with a stored function, to one of
 * many static helpers chosen by a fixed kind. invoke casts the argument to the type that helper
 * takes: Double, LocalDateTime, Boolean, String, Set, or a network config or request object. The
 * same dispatcher class is reused for every call site by varying only the kind.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.DanPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BreathingFrequencyFormCardKt;
import de.daldaro.sdk.hospital.ui.components.prompts.BooleanPromptKt;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CodecsKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;
import kotlinx.io.Buffer;

public final class FormCardFunctionDispatcher implements Function1 {
   /**
    * Fixed at construction and read on every invoke. Kinds 0 to 28 have explicit cases, and any
    * other value falls to the default.
    */
   public final int kind;
   /**
    * Passed through unchanged to every target. Helpers that take a String get it as the second
    * argument, and all others get it first.
    */
   public final Function1 function;

   public FormCardFunctionDispatcher(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return BodyWeightFormCardKt.d(this.function, (Double)value);
         case 1:
            return BodyWeightFormCardKt.g(this.function, (LocalDateTime)value);
         case 2:
            return BooleanPromptKt.b(this.function, (Boolean)value);
         case 3:
            return BreathingFrequencyFormCardKt.e(this.function, (Double)value);
         case 4:
            // Fully qualified names separate same-named classes from two packages. For example,
            // kinds 3 and 4 both take a Double but reach different BreathingFrequencyFormCardKt
            // classes.
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.d(this.function, (Double)value);
         case 5:
            return BreathingFrequencyFormCardKt.g(this.function, (LocalDateTime)value);
         case 6:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.a(this.function, (LocalDateTime)value);
         case 7:
            // String-taking targets receive the value before the function.
            return BreathingFrequencyFormCardKt.f((String)value, this.function);
         case 8:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.f((String)value, this.function);
         case 9:
            return BreathingFrequencyFormCardKt.b(this.function, (Boolean)value);
         case 10:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.e(this.function, (Boolean)value);
         case 11:
            return BreathingFrequencyFormCardKt.a((String)value, this.function);
         case 12:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCardKt.b((String)value, this.function);
         case 13:
            // Kinds 13 to 15 pass client plugin configuration or request builders rather than form
            // values.
            return BuildersKt.w(this.function, (SSEConfig)value);
         case 14:
            return io.ktor.client.plugins.websocket.BuildersKt.l(this.function, (WebSockets.Config)value);
         case 15:
            return io.ktor.client.plugins.websocket.BuildersKt.o(this.function, (HttpRequestBuilder)value);
         case 16:
            return CareReportFormCardKt.q(this.function, (Set)value);
         case 17:
            return CareReportFormCardKt.D(this.function, (Boolean)value);
         case 18:
            return CareReportFormCardKt.C(this.function, (Boolean)value);
         case 19:
            return CareReportFormCardKt.n0(this.function, (Boolean)value);
         case 20:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.r(this.function, (LocalDateTime)value);
         case 21:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.F((String)value, this.function);
         case 22:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.n(this.function, (Set)value);
         case 23:
            return CareReportFormCardKt.x(this.function, (LocalDateTime)value);
         case 24:
           // Same call shape as the other String cases; the field is read without the this prefix.
           return CareReportFormCardKt.V((String)value, function);
         case 25:
            return CareReportFormCardKt.x0(this.function, (Set)value);
         case 26:
            return CareReportFormCardKt.w0((String)value, this.function);
         case 27:
            return CodecsKt.a(this.function, (Buffer)value);
         case 28:
            return ConversationScreenKt.Z((String)value, this.function);
         default:
            // Any kind above 28, and any negative kind, lands here and must be given a Double.
            return DanPainFormCardContentKt.b(this.function, (Double)value);
      }
   }
}

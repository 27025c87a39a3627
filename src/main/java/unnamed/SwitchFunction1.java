/*
 * Holds a selector index as a Kotlin Function1 that passes its single argument to one of thirty
 * static helpers. The helpers cover HTTP request building, bearer auth, tokenizer character
 * checks, drawing, semantics, sheet state and messaging UI. A caller builds it with the index of
 * the lambda it replaces and hands it to any code that expects a Function1. Each branch casts the
 * argument to its helper's parameter type and returns the helper's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.skydoves.flexible.bottomsheet.material3.BottomSheetDefaults;

import de.daldaro.core.mobile.ui.utils.BezierUtilsKt;
import de.daldaro.tokenizers.BertNormalizer;
import de.daldaro.tokenizers.BertPreTokenizer;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.survey.block.BlockExtensionsKt;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.auth.providers.BearerAuthConfig;
import io.ktor.client.plugins.auth.providers.BearerAuthProvider;
import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
   /**
    * Set once in the constructor and checked on each invoke; it decides both which helper runs and
    * what argument type is needed.
    */
   public final int index;

   public SwitchFunction1(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object o) {
      // Cases 0 to 2 and 22 upward take an HttpRequestBuilder; 3 to 5 take a Character; 10 and 15
      // take a List; 13 and 19 take an AttributeData. An argument of another type throws
      // ClassCastException, while a null argument passes any of these casts and reaches the
      // helper.
      switch (this.index) {
         case 0:
            return BearerAuthConfig.a((HttpRequestBuilder) o);
         case 1:
            return BearerAuthProvider.b((HttpRequestBuilder) o);
         case 2:
            return BearerAuthProvider.c((HttpRequestBuilder) o);
         case 3:
            // The cast needs a boxed Character, which is how a Kotlin Char reaches a generic
            // Function1.
            return BertNormalizer.b((Character) o);
         case 4:
            return BertNormalizer.a((Character) o);
         case 5:
            return BertPreTokenizer.a((Character) o);
         case 6:
            return BezierUtilsKt.b((DrawScope) o);
         case 7:
            return BigTicketCardKt.a((Integer) o);
         case 8:
            return BigTicketCardKt.c((Integer) o);
         case 9:
            return BlockExtensionsKt.b((String) o);
         case 10:
            return BlockViewKt.b((List) o);
         case 11:
            return BlockViewKt.h((TextLayoutResult) o);
         case 12:
            return BodyProgressKt.a((ClientPluginBuilder) o);
         case 13:
            return BooleanAttributeCollectorKt.i((AttributeData) o);
         case 14:
            return BorderKt.b((ContentDrawScope) o);
         case 15:
            return BottomAppBarState.Companion.b((List) o);
         case 16:
            return BottomSheetDefaults.c((SemanticsPropertyReceiver) o);
         case 17:
            return BottomSheetScaffoldKt.e((SheetValue) o);
         case 18:
            return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) o);
         case 19:
            return BubbleMessageRowKt.m((AttributeData) o);
         case 20:
            return BubbleMessageRowKt.b((PendingMessage.FailedMediaUploadData) o);
         case 21:
            return BubbleMessageRowKt.s((TicketType) o);
         case 22:
            return BuildersJvmKt.l((HttpRequestBuilder) o);
         case 23:
            return BuildersJvmKt.d((HttpRequestBuilder) o);
         case 24:
            return BuildersJvmKt.o((HttpRequestBuilder) o);
         case 25:
            return BuildersJvmKt.b((HttpRequestBuilder) o);
         case 26:
            return BuildersJvmKt.c((HttpRequestBuilder) o);
         case 27:
            return BuildersJvmKt.h((HttpRequestBuilder) o);
         case 28:
            return BuildersJvmKt.i((HttpRequestBuilder) o);
         // Any index outside 0 to 28, negatives included, ends up here and treats the argument as
         // an HttpRequestBuilder.
         default:
            return BuildersJvmKt.a((HttpRequestBuilder) o);
      }
   }
}

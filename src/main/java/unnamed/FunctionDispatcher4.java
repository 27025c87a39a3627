/*
 * Holds one int fixed at construction and, on each invoke, casts its single argument to the type
 * one target expects, forwards it, and returns that target's result unchanged. The targets span
 * unrelated areas: text-field and search-field composable singletons, wound form components,
 * Compose input and tooling helpers, Ktor client plugin and serialization configuration, Koin
 * module setup, consent and contract queries, classifier inference and conversation composer
 * metrics. No state besides kind is kept, so one instance can be invoked any number of times.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import de.daldaro.core.mobile.imageHandling.SharedImage;
import de.daldaro.core.mobile.permission.ConsentManager;
import de.daldaro.core.mobile.ui.searchbar.ComposableSingletons$DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundDimensionsCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundParametersKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundPhotosSectionKt;
import de.daldaro.core.mobile.ui.textfield.ComposableSingletons$DaldaroOutlinedTextFieldKt;
import de.daldaro.core.permission.ContractQueries;
import de.daldaro.core.permission.ConversationConsentQueries;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig;
import de.daldaro.library.connectivity.ConnectivityManagerModule_androidKt;
import de.daldaro.modelinference.contextualclassifier.ContextualClassifierInferenceV1;

import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.compression.ContentEncodingConfig;
import io.ktor.client.plugins.compression.ContentEncodingKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.serialization.Configuration;
import io.ktor.serialization.ContentConverter;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Single-argument lambda shared by many call sites; kind selects the target.
public final class FunctionDispatcher4 implements Function1 {
   /**
    * Final, so the target cannot change after construction; values 0 to 28 each map to their own
    * case, and any other value goes to the last target.
    */
   public final int kind;

   public FunctionDispatcher4(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // A wrong argument type for the chosen kind fails with ClassCastException at the cast,
      // before any target runs; for example, kind 9 with a String argument.
      switch (kind) {
         case 0:
            // Cases 0 to 2 take the same String argument but call different functions, so swapping
            // two kind values changes behaviour without any cast error.
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.c((String) arg);
         case 1:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.d((String) arg);
         case 2:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.a((String) arg);
         case 3:
            return ComposableSingletons$DaldaroSearchFieldKt.e((String) arg);
         case 4:
            return ComposableSingletons$WoundDimensionsCardKt.b((UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) arg);
         case 5:
            return ComposableSingletons$WoundParametersKt.d((WoundConfig.WoundProperty) arg);
         case 6:
            return ComposableSingletons$WoundParametersKt.a((UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) arg);
         case 7:
            return ComposableSingletons$WoundPhotosSectionKt.f((SharedImage) arg);
         case 8:
            return ComposableSingletons$WoundPhotosSectionKt.d((ImageSelection) arg);
         case 9:
            return ComposableSingletons$WoundPhotosSectionKt.a((Integer) arg);
         case 10:
            return ComposeInputMethodManager_androidKt.a((View) arg);
         case 11:
            return ComposeViewAdapter.l((CompositionInstance) arg);
         case 12:
            return Configuration.a((ContentConverter) arg);
         case 13:
            // Pair is the generic two-value holder, and its element types are not checked by this
            // cast.
            return ConnectionOptions.b((Pair) arg);
         case 14:
            return ConnectivityManagerModule_androidKt.a((org.koin.core.module.Module) arg);
         case 15:
            return ConsentManager.a((HttpClientConfig) arg);
         case 16:
            return ContentEncodingKt.b((ClientPluginBuilder) arg);
         case 17:
            return ContentEncodingKt.a((ContentEncodingConfig) arg);
         case 18:
            return ContentNegotiationKt.b((ContentNegotiationConfig.ConverterRegistration) arg);
         case 19:
            return ContentNegotiationKt.a((ClientPluginBuilder) arg);
         case 20:
            // Here the argument is itself a two-argument function, as it is a one-argument
            // function in cases 21 to 23 and 27 onward, so these callers hand over a callback
            // rather than data.
            return ContextualClassifierInferenceV1.a((Function2) arg);
         case 21:
            return ContractQueries.g((Function1) arg);
         case 22:
            return ContractQueries.d((Function1) arg);
         case 23:
            return ContractQueries.f((Function1) arg);
         case 24:
            return ConversationBottomBarKt.j((MetricData) arg);
         case 25:
            return ConversationBottomBarKt.k((MediaUploadItem) arg);
         case 26:
            return ConversationBottomBarKt.d((MediaUploadItem) arg);
         case 27:
            return ConversationConsentQueries.g((Function1) arg);
         case 28:
            return ConversationConsentQueries.f((Function1) arg);
         // Catches kind 29 and every value outside 0 to 28, so an unexpected kind calls
         // ConversationConsentQueries.c instead of throwing.
         default:
            return ConversationConsentQueries.c((Function1) arg);
      }
   }
}

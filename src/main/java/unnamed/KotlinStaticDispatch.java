/*
 * Function1 that routes its single argument to a static function chosen by kind, casting the
 * argument to the type that function takes. Kinds 0 to 28 each map to one target, and every other
 * kind maps to BeanDefinition.a. The argument's runtime type must match the kind, or the cast
 * throws ClassCastException before any call is made. No state besides kind is kept.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil3.compose.AsyncImagePainter;

import de.daldaro.core.datastore.persistence.serialization.BackwardsCompatibleVersionedDtoSerializationStrategyKt;
import de.daldaro.core.mobile.auth.AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.auth.usecases.AuthUseCasesModuleKt;
import de.daldaro.core.mobile.ui.components.AvatarStackKt;
import de.daldaro.core.mobile.ui.components.progressindicator.BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.util.BaseHttpClientProviderKt;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.client.plugins.auth.providers.BasicAuthProvider;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

public final class KotlinStaticDispatch
    implements Function1
{

    @Override
    public final Object invoke(Object obj)
    {
        switch (kind)
        {
        // Kinds outside 0 to 28, negatives included, land here, so the argument must then be a
        // KClass.
        default:
            return BeanDefinition.a((KClass)obj);

        // Kinds 0 and 3 take the hospital UpdateUserState.UserAssessmentForm. Kinds 1 and 2 take
        // the seniorcare class with the same simple name, so only the fully qualified names tell
        // them apart.
        case 0: // '\0'
            return AssessmentFormCardKt.e((UpdateUserState.UserAssessmentForm)obj);

        case 1: // '\001'
            return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.E((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserAssessmentForm)obj);

        case 2: // '\002'
            return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt.n((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserAssessmentForm)obj);

        case 3: // '\003'
            return AssessmentFormCardKt.w((UpdateUserState.UserAssessmentForm)obj);

        // Kinds 4 and 5 take the State of two different AsyncImagePainter classes, one in
        // coil3.compose and one in coil.compose. Passing one's State to the other's kind fails the
        // cast.
        case 4: // '\004'
            return AsyncImagePainter.a((AsyncImagePainter.State)obj);

        case 5: // '\005'
            return coil.compose.AsyncImagePainter.a((coil.compose.AsyncImagePainter.State)obj);

        case 6: // '\006'
            return AttributeCollectorCardKt.e((AttributeData)obj);

        // Kind 7 receives the ClientPluginBuilder that the Ktor plugin API hands to a plugin body.
        case 7: // '\007'
            return AuthKt.a((ClientPluginBuilder)obj);

        case 8: // '\b'
            return AuthScreenUserSelectorButtonKt.b((AnimatedContentTransitionScope)obj);

        case 9: // '\t'
            return AuthUseCasesModuleKt.a((org.koin.core.module.Module)obj);

        case 10: // '\n'
            return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((SupportSQLiteDatabase)obj);

        case 11: // '\013'
            // Kinds 11 and 12 both go to AvatarStackKt but with different receivers: a
            // ContentDrawScope for kind 11 and a GraphicsLayerScope for kind 12.
            return AvatarStackKt.h((ContentDrawScope)obj);

        case 12: // '\f'
            return AvatarStackKt.b((GraphicsLayerScope)obj);

        case 13: // '\r'
            return BackwardsCompatibleVersionedDtoSerializationStrategyKt.a((JsonBuilder)obj);

        case 14: // '\016'
            return BadgeKt.f((RulerScope)obj);

        case 15: // '\017'
            return BadgeProgressIndicatorKt.f((DrawScope)obj);

        case 16: // '\020'
            // Kinds 16 and 17 take another Function1 as their argument, and kind 18 takes a Ktor
            // HttpClientConfig; all three call into BaseHttpClientProviderKt.
            return BaseHttpClientProviderKt.a((Function1)obj);

        case 17: // '\021'
            return BaseHttpClientProviderKt.b((Function1)obj);

        case 18: // '\022'
            return BaseHttpClientProviderKt.e((HttpClientConfig)obj);

        case 19: // '\023'
            // Kinds 19 and 20 both take an HttpRequestBuilder and differ only in which
            // BasicAuthProvider function they call.
            return BasicAuthProvider.b((HttpRequestBuilder)obj);

        case 20: // '\024'
            return BasicAuthProvider.c((HttpRequestBuilder)obj);

        case 21: // '\025'
            // Kinds 21 and 22 take a SemanticsPropertyReceiver, the receiver of a Compose
            // semantics block, but call different libraries' functions.
            return BasicEdgeToEdgeDialog_androidKt.c((SemanticsPropertyReceiver)obj);

        case 22: // '\026'
            return BasicSecureTextFieldKt.b((SemanticsPropertyReceiver)obj);

        case 23: // '\027'
            return BasicSecureTextField_androidKt.b((Context)obj);

        case 24: // '\030'
            // Kinds 24 to 27 all take a TextLayoutResult and go to four different BasicTextFieldKt
            // functions.
            return BasicTextFieldKt.t((TextLayoutResult)obj);

        case 25: // '\031'
            return BasicTextFieldKt.y((TextLayoutResult)obj);

        case 26: // '\032'
            return BasicTextFieldKt.o((TextLayoutResult)obj);

        case 27: // '\033'
            return BasicTextFieldKt.c((TextLayoutResult)obj);

        case 28: // '\034'
            // Kind 28 expects the argument boxed as a Long; a boxed Integer would fail the cast.
            return BasicTextKt.d((Long)obj);
        }
    }

    public KotlinStaticDispatch(int i)
    {
        // kind stays fixed for the instance's lifetime, and nothing checks its range.
        kind = i;
    }

    public final int kind;
}

/*
 * A single Function0 class that calls one of thirty no-argument static methods and returns its
 * result, chosen by the $id given to the constructor. Ids 0 to 28 each map to one call, and every
 * other id goes to the default. The results come from unrelated places, such as assessment config,
 * form cards, auth config, paging, decoding and UI. Callers must therefore know which id yields
 * which type and cast the result themselves.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.paging.AsyncPagingDataDiffer;

import coil3.decode.BlackholeDecoder;

import de.daldaro.core.mobile.auth.user.AuthConfig;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.BackdropKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.util.BaseError;
import de.daldaro.inferenceservice.models.transcriber.AudioFormat;
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.AssessmentFormCreationCommand;

import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.ktor.client.plugins.auth.AuthKt;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    /**
     * Nothing checks the range, so an id outside 0 to 28 quietly gets the default branch instead
     * of failing.
     */
    public final int $id;

    public FactorySupplier(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return AssessmentConfig.AssessmentConfigQuestion.Text.b();
            case 1:
                return AssessmentConfig.AssessmentConfigQuestion.Time.b();
            case 2:
                // Fully qualified because the short name AssessmentConfig already refers to the
                // imported seniorcare class.
                return de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.AssessmentType.a();
            case 3:
                return AssessmentFormCardKt.R();
            case 4:
                // The imported AssessmentFormCardKt is the seniorcare one, so the hospital class
                // is spelled out here and in cases 6 and 9.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.j();
            case 5:
                return AssessmentFormCardKt.J();
            case 6:
                // Same method name as case 5 but on the hospital class, so dropping the
                // qualification would silently call the other class.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.J();
            case 7:
                return AssessmentFormCardKt.q();
            case 8:
                return AssessmentFormCardKt.F();
            case 9:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.A();
            case 10:
                return AssessmentFormCreationCommand.BlockBecauseOfExistingOpen.a();
            case 11:
                return AssessmentFormCreationCommand.CreateEmptyAssessment.a();
            case 12:
                return AsyncPagingDataDiffer.a();
            case 13:
                return AudioFormat.a();
            case 14:
                return AuthConfig.c();
            case 15:
                return AuthConfig.a();
            case 16:
                return AuthConfig.b();
            case 17:
                return AuthConfig.ClientAuthMethod.a();
            case 18:
                return AuthKt.b();
            case 19:
                return AuthKt.c();
            case 20:
                return AutofillHighlightKt.a();
            case 21:
                return BackdropKt.b();
            case 22:
                return BackportedFixQuirk.a();
            case 23:
                return BaseError.a();
            case 24:
                return BaseModalKt.f();
            case 25:
                return BasicEdgeToEdgeDialog_androidKt.e();
            case 26:
                return BasicText_androidKt.c();
            case 27:
                return BlackholeDecoder.Factory.a();
            case 28:
                return BlockViewKt.d();
            // Reached for 29 and for any id not listed above, including negative ones.
            default:
                return BlockViewKt.l();
        }
    }
}

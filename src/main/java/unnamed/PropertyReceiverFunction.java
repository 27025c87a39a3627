/*
 * Holds two strings and a variant number and acts as a Kotlin Function1. invoke passes both
 * strings, followed by its argument, to one of nine static functions selected by variant. The
 * expected argument type depends on the variant: a SemanticsPropertyReceiver for 0 to 3 and the
 * default case, an LLMSlotResult for 4, a Scope for 5, an SqlPreparedStatement for 6 and a
 * SpanBuilder for 7. An argument of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.cash.sqldelight.db.SqlPreparedStatement;

import de.daldaro.core.mobile.analytics.Sentry;
import de.daldaro.core.modelmanager.SerializedModelInfoQueries;
import de.daldaro.core.shared.forms.filling.assessments.LLMFormFillingQuirksKt;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.llm.forms.LLMSlotResult;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import io.intercom.android.sdk.m5.components.TextWithSeparatorKt;
import io.sentry.kotlin.multiplatform.Scope;

import kotlin.jvm.functions.Function1;

public final class PropertyReceiverFunction implements Function1 {
    public final int variant;
    public final String primaryText;
    public final String secondaryText;

    /**
     * Arguments come in the order primary, secondary, variant, and every target receives
     * primaryText first and secondaryText second.
     */
    public PropertyReceiverFunction(String str, String str2, int i) {
        this.variant = i;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    @Override
    public final Object invoke(Object semanticsPropertyReceiver) {
        int i = this.variant;
        String str = this.secondaryText;


        String str2 = this.primaryText;
        switch (i) {
            case 0:
                return DateInputKt.d(str2, str, (SemanticsPropertyReceiver) semanticsPropertyReceiver);
            case 1:
                return DateRangeInputKt.g(str2, str, (SemanticsPropertyReceiver) semanticsPropertyReceiver);
            case 2:
                return DateRangeInputKt.e(str2, str, (SemanticsPropertyReceiver) semanticsPropertyReceiver);
            case 3:
                return DateRangePickerDefaults.c(str2, str, (SemanticsPropertyReceiver) semanticsPropertyReceiver);
            case 4:
                return LLMFormFillingQuirksKt.j(str2, str, (LLMSlotResult) semanticsPropertyReceiver);
            case 5:
                return Sentry.a(str2, str, (Scope) semanticsPropertyReceiver);
            case 6:
                return SerializedModelInfoQueries.h(str2, str, (SqlPreparedStatement) semanticsPropertyReceiver);
            case 7:
                return SimilarityInferenceV4.h(str2, str, (SpanBuilder) semanticsPropertyReceiver);
            // Reached for every variant above 7 and for every negative variant.
            default:
                return TextWithSeparatorKt.e(str2, str, (SemanticsPropertyReceiver) semanticsPropertyReceiver);
        }
    }
}

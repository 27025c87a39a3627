/*
 * Adapts a set of static functions to the single Function1 interface, so one class can serve as
 * many different one-argument callbacks. The variant passed to the constructor decides, on every
 * invoke, which function receives the argument and what type the argument is cast to. The
 * function's result is returned unchanged. Each variant must be paired with an argument of the
 * matching type, or the cast throws ClassCastException before any function runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.DataStoreDelegateKt;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.navigation.NavArgumentBuilder;
import androidx.paging.DataSource;
import androidx.work.Data;

import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWriteKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncAction;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.modelinference.topics.CreateTopicClassificationInferenceKt;
import de.daldaro.modelinference.truecasing.CreateTruecasingInferenceKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;

import io.intercom.android.sdk.m5.navigation.CreateTicketDestinationKt;
import io.ktor.network.sockets.DatagramSendChannelKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.serializers.DatePeriodComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;

public final class FunctionDispatcher2 implements Function1 {
/**
 * Set at construction, so an instance always dispatches to the same function; the valid choices
 * are 0 to 28, and any other value reaches the default branch.
 */
public final int variant;

public FunctionDispatcher2(int i) {
    this.variant = i;
}

@Override // kotlin.jvm.functions.Function1
public final Object invoke(Object obj) {
    switch (this.variant) {
        // Variants 0 to 2 all expect a NavArgumentBuilder and differ only in the function they
        // call.
        case 0:
            return CreateTicketDestinationKt.a((NavArgumentBuilder) obj);
        case 1:
            return CreateTicketDestinationKt.b((NavArgumentBuilder) obj);
        case 2:
            return CreateTicketDestinationKt.c((NavArgumentBuilder) obj);
        case 3:
            // Variants 3, 7 and 8 expect a JsonBuilder, 4 and 5 a String, and 6 and 9 a List.
            return CreateTopicClassificationInferenceKt.b((JsonBuilder) obj);
        case 4:
            return CreateTopicClassificationInferenceKt.c((String) obj);
        case 5:
            return CreateTopicClassificationInferenceKt.a((String) obj);
        case 6:
            return CreateTruecasingInferenceKt.f((List) obj);
        case 7:
            return CreateTruecasingInferenceKt.d((JsonBuilder) obj);
        case 8:
            return CreateTruecasingInferenceKt.b((JsonBuilder) obj);
        case 9:
            return CreateTruecasingInferenceKt.e((List) obj);
        case 10:
            return CreationExtrasKt.a((MutableCreationExtras) obj);
        case 11:
            return Data.a((Map.Entry) obj);
        case 12:
            return DataSource.e((DataSource.InvalidatedCallback) obj);
        case 13:
            // Variants 13 and 14 both take a Context, and 16 and 17 both take a Throwable, so
            // swapping the numbers within a pair passes the cast and calls the other function.
            return DataStoreDelegateKt.b((Context) obj);
        case 14:
            return DataStoreDelegateKt.a((Context) obj);
        case 15:
            return DataSyncScreenKt.g((DataSyncAction) obj);
        case 16:
            return DatagramSendChannelKt.b((Throwable) obj);
        case 17:
            return DatagramSendChannelKt.a((Throwable) obj);
        case 18:
            return DatastoreFactoryAsyncWriteKt.c((org.koin.core.module.Module) obj);
        case 19:
            return DateInputKt.i((SemanticsPropertyReceiver) obj);
        case 20:
            return DatePeriodComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
        case 21:
            return DatePickerKt.X((SemanticsPropertyReceiver) obj);
        case 22:
            return DatePickerKt.n0((SemanticsPropertyReceiver) obj);
        case 23:
            return DatePickerKt.b0((SemanticsPropertyReceiver) obj);
        case 24:
            // Variants 24 and 25 need a boxed Integer; a Long or another Number fails the cast
            // even when its value fits.
            return DatePickerKt.l((Integer) obj);
        case 25:
            return DatePickerKt.f((Integer) obj);
        case 26:
            return DatePickerKt.E((SemanticsPropertyReceiver) obj);
        case 27:
            return DatePickerKt.a((SemanticsPropertyReceiver) obj);
        case 28:
            return DatePickerModalKt.d((LocalDate) obj);
        // Handles every variant outside 0 to 28, for example 29 or -1, and treats the argument as
        // a LocalDate, as variant 28 does.
        default:
            return DateQuestionSlotKt.i((LocalDate) obj);
    }
}
}

/*
 * Wraps one of thirty single-argument calls as a Kotlin Function1, with the kind fixed at
 * construction choosing the call and invoke returning its result. The argument arrives untyped and
 * is cast to the type the chosen call needs, so passing the wrong type for a kind throws
 * ClassCastException. The calls fall into groups by argument type: dates, semantics receivers,
 * format builders, serial descriptor builders, a Context, Pairs and an untyped value.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.pipe.core.Debug;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.mobile.util.DateTimeUtilsKt;

import io.intercom.android.sdk.api.DeDuperStore;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.format.DateTimeComponents;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.serializers.DateTimePeriodComponentSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class ReflectiveFunction1 implements Function1 {
    /**
     * Values 0 to 28 pick a case; any other value, negative or large, runs the default branch.
     */
    public final int kind;

    public ReflectiveFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DateQuestionSlotKt.l((LocalDate) obj);
            // Kinds 1 to 4 all take a SemanticsPropertyReceiver, so a caller can switch among them
            // without changing its argument.
            case 1:
                return DateRangeInputKt.a((SemanticsPropertyReceiver) obj);
            case 2:
                return DateRangeInputKt.f((SemanticsPropertyReceiver) obj);
            case 3:
                return DateRangePickerKt.j((SemanticsPropertyReceiver) obj);
            case 4:
                return DateRangePickerKt.t((SemanticsPropertyReceiver) obj);
            // Kinds 5 to 18 take the same builder type, and each applies a different
            // DateTimeComponents.Formats call to it.
            case 5:
                return DateTimeComponents.Formats.f((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 6:
                return DateTimeComponents.Formats.m((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 7:
                return DateTimeComponents.Formats.b((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 8:
                return DateTimeComponents.Formats.c((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 9:
                return DateTimeComponents.Formats.n((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 10:
                return DateTimeComponents.Formats.e((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 11:
                return DateTimeComponents.Formats.g((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 12:
                return DateTimeComponents.Formats.i((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 13:
                return DateTimeComponents.Formats.k((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 14:
                return DateTimeComponents.Formats.h((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 15:
                return DateTimeComponents.Formats.a((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 16:
                return DateTimeComponents.Formats.l((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 17:
                return DateTimeComponents.Formats.d((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            case 18:
                return DateTimeComponents.Formats.j((DateTimeFormatBuilder.WithDateTimeComponents) obj);
            // Kinds 19 and 25 both receive a ClassSerialDescriptorBuilder.
            case 19:
                return DateTimePeriodComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 20:
                return DateTimePillKt.h((LocalDateTime) obj);
            // Kinds 21 to 24 need distinct builder subtypes: WithTime for 21, WithDate for 22 and
            // 23, and WithDateTime for 24.
            case 21:
                return DateTimeUtilsKt.a((DateTimeFormatBuilder.WithTime) obj);
            case 22:
                return DateTimeUtilsKt.c((DateTimeFormatBuilder.WithDate) obj);
            case 23:
                return DateTimeUtilsKt.b((DateTimeFormatBuilder.WithDate) obj);
            case 24:
                return DateTimeUtilsKt.d((DateTimeFormatBuilder.WithDateTime) obj);
            case 25:
                return DayBasedDateTimeUnitSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 26:
                return DeDuperStore.a((Context) obj);
            case 27:
                return Debug.c((Pair) obj);
            case 28:
                return Debug.a((Pair) obj);
            // The default branch is the only one without a cast and passes the argument on as any
            // Object; it serves kind 29 and every unmatched kind. Function1 is raw, so callers
            // must cast whatever comes back.
            default:
                return Debug.b(obj);
        }
    }
}

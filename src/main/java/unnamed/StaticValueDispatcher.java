/*
 * Wraps a no-argument static factory call in a Function0 chosen by an int, so a single class
 * stands for thirty lazily produced values. The constructor stores only the selector. Each invoke
 * runs the chosen factory again, so whether the same object comes back depends on that factory,
 * not on this class.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncScreenKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.DateQuestionSlotKt;
import de.daldaro.core.shared.device.odm.models.CreateDeviceRequest;
import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog;

import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.http.CookieDateParser;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.format.DateTimeFormatKt;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;

public final class StaticValueDispatcher implements Function0 {
    /**
     * Values 0 to 28 have their own cases; anything else reaches the default.
     */
    public final int selector;

    public StaticValueDispatcher(int selector) {
        this.selector = selector;
    }

    // Returns the value produced by the static factory chosen by selector.
    @Override
    public final Object invoke() {
        // Nothing besides selector is read, so two instances with the same selector call the same
        // factory.
        switch (this.selector) {
            // Cases 0 to 4 all call CookieDateParser, in the order f, d, a, g, b.
            case 0:
                return CookieDateParser.f();
            case 1:
                return CookieDateParser.d();
            case 2:
                return CookieDateParser.a();
            case 3:
                return CookieDateParser.g();
            case 4:
                return CookieDateParser.b();
            // Cases 5 to 8 go through the catalog class and its nested CatalogGroup,
            // CatalogMeasure and Complex types.
            case 5:
                return CoreMeasureCatalog.a();
            case 6:
                return CoreMeasureCatalog.CatalogGroup.a();
            case 7:
                return CoreMeasureCatalog.CatalogMeasure.a();
            case 8:
                return CoreMeasureCatalog.CatalogMeasure.Complex.b();
            // Cases 9 to 11 call through the CrashlyticsWorkers companion object instead of a
            // top-level function.
            case 9:
                return CrashlyticsWorkers.Companion.c();
            case 10:
                return CrashlyticsWorkers.Companion.a();
            case 11:
                return CrashlyticsWorkers.Companion.b();
            case 12:
                return CreateDeviceRequest.a();
            case 13:
                return CreatePluginUtilsKt.a();
            case 14:
                return DataStatisticsScreenKt.f();
            case 15:
                return DataSyncContentKt.i();
            case 16:
                return DataSyncContentKt.n();
            case 17:
                return DataSyncScreenKt.h();
            case 18:
                return DateBasedDateTimeUnitSerializer.a();
            // Cases 19 to 27 reach date input, date picker, date question slot and date range
            // picker functions; several classes supply more than one case.
            case 19:
                return DateInputKt.h();
            case 20:
                return DatePickerKt.k();
            case 21:
                return DatePickerKt.Y();
            case 22:
                return DatePickerKt.G();
            case 23:
                return DateQuestionSlotKt.e();
            case 24:
                return DateQuestionSlotKt.a();
            case 25:
                return DateRangePickerKt.c();
            case 26:
                return DateRangePickerKt.o();
            case 27:
                return DateRangePickerKt.g();
            case 28:
                return DateTimeFormatKt.a();
            // Every selector outside 0 to 28, negatives included, lands here.
            default:
                return DateTimeUnitSerializer.a();
        }
    }
}

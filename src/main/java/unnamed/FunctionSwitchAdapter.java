/*
 * Implements a one-argument Kotlin function whose target is picked by an integer fixed at
 * construction. invoke casts its argument to the type the chosen static function expects and
 * returns that function's result. The targets span Compose window insets, window metrics,
 * WorkManager constraint tracking, DAO calls on an SQLite connection, wound form cards, an SDK
 * preferences store and text component, XML vector parsing, kotlinx-datetime year-month
 * serializing and formatting, and okio zip entries. The instance keeps only the index, so each
 * call depends solely on that index and the argument.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import io.intercom.android.sdk.api.WrapperPrefsStore;
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.YearMonthFormatKt;
import kotlinx.datetime.serializers.YearMonthComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

import org.jetbrains.compose.resources.vector.XmlVectorParserKt;
import org.jetbrains.compose.resources.vector.xmldom.Element;

public final class FunctionSwitchAdapter implements Function1 {
    /**
     * Chooses the branch in invoke. It is final, so the mapping from index to function is fixed
     * for the instance's lifetime.
     */
    public final int index;

    public FunctionSwitchAdapter(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The caller must pass an object of the type cast in the selected case, or a
        // ClassCastException is thrown before the target runs. Indexes outside 0 to 26 all take
        // the default zip-entry branch, so an index of 40 given a non-ZipEntry argument fails with
        // ClassCastException.
        switch (this.index) {
            case 0:
                return WindowInsetsPadding_androidKt.b((WindowInsetsHolder) obj);
            case 1:
                return WindowInsetsPadding_androidKt.h((WindowInsetsHolder) obj);
            case 2:
                return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) obj);
            case 3:
                return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) obj);
            case 4:
                return WindowMetricsCalculator.Companion.b((WindowMetricsCalculator) obj);
            case 5:
                return WindowMetricsCalculator.Companion.a((WindowMetricsCalculator) obj);
            case 6:
                return WorkConstraintsTracker.a((ConstraintController) obj);
            case 7:
                // Cases 7 to 17 each hand the same SQLiteConnection to a different DAO helper, so
                // the index alone decides which operation runs on that connection.
                return WorkProgressDao_Impl.c((SQLiteConnection) obj);
            case 8:
                return WorkSpecDao_Impl.x((SQLiteConnection) obj);
            case 9:
                return WorkSpecDao_Impl.c((SQLiteConnection) obj);
            case 10:
                return WorkSpecDao_Impl.H((SQLiteConnection) obj);
            case 11:
                return WorkSpecDao_Impl.E((SQLiteConnection) obj);
            case 12:
                return WorkSpecDao_Impl.a((SQLiteConnection) obj);
            case 13:
                return WorkSpecDao_Impl.z((SQLiteConnection) obj);
            case 14:
                return WorkSpecDao_Impl.l((SQLiteConnection) obj);
            case 15:
                return WorkSpecDao_Impl.B((SQLiteConnection) obj);
            case 16:
                return WorkSpecDao_Impl.i((SQLiteConnection) obj);
            case 17:
                return WorkSpecDao_Impl.v((SQLiteConnection) obj);
            case 18:
                return WoundCreationFormCardKt.t((UpdateUserState.UserWoundCreationForm) obj);
            case 19:
                return WoundDevelopmentFormCardKt.m((UpdateUserState.UserWoundDevelopmentForm) obj);
            case 20:
                // Cases 20 and 21 name the hospital wound-development card and form types in full,
                // because the imported names refer to the seniorcare versions used by cases 18 and
                // 19.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.g((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserWoundDevelopmentForm) obj);
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.S((String) obj);
            case 22:
                // Casting to Boolean keeps the value boxed, so a null argument passes the cast and
                // reaches the target rather than failing here.
                return WrapReportingTextKt.e((Boolean) obj);
            case 23:
                return WrapperPrefsStore.a((Context) obj);
            case 24:
                return XmlVectorParserKt.a((Element) obj);
            case 25:
                return YearMonthComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 26:
                return YearMonthFormatKt.a((DateTimeFormatBuilder.WithYearMonth) obj);
            default:
                return ZipFilesKt.b((ZipEntry) obj);
        }
    }
}

/*
 * One adapter class implements seven callback interfaces from AndroidX, Compose and Sentry. Each
 * interface method hands the stored Function1 and the call argument to a static helper. Where an
 * interface has several helpers, kind chooses among them, and every switch sends unlisted kinds to
 * its default case. configure and execute ignore kind completely.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig;
import androidx.compose.foundation.layout.ResolvedFlexItemInfo;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryLogEvent;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.kotlin.multiplatform.SentryBridge;
import io.sentry.kotlin.multiplatform.SentryPlatformInstance;
import io.sentry.kotlin.multiplatform.extensions.SentryOptionsExtensions_jvmKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingCallback implements ActivityResultCallback, AlignmentLineProviderBlock, Function, DoubleFunction, ScopeCallback, Sentry.OptionsConfiguration, SentryOptions.Logs.BeforeSendLogCallback {
    /**
     * Set once in the constructor. The switches use 0 for activity results, 2, 13 and 14 for
     * alignment lines, 3 to 11 for paging functions, 15 to 17 for colour-space functions and 20
     * and 21 for scope callbacks, and each interface also has a default.
     */
    public final int kind;
    public final Function1 function;

    public DispatchingCallback(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 3 to 11 each name a DataSource-family helper. Any other kind goes to
        // PositionalDataSource.f with the argument cast to List, which throws ClassCastException
        // for a non-List. Case 3 alone passes obj uncast and puts the function first.
        switch (this.kind) {
            case 3:
                return DataSource.b(this.function, obj);
            case 4:
                return DataSource.c((List) obj, this.function);
            case 5:
                return DataSource.Factory.b((List) obj, this.function);
            case 6:
                return DataSource.Factory.d((List) obj, this.function);
            case 7:
                return ItemKeyedDataSource.h((List) obj, this.function);
            case 8:
                return ItemKeyedDataSource.g((List) obj, this.function);
            case 9:
                return PageKeyedDataSource.h((List) obj, this.function);
            case 10:
                return PageKeyedDataSource.g((List) obj, this.function);
            case 11:
                return PositionalDataSource.g((List) obj, this.function);
            default:
                return PositionalDataSource.f((List) obj, this.function);
        }
    }

    @Override
    public int calculateAlignmentLinePosition(Measured measured) {
        // Kind 2 goes to the column helper, 13 and 14 go to the flex-box helpers, and any other
        // kind goes to the row helper.
        switch (this.kind) {
            case 2:
                return ColumnScopeInstance.a(this.function, measured);

            case 13:
                return ResolvedFlexBoxConfig.a(this.function, measured);

            case 14:
                return ResolvedFlexItemInfo.a(this.function, measured);

            default:
                return RowScopeInstance.a(this.function, measured);

        }
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // The cast throws ClassCastException if Sentry passes a SentryOptions that is not a
        // SentryAndroidOptions.
        SentryPlatformInstance.a(this.function, (SentryAndroidOptions) sentryOptions);
    }

    @Override
    public SentryLogEvent execute(SentryLogEvent sentryLogEvent) {
        return SentryOptionsExtensions_jvmKt.d(this.function, sentryLogEvent);
    }

    @Override
    public double invoke(double d) {
        // Kinds 15 to 17 each pick one of three Rgb helpers, and every other kind gets the fourth.
        switch (this.kind) {

            case 15:
                return Rgb.h(this.function, d);

            case 16:
                return Rgb.e(this.function, d);

            case 17:
                return Rgb.b(this.function, d);

            default:
                return Rgb.g(this.function, d);

        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only kind 0 takes the first helper; every other kind, 1 included, takes the second.
        switch (this.kind) {
            case 0:
                ActivityResultCallerKt.a(this.function, obj);
                return;
            default:
                ActivityResultCallerKt.b(this.function, obj);
                return;
        }
    }

    @Override
    public void run(IScope iScope) {
        // Kinds 20 and 21 have their own SentryBridge helpers, and every other kind shares the
        // default one.
        switch (this.kind) {

            case 20:
                SentryBridge.b(this.function, iScope);
                return;

            case 21:
                SentryBridge.e(this.function, iScope);
                return;

            default:
                SentryBridge.a(this.function, iScope);
                return;

        }
    }
}

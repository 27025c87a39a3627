/*
 * Packs many one-argument callbacks into one Function1 class. Each instance captures an int and a
 * mode number, and invoke casts its single argument to the type the chosen target expects, then
 * passes the captured int first. Modes 0 to 22 each map to one static function, and every other
 * mode value goes to WorkSpecDao_Impl.C. The target's result is returned unchanged. If a mode is
 * paired with the wrong argument type, the cast throws a ClassCastException before the target
 * runs.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.shared.reconciler.ReconcilerControllerImplKt;

import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;
import io.intercom.android.sdk.ui.common.TransitionsKt;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that forwards a captured int and its argument to one of several functions, selected by {@code kind}.
 */
public final class ComposeLambdaDispatch implements Function1 {
    public final int kind;
    public final int argument;

    /**
     * The parameter order is (argument, kind), the reverse of the field order. Swapping them at a
     * call site silently selects another target: new ComposeLambdaDispatch(3, 12) stores kind 12
     * with value 3.
     */
    public ComposeLambdaDispatch(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object param) {
        int mode = this.kind;
        int value = this.argument;
        // Cases group by argument type. Kinds 0 to 2 take a SupportSQLiteDatabase. Kinds 3, 4, 6
        // to 10, 16 and 20 take an Integer. Kinds 11, 18 and 19 take a SemanticsPropertyReceiver,
        // and 12 to 14 take an ImageRequest. Kind 22 and the default take a SQLiteConnection.
        // Kinds 5, 15, 17 and 21 each take a type of their own.
        switch (mode) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.G(value, (SupportSQLiteDatabase) param);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.I(value, (SupportSQLiteDatabase) param);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.J(value, (SupportSQLiteDatabase) param);
            case 3:
                return DatePickerKt.c(value, (Integer) param);
            case 4:
                return DatePickerKt.s0(value, (Integer) param);
            case 5:
                return DateTimePickerKt.m(value, (AnimatedContentTransitionScope) param);
            case 6:
                return DateTimePickerKt.f(value, (Integer) param);
            case 7:
                return DateTimePickerKt.t(value, (Integer) param);
            case 8:
                return DateTimePickerKt.e(value, (Integer) param);
            case 9:
                return DateTimePickerKt.h(value, (Integer) param);
            case 10:
                return EnhancedCodeBlockKt.j(value, (Integer) param);
            case 11:
                return EnhancedCodeBlockKt.r(value, (SemanticsPropertyReceiver) param);
            case 12:
                return ImageRequests_androidKt.b(value, (ImageRequest) param);
            case 13:
                return ImageRequests_androidKt.a(value, (ImageRequest) param);
            case 14:
                return ImageRequests_androidKt.c(value, (ImageRequest) param);
            case 15:
                return LazyStaggeredGridMeasureResultKt.a(value, (LazyStaggeredGridItemInfo) param);
            case 16:
                return PaneExpansionState.c(value, (Integer) param);
            case 17:
                // The Koin Module type is written fully qualified because it is not among the
                // imports.
                return ReconcilerControllerImplKt.a(value, (org.koin.core.module.Module) param);
            case 18:
                return TimePickerKt.E(value, (SemanticsPropertyReceiver) param);
            case 19:
                return TimePickerKt.B(value, (SemanticsPropertyReceiver) param);
            case 20:
                return TransitionsKt.a(value, (Integer) param);
            case 21:
                return WebSocketDeflateExtension.Config.d(value, (Frame) param);
            case 22:
                return WorkSpecDao_Impl.g(value, (SQLiteConnection) param);
            // The default catches kind 23 and every value outside 0 to 22. An unexpected kind
            // therefore still reaches a SQLiteConnection target and fails at the cast if the
            // argument is of another type.
            default:
                return WorkSpecDao_Impl.C(value, (SQLiteConnection) param);
        }
    }
}

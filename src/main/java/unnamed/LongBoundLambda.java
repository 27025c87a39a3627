/*
 * Binds one long value to a one-argument callback. Each instance stores the long and a kind code,
 * and invoke passes the long plus its single argument, cast to the type the target expects, to one
 * of eleven static helpers chosen by kind. The helpers cover cursor and UI drawing, Room and
 * SQLite database calls, SQLDelight statement binding and a Context call. The kind given at
 * construction must therefore match the type of argument the caller later supplies, or the cast in
 * invoke fails.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import app.cash.sqldelight.db.SqlPreparedStatement;

import de.daldaro.core.analytics.LogQueries;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;

import kotlin.jvm.functions.Function1;

public final class LongBoundLambda implements Function1 {
    /**
     * Selects the target in invoke: 0 to 9 map to their own cases, and every other value falls
     * through to the WorkSpecDao_Impl call.
     */
    public final int kind;
    public final long arg;

    /**
     * The long comes first and the kind second, which is the reverse of the field order.
     */
    public LongBoundLambda(long argument, int i) {
        kind = i;
        arg = argument;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts value before the call, so a mismatched argument fails with a
        // ClassCastException before any helper runs.
        switch (kind) {
            case 0: return AndroidCursorHandle_androidKt.f(arg, (CacheDrawScope) value);
            case 1: return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(arg, (SupportSQLiteDatabase) value);
            case 2: return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.F(arg, (SupportSQLiteDatabase) value);
            case 3: return AvatarIconKt.h(arg, (DrawScope) value);
            case 4: return CoreTextFieldKt.a(arg, (SemanticsPropertyReceiver) value);
            case 5: return HelpCenterLoadingScreenKt.c(arg, (Context) value);
            case 6: return LogQueries.e(arg, (SqlPreparedStatement) value);
            case 7: return TeamPresenceComponentKt.b(arg, (CacheDrawScope) value);
            case 8: return TeamPresenceComponentKt.a(arg, (Modifier) value);
            case 9: return TextBlockKt.g(arg, (DrawScope) value);
            default: return WorkSpecDao_Impl.I(arg, (SQLiteConnection) value);
        }
    }
}

/*
 * Binds one String and forwards it, together with the single call argument, to one of thirty
 * target functions chosen by classId. The targets expect different argument types: a
 * SupportSQLiteDatabase, Compose semantics receivers, SQLDelight prepared statements, SQLite
 * connections, a Pair, Ktor client configuration builders, a JsonElement or a SpanBuilder. The
 * caller must therefore pass the type that matches its id. The target's result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.DependencyDao_Impl;

import app.cash.sqldelight.db.SqlPreparedStatement;

import de.daldaro.core.analytics.LogQueries;
import de.daldaro.core.datastore.persistence.MigrationsKt;
import de.daldaro.core.formentries.FormEntryV2Queries;
import de.daldaro.core.mobile.modelmanager.ModelManagerImpl;
import de.daldaro.core.permission.ContractQueries;
import de.daldaro.core.permission.ConversationConsentQueries;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.core.shared.util.KtorSharedKt;
import de.daldaro.inferenceservice.InferenceService;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.plugins.DefaultRequest;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class SemanticsDispatcher implements Function1 {
    /**
     * Values 0 to 28 have their own case; any other value runs decorateSpan in the default branch.
     */
    public final int classId;
    /**
     * Passed as the first argument in every branch.
     */
    public final String value;

    public SemanticsDispatcher(String str, int classId) {
        this.classId = classId;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        String str = this.value;
        switch (i) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.K(str, (SupportSQLiteDatabase) obj);
            // Cases 1 to 6, 9 to 14, 21 and 22 all take a semantics receiver, so they share one
            // calling convention.
            case 1:
                return AvatarIconKt.f(str, (SemanticsPropertyReceiver) obj);
            case 2:
                return BasicTooltipKt.d(str, (SemanticsPropertyReceiver) obj);
            // Case 3 is the material3 internal BasicTooltipKt, distinct from the imported
            // foundation one in case 2.
            case 3:
                return androidx.compose.material3.internal.BasicTooltipKt.b(str, (SemanticsPropertyReceiver) obj);
            case 4:
                return BottomSheetDefaults.c(str, (SemanticsPropertyReceiver) obj);
            case 5:
                return CanvasKt.b(str, (SemanticsPropertyReceiver) obj);
            case 6:
                return CircularAvatarComponentKt.c(str, (SemanticsPropertyReceiver) obj);
            // Cases 7, 8, 19 and 26 call bindStringParameter on four different query classes with
            // a prepared statement.
            case 7:
                return ContractQueries.bindStringParameter(str, (SqlPreparedStatement) obj);
            case 8:
                return ConversationConsentQueries.bindStringParameter(str, (SqlPreparedStatement) obj);
            case 9:
                return DatePickerDefaults.b(str, (SemanticsPropertyReceiver) obj);
            case 10:
                return DatePickerKt.P(str, (SemanticsPropertyReceiver) obj);
            case 11:
                return DatePickerKt.x0(str, (SemanticsPropertyReceiver) obj);
            case 12:
                return DatePickerKt.h0(str, (SemanticsPropertyReceiver) obj);
            case 13:
                return DatePickerKt.f0(str, (SemanticsPropertyReceiver) obj);
            case 14:
                return DefaultBasicAlertDialogOverride.a(str, (SemanticsPropertyReceiver) obj);
            // Cases 15 to 18 run four DependencyDao_Impl functions on an SQLiteConnection.
            case 15:
                return DependencyDao_Impl.c(str, (SQLiteConnection) obj);
            case 16:
                return DependencyDao_Impl.a(str, (SQLiteConnection) obj);
            case 17:
                return DependencyDao_Impl.d(str, (SQLiteConnection) obj);
            case 18:
                return DependencyDao_Impl.e(str, (SQLiteConnection) obj);
            case 19:
                return FormEntryV2Queries.bindStringParameter(str, (SqlPreparedStatement) obj);
            // The only branch that takes a Pair.
            case 20:
                return FragmentNavigator.d(str, (Pair) obj);
            case 21:
                return IconKt.a(str, (SemanticsPropertyReceiver) obj);
            case 22:
                return ImageKt.b(str, (SemanticsPropertyReceiver) obj);
            // Cases 23 to 25 configure an HTTP client: default request, then client, then engine.
            case 23:
                return InferenceService.configureDefaultRequest(str, (DefaultRequest.DefaultRequestBuilder) obj);
            case 24:
                return InferenceService.configureClient(str, (HttpClientConfig) obj);
            case 25:
                return KtorSharedKt.configureEngine(str, (HttpClientEngineConfig) obj);
            case 26:
                return LogQueries.bindStringParameter(str, (SqlPreparedStatement) obj);
            // Case 27 is the only branch that takes a JsonElement.
            case 27:
                return MigrationsKt.transformJson(str, (JsonElement) obj);
            // Case 28 and the default both go to ModelManagerImpl with a SpanBuilder.
            case 28:
                return ModelManagerImpl.configureSpan(str, (SpanBuilder) obj);
            default:
                return ModelManagerImpl.decorateSpan(str, (SpanBuilder) obj);
        }
    }
}

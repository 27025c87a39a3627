/*
 * Stands for 30 different one-argument calls: each opcode from 0 to 28 casts the stored receiver
 * and p1 to the types its target expects and returns that static helper's result, and every other
 * opcode goes to FileChannelsKt.a. Targets come from Compose, Room, Paging, DataStore, Ktor,
 * OkHttp, Coil, SQLDelight and app packages. Both fields are final, so an instance keeps one
 * target for its life.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.adapter.CoroutineAdaptersKt;
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.adaptive.layout.DragToResizeState;
import androidx.compose.material3.adaptive.layout.DragToResizeStateKt;
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.HostDefaultKey;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.data.Group;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.datastore.core.DataStoreImpl;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.SQLiteConnection;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

import coil3.disk.DiskLruCache;

import de.daldaro.core.mobile.speech.clap.EmformerClap;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager_androidKt;
import de.daldaro.core.permission.Contract;
import de.daldaro.core.permission.ContractQueries;
import de.daldaro.core.permission.ConversationConsent;
import de.daldaro.core.permission.ConversationConsentQueries;
import de.daldaro.core.shared.tracing.Span;
import de.daldaro.core.viewmodel.CreateCoroutineScopeForViewModelKt;
import de.daldaro.modelinference.contextualclassifier.CreateContextualClassifierInferenceV1Kt;
import de.daldaro.modelinput.ContextualClassifierInput;
import de.daldaro.tokenizers.WordPieceTokenizerWrapper;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultResponseValidationKt;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.auth.providers.DigestAuthProvider;
import io.ktor.client.plugins.sse.DefaultClientSSESession;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.auth.HttpAuthHeader;
import io.ktor.util.cio.FileChannelsKt;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Captures a receiver and forwards it with the argument to the helper chosen by the opcode. */
public final class ReceiverDispatchFunction1 implements Function1 {

    /**
     * Picks the target: 5 calls ContractQueries.h with the receiver as Contract and p1 as
     * SqlPreparedStatement, while 42 or -1 fall to the default FileChannelsKt.a.
     */
    public final int opcode;
    /**
     * Held as Object; its real type must match what the opcode's case casts it to.
     */
    public final Object receiver;

    /**
     * Takes receiver then opcode and checks neither, so a receiver of the wrong type fails with
     * ClassCastException only when invoke runs. A null receiver passes the cast and reaches the
     * target as null.
     */
    public ReceiverDispatchFunction1(Object receiver, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (opcode) {
            // p1 is cast to the raw Map type, so entry types are not checked here.
            case 0: return ComposeOSPermissionManager_androidKt.a((_rememberPermissionManager$deferredHolder$1$1) receiver, (Map) p1);
            case 1: return ComposeViewAdapter.d((ComposeViewAdapter) receiver, (Group) p1);
            case 2: return CompositionLocalKt.b((HostDefaultKey) receiver, (CompositionLocalAccessorScope) p1);
            case 3: return ContextMenuGesturesKt.a((ContextMenuState) receiver, (Offset) p1);
            case 4: return ContextualSerializer.a((ContextualSerializer) receiver, (ClassSerialDescriptorBuilder) p1);
            // Opcodes 5 and 6 pass a row object with a prepared statement; opcode 7 differs,
            // pairing a Function6 receiver with a cursor.
            case 5: return ContractQueries.h((Contract) receiver, (SqlPreparedStatement) p1);
            case 6: return ConversationConsentQueries.e((ConversationConsent) receiver, (SqlPreparedStatement) p1);
            case 7: return ConversationConsentQueries.d((Function6) receiver, (SqlCursor) p1);
            // Opcodes 8, 11, 14, 16 and 27 and the default pass p1 as a Throwable; 21 to 23 narrow
            // it to IOException.
            case 8: return CoroutineAdaptersKt.g((CallbackToFutureAdapter.Completer) receiver, (Throwable) p1);
            case 9: return ((CoroutinesRoom.Companion) null).a((Callable) receiver, (SQLiteConnection) p1);
            case 10: return CreateContextualClassifierInferenceV1Kt.a((WordPieceTokenizerWrapper) receiver, (ContextualClassifierInput.RankingInput) p1);
            case 11: return CreateCoroutineScopeForViewModelKt.a((Span) receiver, (Throwable) p1);
            case 12: return CreateTicketContentScreenKt.f((QuestionState) receiver, (FocusState) p1);
            // p1 is a raw List, and the receiver is an androidx.arch Function, not a Kotlin one.
            case 13: return DataSource.a((Function) receiver, (List) p1);
            case 14: return DataStoreImpl.b((DataStoreImpl) receiver, (Throwable) p1);
            case 15: return DatePickerKt.Q((Pair) receiver, (SemanticsPropertyReceiver) p1);
            case 16: return DefaultClientSSESession.a((DefaultClientSSESession) receiver, (Throwable) p1);
            case 17: return DefaultResponseValidationKt.a((HttpClientConfig) receiver, (HttpCallValidatorConfig) p1);
            // For opcodes 18 and 19, p1 must be a Float; anything else throws ClassCastException.
            case 18: return DefaultSingleRowTopAppBarOverride.e((SingleRowTopAppBarOverrideScope) receiver, (Float) p1);
            case 19: return DefaultTwoRowsTopAppBarOverride.i((TwoRowsTopAppBarOverrideScope) receiver, (Float) p1);
            case 20: return DigestAuthProvider.a((HttpAuthHeader.Parameterized) receiver, (HeadersBuilder) p1);
            // Opcodes 21 to 23 call b on three different DiskLruCache classes with the same simple
            // name: 21 the imported coil3 class, 22 OkHttp's internal cache, 23 the coil package.
            // The receiver must be the class its opcode names.
            case 21: return DiskLruCache.b((DiskLruCache) receiver, (IOException) p1);
            case 22: return okhttp3.internal.cache.DiskLruCache.b((okhttp3.internal.cache.DiskLruCache) receiver, (IOException) p1);
            case 23: return coil.disk.DiskLruCache.b((coil.disk.DiskLruCache) receiver, (IOException) p1);
            case 24: return DragGestureNode.a((DragGestureNode) receiver, (PointerType) p1);
            case 25: return DragToResizeStateKt.a((DragToResizeState) receiver, (DelegableSemanticsPropertyReceiver) p1);
            // Here a Kotlin Function2 is the argument, not the receiver.
            case 26: return EmformerClap.a((EmformerClap) receiver, (Function2) p1);
            case 27: return ExceptionsConstructorKt.d((Method) receiver, (Throwable) p1);
            case 28: return FabVisibleNode.b((FabVisibleNode) receiver, (CacheDrawScope) p1);
            // Reached for opcode 29 and above and for any negative opcode, with a Lazy receiver
            // and a Throwable argument.
            default: return FileChannelsKt.a((Lazy) receiver, (Throwable) p1);
        }
    }
}

/*
 * A single-argument function that dispatches on a fixed integer selector to one of 30 unrelated
 * targets, cases 0 to 28 plus a default. Each branch casts the argument to its target's parameter
 * type, so pairing a selector with the wrong argument type fails with a ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.core.mobile.data.textedits.TextEditsManager;
import de.daldaro.core.mobile.speech.clap.TextEncodingInferenceV1;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenRootKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState;
import de.daldaro.core.textedits.TextEditQueries;
import de.daldaro.library.telephony.TelephonyModule_androidKt;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.survey.block.TableModelKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.definition.BeanDefinition;

public final class SelectorFunction1 implements Function1 {

    public final int selector;

    /**
     * The selector is fixed for the lifetime of the instance; values outside 0 to 28 reach the
     * default branch.
     */
    public SelectorFunction1(int n2) {
        this.selector = n2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                return SyncModalContentKt.d((SyncModalAction) object);
            }
            case 1: {
                // Cases 1 to 3 all take Resources and call the SystemBarStyle companion's b, c and
                // a in that order.
                return ((SystemBarStyle.Companion) null).b((Resources) object);
            }
            case 2: {
                return ((SystemBarStyle.Companion) null).c((Resources) object);
            }
            case 3: {
                return ((SystemBarStyle.Companion) null).a((Resources) object);
            }
            case 4: {
                // Cases 4 and 5 both target the system checker screen but take different argument
                // types: an animation scope and a screen state.
                return SystemCheckerScreenRootKt.e((AnimatedContentTransitionScope) object);
            }
            case 5: {
                return SystemCheckerScreenRootKt.a((SystemCheckerScreenState) object);
            }
            case 6: {
                return SystemIdInfoDao_Impl.c((SQLiteConnection) object);
            }
            case 7: {
                return TabIndicatorOffsetNode.b((Placeable.PlacementScope) object);
            }
            case 8: {
                return TableModelKt.a((Block) object);
            }
            case 9: {
                // The argument must be a boxed Float; a Double or Integer fails the cast.
                return TargetedFlingBehaviorKt.a((Float) object);
            }
            case 10: {
                // Cases 10 to 13 alternate argument types: 10 and 12 take client socket options,
                // while 11 and 13 take acceptor options.
                return TcpSocketBuilder.d((SocketOptions.TCPClientSocketOptions) object);
            }
            case 11: {
                return TcpSocketBuilder.a((SocketOptions.AcceptorOptions) object);
            }
            case 12: {
                return TcpSocketBuilder.b((SocketOptions.TCPClientSocketOptions) object);
            }
            case 13: {
                return TcpSocketBuilder.c((SocketOptions.AcceptorOptions) object);
            }
            case 14: {
                // Cases 14 and 15 feed the telephony module functions, one taking a Koin module
                // and the other a bean definition.
                return TelephonyModule_androidKt.a((org.koin.core.module.Module) object);
            }
            case 15: {
                return TelephonyModule_androidKt.b((BeanDefinition) object);
            }
            case 16: {
                return TextAttributeCollectorKt.f((String) object);
            }
            case 17: {
                return TextAttributeCollectorKt.b((AttributeData) object);
            }
            case 18: {
                return TextBlockKt.b((TextLayoutResult) object);
            }
            case 19: {
                return TextBlockKt.n((List) object);
            }
            case 20: {
                // Cases 20, 22 and 23 take a Function1, while case 21 takes a SqlCursor, so the
                // TextEditQueries branches are not interchangeable.
                return TextEditQueries.c((Function1) object);
            }
            case 21: {
                return TextEditQueries.g((SqlCursor) object);
            }
            case 22: {
                return TextEditQueries.d((Function1) object);
            }
            case 23: {
                return TextEditQueries.i((Function1) object);
            }
            case 24: {
                return TextEditsManager.a((HttpClientConfig) object);
            }
            case 25: {
                return TextEncodingInferenceV1.a((Function2) object);
            }
            case 26: {
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) object);
            }
            case 27: {
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) object);
            }
            case 28: {
                return TextFieldKeyInput.a((TextFieldPreparedSelection) object);
            }
            default: {
                // Reached for 29 and for every other value not listed, including negative ones.
                return TextFieldKeyInput.j((TextFieldPreparedSelection) object);
            }
        }
    }
}

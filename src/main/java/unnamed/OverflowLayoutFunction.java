/*
 * Binds a three-argument function and forwards it, together with the single incoming argument, to
 * one of seventeen helpers picked by kind. Kinds 0 to 11 cover the flow row and column overflow
 * variants and take a FlowLayoutOverflowState. Kinds 12 to 16 take a SQL cursor and go to the
 * query helpers for permissions and serialized model info.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.core.modelmanager.SerializedModelInfoQueries;
import de.daldaro.core.permission.PermissionQueries;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverflowLayoutFunction implements Function1 {
    public final int kind;
    /**
     * Passed unchanged to every branch; it is never called directly here.
     */
    public final Function3 function;

    public OverflowLayoutFunction(Function3 function3, int i) {
        this.kind = i;
        this.function = function3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function3 function3 = this.function;
        switch (this.kind) {
            case 0:
                // Each overflow type takes three kinds: contextual column 0 to 2, contextual row 3
                // to 5, plain column 6 to 8, plain row 9 to 11.
                return ((ContextualFlowColumnOverflow.Companion) null).a(function3, (FlowLayoutOverflowState) obj);
            case 1:
                return ((ContextualFlowColumnOverflow.Companion) null).d(function3, (FlowLayoutOverflowState) obj);
            case 2:
                return ((ContextualFlowColumnOverflow.Companion) null).f(function3, (FlowLayoutOverflowState) obj);
            case 3:
                return ((ContextualFlowRowOverflow.Companion) null).b(function3, (FlowLayoutOverflowState) obj);
            case 4:
                return ((ContextualFlowRowOverflow.Companion) null).e(function3, (FlowLayoutOverflowState) obj);
            case 5:
                return ((ContextualFlowRowOverflow.Companion) null).a(function3, (FlowLayoutOverflowState) obj);
            case 6:
                return ((FlowColumnOverflow.Companion) null).e(function3, (FlowLayoutOverflowState) obj);
            case 7:
                return ((FlowColumnOverflow.Companion) null).f(function3, (FlowLayoutOverflowState) obj);
            case 8:
                return ((FlowColumnOverflow.Companion) null).d(function3, (FlowLayoutOverflowState) obj);
            case 9:
                return ((FlowRowOverflow.Companion) null).f(function3, (FlowLayoutOverflowState) obj);
            case 10:
                return ((FlowRowOverflow.Companion) null).a(function3, (FlowLayoutOverflowState) obj);
            case 11:
                return ((FlowRowOverflow.Companion) null).d(function3, (FlowLayoutOverflowState) obj);
            case 12:
                // Kinds 12 and 13 go to the permission queries; 14, 15 and every other value
                // outside 0 to 13 go to the serialized model info queries.
                return PermissionQueries.h(function3, (SqlCursor) obj);
            case 13:
                return PermissionQueries.f(function3, (SqlCursor) obj);
            case 14:
                return SerializedModelInfoQueries.e(function3, (SqlCursor) obj);
            case 15:
                return SerializedModelInfoQueries.g(function3, (SqlCursor) obj);
            default:
                return SerializedModelInfoQueries.i(function3, (SqlCursor) obj);
        }
    }
}

/*
 * Binds an active measure group and, when invoked with a List, passes both to MeasureLogic.e for
 * kind 0 or MeasureLogic.d for any other kind. It returns that call's result unchanged.
 */
package unnamed;

import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureLogicLambda implements Function1 {
    public final int kind;
    public final MeasureLogic.ActiveMeasureGroup group;

    public MeasureLogicLambda(MeasureLogic.ActiveMeasureGroup activeMeasureGroup, int kind) {
        this.kind = kind;
        this.group = activeMeasureGroup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MeasureLogic.e(this.group, (List) obj);
            default:
                return MeasureLogic.d(this.group, (List) obj);
        }
    }
}

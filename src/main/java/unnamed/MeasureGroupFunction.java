/*
 * Binds an active measure group to a one-argument function that takes a List and hands both to
 * MeasureLogic. The stored type chooses between processing and transforming the list.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureGroupFunction implements Function1 {
    /**
     * 0 runs processGroupList; any other value runs transformGroupList.
     */
    public final int type;

    public final MeasureLogic.ActiveMeasureGroup group;

    public MeasureGroupFunction(MeasureLogic.ActiveMeasureGroup activeMeasureGroup, int type) {
        this.type = type;
        this.group = activeMeasureGroup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        MeasureLogic.ActiveMeasureGroup activeMeasureGroup = this.group;
        // The cast is unchecked, so a non-List argument fails here before MeasureLogic is called.
        List list = (List) obj;
        switch (type) {
            case 0:
                return MeasureLogic.processGroupList(activeMeasureGroup, list);
            default:
                return MeasureLogic.transformGroupList(activeMeasureGroup, list);
        }
    }
}

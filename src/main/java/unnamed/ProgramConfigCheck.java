/*
 * Reports, with a cached lookup, whether the ME_ProgrammKonfiguration parameter at position 0
 * holds the integer 6.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;

public final class ProgramConfigCheck extends ObjectPermissionChecker {

    /**
     * The parameter is looked up only while configPending is true, and the flag is then cleared,
     * so later calls return configCached until configPending is set again. A missing parameter or
     * a null IntValue caches false.
     */
    public final boolean hasProgramConfigMode() {
        if (this.configPending) {
            EigenschaftZuordParam param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_ProgrammKonfiguration, 0);
            if (param != null) {
                Integer value = param.IntValue;
                this.configCached = (value != null && value == 6);
            } else {
                this.configCached = false;
            }
        }
        this.configPending = false;
        return this.configCached;
    }

    public ProgramConfigCheck(Integer id, BenutzerRecht.ActionEnum action) {
        super(id, action);
    }

    public boolean configPending;
    public boolean configCached;
}

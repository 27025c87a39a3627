/*
 * Rates one vital sign reading against its limits as a status code and keeps the reading with it.
 * A separate constructor sets a status directly, without a reading.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;

public final class VitalwertStatus {
    /**
     * Both argument constructors set this to -1, and nothing shown changes it.
     */
    public int limitIndex;
    public int status;
    public Vitalwert vitalwert;

    public VitalwertStatus() {
    }

    public VitalwertStatus(Vitalwert vitalwert, VitalwertArtGrenzwert vitalwertArtGrenzwert, boolean useWert1) {
        float wert2;
        this.status = 0;
        this.limitIndex = -1;
        this.vitalwert = vitalwert;
        int i;
        // useWert1 chooses which of the reading's two values is checked.
        if (useWert1) {
            wert2 = vitalwert.getWert1();
        } else {
            wert2 = vitalwert.getWert2();
        }
        // 3 = outside the warning limits, 4 = outside the hard limits, 0 = within limits
        i = vitalwertArtGrenzwert != null ? (wert2 < vitalwertArtGrenzwert.Min || (wert2 > vitalwertArtGrenzwert.Max && vitalwertArtGrenzwert.Max > 0.0f)) ? 4 : (wert2 < vitalwertArtGrenzwert.WarnMin || (wert2 > vitalwertArtGrenzwert.WarnMax && vitalwertArtGrenzwert.WarnMax > 0.0f)) ? 3 : 0 : 0;
        // Example: with Min 50, Max 120, WarnMin 60 and WarnMax 100, a value of 110 gives 3 and
        // 130 gives 4. The hard-limit check runs first, so 4 wins over 3. A Max or WarnMax of 0 or
        // less turns off that upper check, and a null limits object gives 0.
        this.status = i;
    }

    /**
     * Sets the given status with no reading and no limit index.
     */
    public VitalwertStatus(int i) {
        this.limitIndex = -1;
        this.vitalwert = null;
        this.status = i;
    }
}

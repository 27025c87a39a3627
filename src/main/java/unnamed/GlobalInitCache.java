package unnamed;

import java.util.ArrayList;

/**
 * The GlobalInit options (PD_OPTIONEN) as read after the last GlobalInit sync; GlobalInitService
 * rebuilds it once the GlobalInit DAO caches are invalidated.
 */
public final class GlobalInitCache {
    public ArrayList data;
}

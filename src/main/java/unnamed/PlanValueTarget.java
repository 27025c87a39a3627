package unnamed;

import android.content.Context;
import android.util.SparseArray;

import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.StringValue;

import java.util.HashSet;
import java.util.Map;

/**
 * What the plan-value sources write into: the edited Sitzung with its selected clients, their
 * Beratungen, Leistungen and statuses. listener keeps which Modus is locked, helper follows a
 * change on to the Merkmale depending on it, onChanged (may be null) runs after a change. A new
 * Sitzung takes the values of every source, an existing one (readOnly) only those of the active
 * sources. askedIds holds the clients already asked about removing their manual Leistungen.
 */
public final class PlanValueTarget {
    public final Sitzung sitzung;
    public final MultiActionListener listener;
    public final PlanwertUpdater helper;
    public final boolean readOnly;
    public final SparseArray<StringValue> selection;
    public final Map<Integer, Beratung> beratungen;
    public final TaskHandler leistungCache;
    public final Map<Integer, Integer> statusByKlient;
    public final Context context;
    public final Runnable onChanged;
    public final HashSet<Integer> askedIds = new HashSet<>();

    public PlanValueTarget(Sitzung sitzung, MultiActionListener listener, PlanwertUpdater helper, boolean isNew,
                           SparseArray<StringValue> selection, Map<Integer, Beratung> beratungen, TaskHandler leistungCache,
                           Map<Integer, Integer> statusByKlient, Context context, Runnable onChanged) {
        this.sitzung = sitzung;
        this.listener = listener;
        this.helper = helper;
        this.readOnly = !isNew;
        this.selection = selection;
        this.beratungen = beratungen;
        this.leistungCache = leistungCache;
        this.statusByKlient = statusByKlient;
        this.context = context;
        this.onChanged = onChanged;
    }
}

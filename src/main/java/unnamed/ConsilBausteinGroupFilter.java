/*
 * Finds the ConsilBausteinGruppe records of one ConsilBausteinTyp that fit the current session
 * selections. collectMatchingGroups copies the selections into fields and clears the one for the
 * requested type. It then loads every group of that type and its details through the DAOs. It
 * keeps each active group that passes all seven dimension checks of isfValue2ContainedForId and
 * isfValue2Contained. The fields still hold the last call's values afterwards.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppe;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppeDetail;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConsilBausteinGroupFilter extends BaseDao {
    /**
     * Set only when AppContext.sessionsModule.resolveProgramFlag() is true. Otherwise it keeps 0
     * on a fresh instance, or the value from an earlier call, and that value is still applied as
     * the SitzungFallart filter.
     */
    public int caseTypeId;
    public int contactKindId;
    public ArrayList<Integer> descIds;
    public int interactionId;
    public int locationId;
    public int participationId;
    public int settingId;
    public ConsilBausteinTyp type;

    public ConsilBausteinGroupFilter(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    // An id of 0 means "no restriction".
    public static boolean isfValue2ContainedForId(ConsilBausteinGruppe consilBausteinGruppe, int id, ConsilBausteinTyp consilBausteinTyp) {
        // For example, id 5 becomes the list [5], while id 0 leaves the list empty, which makes
        // the check return true at once.
        MyArrayList<Integer> myArrayList = new MyArrayList<>();
        if (id != 0) {
            myArrayList.add(id);
        }
        return isfValue2Contained(consilBausteinGruppe, myArrayList, consilBausteinTyp);
    }

    /**
     * For one type, any of these accepts the group: an empty id list, a matching detail with
     * DetailTyp 1, or no matching detail with DetailTyp 2. Otherwise one requested id must equal
     * the Value2 of a matching DetailTyp 2 detail. Details whose Value1 is another type are
     * ignored.
     */
    public static boolean isfValue2Contained(ConsilBausteinGruppe consilBausteinGruppe, ArrayList<Integer> ids, ConsilBausteinTyp consilBausteinTyp) {
        if (ids.size() == 0) {
            return true;
        }
        // Keys are the Value2 entries of DetailTyp 2 details for the given type. Duplicate Value2
        // values collapse into one key, which is enough because only key presence is tested.
        HashMap map = new HashMap();
        Iterator<ConsilBausteinGruppeDetail> it = consilBausteinGruppe.Details.iterator();
        while (it.hasNext()) {
            ConsilBausteinGruppeDetail next = it.next();
            Integer value1 = next.Value1;
            if (value1 != null && consilBausteinTyp.Id == value1.intValue()) {
                // A DetailTyp 1 detail for the type accepts the group at once, before any later
                // details are looked at. A null DetailTyp on a matching detail throws
                // NullPointerException here.
                if (next.DetailTyp.intValue() == 1) {
                    return true;
                }
                if (next.DetailTyp.intValue() == 2) {
                    map.put(next.Value2, next);
                }
            }
        }
        if (map.size() == 0) {
            return true;
        }
        // every requested id is checked
        Iterator<Integer> it2 = ids.iterator();
        while (it2.hasNext()) {
            // Returns at the first requested id found among the keys. Example: keys {7, 9} with
            // ids [3, 9] return true at 9, while ids [3] return false.
            if (map.containsKey(it2.next())) {
                return true;
            }
        }
        return false;
    }

    public final HashMap<Integer, ConsilBausteinGruppe> collectMatchingGroups(ConsilBausteinTyp consilBausteinTyp, int contactKindId, int interactionId, int settingId, int participationId, int locationId, Integer caseTypeId, ArrayList<Integer> descIds) {
        this.type = consilBausteinTyp;
        this.contactKindId = contactKindId;
        this.interactionId = interactionId;
        this.settingId = settingId;
        this.participationId = participationId;
        this.locationId = locationId;
        this.descIds = descIds;
        if (AppContext.sessionsModule.resolveProgramFlag()) {
            if (caseTypeId != null) {
                this.caseTypeId = caseTypeId.intValue();
            } else {
                // A null caseTypeId becomes -1, which is not 0 and so still filters. The group
                // then passes only if its SitzungFallart details allow -1, as they would for any
                // other id.
                this.caseTypeId = -1;
            }
        }
        ConsilBausteinTyp consilBausteinTyp2 = this.type;
        // Clears the filter for the dimension being collected, so the session's own choice for
        // that dimension does not reject groups of that type. For SitzungOrt, locationId becomes
        // 0. SitzungFallart is not in this chain, so caseTypeId is never cleared here.
        if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungKontaktArt) {
            this.contactKindId = 0;
        } else if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungInteraktion) {
            this.interactionId = 0;
        } else if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungSetting) {
            this.settingId = 0;
        } else if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungOrt) {
            this.locationId = 0;
        } else if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungInhalt) {
            this.descIds = new MyArrayList<>();
        } else if (consilBausteinTyp2 == ConsilBausteinTyp.SitzungTeilnahmeGrund) {
            this.participationId = 0;
        }
        HashMap<Integer, ConsilBausteinGruppe> map = new HashMap<>();
        String[] selectionArgs = new String[1];
        ConsilBausteinTyp consilBausteinTyp3 = this.type;
        AbstractGenericDao gruppeDao = DaoHolderMain.consilBausteinGruppeDao;
        selectionArgs[0] = PathAndStringHelpers.appendIntString(new StringBuilder(), "", consilBausteinTyp3.Id);
        ArrayList gruppen = gruppeDao.findList("Typ=?", null, selectionArgs);
        Iterator<ConsilBausteinGruppe> it = gruppen.iterator();
        while (it.hasNext()) {
            ConsilBausteinGruppe next = it.next();
            AbstractGenericDao detailDao = DaoHolderMain.consilBausteinGruppeDetailDao;
            Integer externalId = next.externalId;
            // A group with a null externalId gets an empty detail list. Every check then finds no
            // matching details, so the group passes unless it is deactivated.
            next.Details = externalId != null
                    ? detailDao.findList("GruppenId=?", null, new String[]{PathAndStringHelpers.concatValue(externalId, "")})
                    : new MyArrayList<>();
        }
        Iterator<ConsilBausteinGruppe> it2 = gruppen.iterator();
        while (it2.hasNext()) {
            ConsilBausteinGruppe next2 = it2.next();
            if (!next2.IsDeaktiviert) {
                // The non-short-circuit & runs all seven checks even after one has failed. The
                // result is the same as with &&.
                boolean matches = isfValue2ContainedForId(next2, this.contactKindId, ConsilBausteinTyp.SitzungKontaktArt)
                        & isfValue2ContainedForId(next2, this.interactionId, ConsilBausteinTyp.SitzungInteraktion)
                        & isfValue2ContainedForId(next2, this.settingId, ConsilBausteinTyp.SitzungSetting)
                        & isfValue2ContainedForId(next2, this.participationId, ConsilBausteinTyp.SitzungTeilnahmeGrund)
                        & isfValue2ContainedForId(next2, this.locationId, ConsilBausteinTyp.SitzungOrt)
                        & isfValue2Contained(next2, this.descIds, ConsilBausteinTyp.SitzungInhalt)
                        & isfValue2ContainedForId(next2, this.caseTypeId, ConsilBausteinTyp.SitzungFallart);
                if (matches) {
                    // The map is keyed by externalId, so when groups share an id, including
                    // several with a null id, only the last one stays.
                    map.put(next2.externalId, next2);
                }
            }
        }
        return map;
    }
}

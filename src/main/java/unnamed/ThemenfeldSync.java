/*
 * Data access for EasyplanDomainElement records on top of BaseDao. Saving a Typ 5 element clears
 * the PlanungMassnahme cache first. buildSyncData collects records, normalises them in
 * passThrough, sorts and wraps them, and onElementResult writes server ids back. The remaining
 * methods walk element trees through ParentElementId and release chains through LetzteFreigabeId.
 * themenfeldList is shared state: buildThemenfeldList fills it, and findThemenfeld searches it.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanBeendeDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PostEasyplanDomainElementSet;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ThemenfeldSync extends BaseDao {

    /**
     * Neither buildThemenfeldList nor findThemenfeld creates this list; both dereference it
     * directly.
     */
    public MyArrayList themenfeldList;

    public ThemenfeldSync(AbstractGenericDao dao) {
        super(dao);
    }

    @Override
    public final void saveRecord(ObjectDB obj, boolean noSync) {
        EasyplanDomainElement element = (EasyplanDomainElement) obj;
        saveElement(element, noSync);
    }

    @Override
    public final void onElementResult(PostElementResult elementPostResult, ObjectDB obj) {
        EasyplanDomainElement element = (EasyplanDomainElement) obj;
        if (element == null || elementPostResult.Details == null || elementPostResult.Details.isEmpty()) {
            return;
        }
        for (PostElementResultDetail detailResult : elementPostResult.Details) {
            // Only successful details (State 1) of the PlanungMassnahme type are applied, mapping
            // each external id to its server id.
            if (detailResult.State == 1) {
                if (detailResult.Type == PostElementResultDetail.PlanungMassnahme) {
                    DaoHolderMain.planungMassnahmeDao.setIds(detailResult.ExternalId, detailResult.ServerId);
                }
            }
        }
    }

    @Override
    public final Data buildSyncData(SyncType syncType, MyDateTime minSynctime) {
        Data syncData = new Data();
        List elementList = collectForSync(syncType, minSynctime);
        List preparedElements = passThrough(elementList);
        // Elements are sent in the order of the key that CollectionMapperDispatcher(18) extracts.
        Collections.sort(preparedElements, Comparator.comparing(new CollectionMapperDispatcher(18)));
        ArrayList<PostEasyplanDomainElementSet> domainElements = new ArrayList<>();
        for (EasyplanDomainElement element : (List<EasyplanDomainElement>) preparedElements) {
            domainElements.add(new PostEasyplanDomainElementSet(element));
        }
        syncData.Values = domainElements.toArray(new ObjectDB[0]);
        return syncData;
    }

    @Override
    public final List passThrough(List list) {
        ArrayList<ObjectDB> result = new ArrayList<>();
        SparseIntArray map = DaoHolderMain.easyplanDomainElementDao.getIdMap(false);
        for (Object objObject : list) {
            EasyplanDomainElement element = (EasyplanDomainElement) objObject;
            if (element.isFreigegebenTemporaer()) {
                element.Status = EasyplanDomainElement.STATUS_InBearbeitung;
            }
            if (element.LetzteFreigabeId != null) {
                element.LetzteFreigabeId = ComposeAndTextHelpers.lookupSparseValue(element.LetzteFreigabeId, map);
            }
            element.EvaluierungText = TextFormatUtils.nullIfEmpty(element.EvaluierungText);
            element.HdzEvaluierung = TextFormatUtils.nullIfEmpty(element.HdzEvaluierung);
            element.HdzFreigabe = TextFormatUtils.nullIfEmpty(element.HdzFreigabe);
            element.HdzLetzteMod = TextFormatUtils.nullIfEmpty(element.HdzLetzteMod);
            result.add(element);
        }
        return result;
    }

    public final boolean isSucceededByChanged(Integer relationId) {
        // A null relationId becomes the query argument "null". The result is true only when the
        // element that follows this one exists and has the DomainChanged status.
        EasyplanDomainElement succededBy = (EasyplanDomainElement) dao.findSingle("LetzteFreigabeId =? ", new String[]{ relationId + "" });
        return (succededBy != null) && (succededBy.Status == EasyplanDomainElement.STATUS_DomainChanged);
    }

    /**
     * Elements of Typ 1 that belong to the given model.
     */
    public final ArrayList findModelElements(int modelId) {
        ArrayList<String> selArgs = new ArrayList<>();
        selArgs.add("" + modelId);
        selArgs.add("1");
        String[] args = selArgs.toArray(new String[selArgs.size()]);
        return queryRaw("ModelId =?  AND Typ =? ", args);
    }

    public final ArrayList findChildElements(int parentId) {
        ArrayList<String> selArgs = new ArrayList<>();
        selArgs.add("" + parentId);
        String selection = "ParentElementId =? ";
        String[] args = selArgs.toArray(new String[selArgs.size()]);
        return queryRaw(selection, args);
    }

    /**
     * Follows ParentElementId upwards until it reaches 0. For example, parent 7, whose parent is
     * 3, whose parent is 0, returns element 3. Returns null as soon as a parent in the chain
     * cannot be found.
     */
    public static EasyplanDomainElement findRootElement(EasyplanDomainElement element) {
        EasyplanDomainElement result = element;
        if (element.ParentElementId == 0) {
            return element;
        }
        while (result != null && result.ParentElementId != 0) {
            result = (EasyplanDomainElement) AppServices.myListFilter.findByExtId(result.ParentElementId);
        }
        return result;
    }

    /**
     * Recurses along LetzteFreigabeId with the given element first. Elements without
     * DatumEvaluierung are left out, but the chain still continues through them.
     */
    public final MyArrayList collectReleaseChain(EasyplanDomainElement domainElement) {
        MyArrayList result = new MyArrayList();
        if (domainElement != null) {
            if (!MyDateTime.isNullOrEmpty(domainElement.DatumEvaluierung)) {
                result.add(domainElement);
            }
            if (domainElement.LetzteFreigabeId != null) {
                EasyplanDomainElement successor = (EasyplanDomainElement) dao.findById(domainElement.LetzteFreigabeId);
                result.addAll(collectReleaseChain(successor));
            }
        }
        return result;
    }

    /**
     * A root element is judged by its own DatumEvaluierung. Any other element is judged only by
     * its ancestors: true as soon as one of them has a date, false once the walk reaches a root or
     * a parent cannot be found.
     */
    public static boolean hasEvaluationDate(EasyplanDomainElement element) {
        EasyplanDomainElement lastUpdate = element;
        if (lastUpdate.ParentElementId == 0) {
            return lastUpdate.DatumEvaluierung != null;
        }
        do {
            lastUpdate = (EasyplanDomainElement) AppServices.myListFilter.findByExtId(lastUpdate.ParentElementId);
            if (lastUpdate != null) {
                if (lastUpdate.DatumEvaluierung != null) {
                    return true;
                }
            }
        } while ((lastUpdate != null) && (lastUpdate.ParentElementId != 0));
        return false;
    }

    public final void saveElement(EasyplanDomainElement element, boolean noSync) {
        // Saving a Typ 5 element first clears the PlanungMassnahme cache.
        if (element.Typ == 5) {
            AppServices.planungMassnahmeRepo.clearCache();
        }
        super.saveRecord(element, noSync);
    }

    /**
     * When an id is not a Themenfeld itself, it retries with the element's parent. It returns null
     * once the parent is 0 or the element cannot be found.
     */
    public final EasyplanThemenfeld findThemenfeld(int extId) {
        EasyplanThemenfeld result = (EasyplanThemenfeld) themenfeldList.find(extId);
        if (result == null) {
            EasyplanDomainElement parent = (EasyplanDomainElement) AppServices.myListFilter.findByExtId(extId);
            if (parent != null && parent.ParentElementId != 0) {
                result = findThemenfeld(parent.ParentElementId);
            }
        }
        return result;
    }

    /**
     * Clears and refills the shared themenfeldList. The "ohne Themenfeld" element is placed at
     * index 0. Every other model element is added only when its konfig element exists and has at
     * least one Typ 5 konfig child. Returns null-free results only in the sense that nothing is
     * added for a missing screening; the list is then simply empty.
     */
    public final MyArrayList buildThemenfeldList(int screeningId) {
        MyArrayList result = themenfeldList;
        result.clear();
        ObjectDB screening = AppServices.easyplanDomainModelRepo.findDomainModel(null, screeningId);
        if (screening != null) {
            ArrayList<EasyplanDomainElement> themenfelder = AppServices.myListFilter.findModelElements(screening.getExtId());
            for (EasyplanDomainElement domainElement : themenfelder) {
                if (domainElement.isOhneThemenfeldElement()) {
                    EasyplanThemenfeld th = new EasyplanThemenfeld(
                            domainElement.getExtId().intValue(),
                            null,
                            null,
                            screening.getExtId().intValue(),
                            Global.appContext.getString(R.string.planung_massnahme_ohne_themenfeld),
                            0);
                    result.add(0, th);
                    continue;
                }
                MobileEntityDao konfigDao = AppServices.mobileEntity;
                EasyplanKonfigDomainElement konfigElement = konfigDao.getKonfigTypeElement(domainElement.KonfigElementId);
                if (konfigElement != null) {
                    int konfigElementId = domainElement.KonfigElementId;
                    ArrayList<String> selArgs = new ArrayList<>();
                    selArgs.add("" + konfigElementId);
                    selArgs.add("5");
                    String[] args = selArgs.toArray(new String[selArgs.size()]);
                    // The children are ordered by reihenfolge, so the first one is the lowest in
                    // that order.
                    Iterator iterator = konfigDao.dao.findList("konfigparent_ref =?  AND typ =? ", "reihenfolge", args).iterator();
                    if (iterator.hasNext()) {
                        ObjectDB temp = (EasyplanKonfigDomainElement) iterator.next();
                        EasyplanThemenfeld th = new EasyplanThemenfeld(
                                domainElement.getExtId(),
                                konfigElement.getExtId(),
                                temp.getExtId(),
                                screening.getExtId(),
                                konfigElement.Bezeichnung,
                                konfigElement.Reihenfolge);
                        result.add(th);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Matches by ReferenceExternId when the reference has a positive ext id, and otherwise or on
     * no match falls back to ReferenceId. Among the matches, the last one with Freigegeben status
     * wins. If none has that status, the first match is returned. With no match at all the result
     * is null.
     */
    public final EasyplanDomainElement findReferenceElement(ObjectDB referenceElement, int type) {
        EasyplanDomainElement result = null;
        ArrayList<String> selArgs = new ArrayList<>();
        List list = new MyArrayList();
        if (referenceElement.getExtId() > 0) {
            selArgs.add("" + referenceElement.getExtId());
            selArgs.add("" + type);
            list = queryRaw("ReferenceExternId =?  AND Typ =? ", selArgs.toArray(new String[selArgs.size()]));
        }
        if (list.size() == 0) {
            selArgs.clear();
            selArgs.add("" + referenceElement.externalId);
            selArgs.add("" + type);
            list = queryRaw("ReferenceId =?  AND Typ =? ", selArgs.toArray(new String[selArgs.size()]));
        }
        if (list.size() > 0) {
            result = (EasyplanDomainElement) list.get(0);
            for (Object obj : list) {
                EasyplanDomainElement temp = (EasyplanDomainElement) obj;
                if (temp.Status == EasyplanDomainElement.STATUS_Freigegeben) {
                    result = temp;
                }
            }
        }
        return result;
    }

    public final boolean deleteElement(int elementId) {
        EasyplanDomainElement element = (EasyplanDomainElement) dao.findById(elementId);
        if (element != null) {
            // A soft delete: ModFlag 3 is written with update rather than the row being removed.
            element.ModFlag = 3;
            dao.update(element);
            // Elements that have already been synced also get an end record with ModFlag 2 and the
            // same ext id, stamped with the current time and the user's Handzeichen.
            if (!element.isNew()) {
                EasyplanBeendeDomainElement beende = new EasyplanBeendeDomainElement();
                beende.ModFlag = 2;
                beende.DateTime = new MyDateTime(MyDateTime.getCurrentDateTime());
                beende.UserName = AppServices.hashFilter.getHandzeichen();
                beende.setExtId(element.getExtId());
                AppServices.easyplanBeendeDomainElement.saveRecord(beende, true);
            }
            return true;
        }
        return false;
    }
}

/*
 * Builds filtered lists of file-storage folders from the local database. getFolders takes either
 * one folder by id or all root folders (parent_id null, sorted). It has loadFolderTree fill each
 * folder's ChildOrdner recursively with sorted children and a depth level. It then flattens the
 * tree depth-first through addMatchingFolders into a MyArrayList, keeping only folders that pass
 * the rights, size and extension checks. getFolderIds runs the same path with no size filter and
 * returns only the externalId values. The tree must be loaded before filtering, because
 * addMatchingFolders recurses into ChildOrdner.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class FileFolderRepository extends BaseDao {
    /**
     * Pseudo-folder with externalId 0, level 0 and a localized label, built once when the class
     * loads, so Global.appContext must already be set by then.
     */
    public static final DateiablageOrdner ALL_FOLDERS;

    static {
        DateiablageOrdner ordner = new DateiablageOrdner();
        ordner.externalId = (Integer) 0;
        ordner.Bezeichnung = Global.appContext.getString(R.string.dateiablage_ordner_alle_ordner);
        ordner.level = (Integer) 0;
        ALL_FOLDERS = ordner;
    }

    public static void addMatchingFolders(ArrayList ordnerList, MyArrayList result, long dateSize, String fileExtension) {
        // A dateSize of -1 means no upload size is given: then only isLevelRestricted decides, and
        // the size, extension and rights-level comparisons are skipped.
        boolean hasLevelRequiredFlag = (dateSize != -1);

        for(DateiablageOrdner ordner : (ArrayList<DateiablageOrdner>)ordnerList){
            if (hasLevelRequiredFlag) {
                // Rechte-Level des Ordners muss unter dem ermittelten Level liegen (-1 = kein Level)
                boolean levelAllowed = false;
                if (ordner != null) {
                    int rightsLevel = AppContext.fileStorageModule.getRightLevel(ordner, true);
                    // Example: a folder with RechteLevel 2 passes against a rights level of 3 but
                    // not against 2.
                    levelAllowed = rightsLevel != -1 && ordner.RechteLevel < rightsLevel;
                }
                // MaxSize 0 admits any size; otherwise MaxSize times 1000 must reach dateSize, so
                // MaxSize 5 admits up to 5000. An empty Dateiendung admits any extension, else it
                // must equal fileExtension exactly, case included.
                if(levelAllowed && (ordner.MaxSize == 0 || ordner.MaxSize * 1000 >= dateSize) && (TextUtils.isEmpty(ordner.Dateiendung) || ordner.Dateiendung.equals(fileExtension))) { //todo: move to only do once
                    boolean add;
                    if (dateSize != -1) {
                        int rightsLevel = AppContext.fileStorageModule.getRightLevel(ordner, true);
                        add = rightsLevel != -1 && ordner.RechteLevel < rightsLevel;
                    } else {
                        add = AppContext.fileStorageModule.isLevelRestricted(ordner);
                    }
                    if(add){
                        result.add( ordner);
                    }
                }
            } else if(AppContext.fileStorageModule.isLevelRestricted(ordner)){
                result.add(ordner);
            }

            // Descends into the children whether or not this folder was added, so a skipped parent
            // can still yield matching subfolders; ChildOrdner must have been set by
            // loadFolderTree first.
            addMatchingFolders(ordner.ChildOrdner, result, dateSize, fileExtension);
        }

    }

    /**
     * Passing -1 turns off the size, extension and rights-level checks, so only isLevelRestricted
     * filters; null collects ids from every root tree, otherwise from the given folder and its
     * descendants.
     */
    public final ArrayList getFolderIds(Integer parentFolderId) {
        MyArrayList<DateiablageOrdner> ordnerList;
        ArrayList<Integer> ordnerIds = new ArrayList<Integer>();
        if (parentFolderId != null)
            ordnerList = getFolders(parentFolderId, -1, null);
        else
            ordnerList = getFolders(null, -1, null);
        for (DateiablageOrdner o : ordnerList) {
            ordnerIds.add(o.externalId);
        }
        return ordnerIds;
    }

    public final MyArrayList getFolders(Integer parentOrdnerId, long dateSize, String fileExtension) {
        ArrayList<DateiablageOrdner> ordnerList;
        // If no folder comes back for parentOrdnerId, the root folders are used instead.
        DateiablageOrdner parentOrdner = (DateiablageOrdner) dao.findById(parentOrdnerId);
        ordnerList = new ArrayList<DateiablageOrdner>();
        if (parentOrdner != null)
            ordnerList.add(parentOrdner);
        else {
            ordnerList = queryRaw("parent_id IS NULL", new String[0]);
            if (!ordnerList.isEmpty()) {
                Collections.sort(ordnerList);
            }
        }
        Iterator<DateiablageOrdner> iter = ordnerList.iterator();
        while (iter.hasNext()) {
            DateiablageOrdner myOrdner = iter.next();
            loadFolderTree(0, myOrdner);
        }

        MyArrayList result = new MyArrayList();
        addMatchingFolders(ordnerList, result, dateSize, fileExtension);
        return result;
    }

    /**
     * Replaces ChildOrdner with a fresh query of direct children on each call, so a folder loaded
     * earlier is rebuilt, and numbers depth from hierarchieTiefe: roots get 0, their children 1,
     * and so on. Recursion goes as deep as the folder tree.
     */
    public final void loadFolderTree(int hierarchieTiefe, DateiablageOrdner ordner) {
        ordner.Bezeichnung = ordner.Bezeichnung;

        MyArrayList ordnerNeu = new MyArrayList();
        ordnerNeu.addAll(queryRaw("parent_id=?", new String[]{ordner.getExtId().toString()}));
        if (!ordnerNeu.isEmpty()) {
            Collections.sort(ordnerNeu);
        }
        ordner.ChildOrdner = ordnerNeu;
        ordner.level = hierarchieTiefe;
        for (DateiablageOrdner myOrdner : ordner.ChildOrdner) {
            loadFolderTree(hierarchieTiefe + 1, myOrdner);
        }
    }

    public FileFolderRepository(AbstractGenericDao dao) {
        super(dao);
    }
}

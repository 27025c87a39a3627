/*
 * Decides file-storage permissions and context-menu entries for Dateiablage documents and folders.
 * Static helpers build a document's context menu from device options and its sign state. They also
 * derive a folder's rights-group bitmask, which comes from the folder itself, from a parent folder
 * or from the target application, and turn each set bit into an action id from 3000 upward.
 * Instance methods compare those ids against the user's maximum rights from protokollFilter and
 * cache read levels per folder ExtId in rightsCache.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * rightsCache is not set by the constructor and must be assigned before getRightLevel is called
 * with forWrite false.
 */
public final class DateiablagePermissions extends ObjectPermissionChecker {
    public SparseIntArray rightsCache;

    public DateiablagePermissions(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    /**
     * Both the file storage module flag and the DateiablageMail device option must be on, and the
     * option counts as false when unset.
     */
    public static boolean canSendMail() {
        return AppContext.fileStorageModule.isFlagSet() && AppServices.katalogFilter.isOptionEnabled(DeviceConfig.DateiablageMail, false);
    }

    /**
     * Items are added in a fixed order: download, sign entries, send, then edit. The edit item is
     * always added once the document and its ExtId are non-null.
     */
    public static void addContextMenuItems(Dateiablage dateiablage, ContextMenuBuilder contextMenuBuilder) {
        if (dateiablage == null || dateiablage.getExtId() == null) {
            return;
        }
        AppServices.textSearchTwelfth.getClass();
        if (MobileEntityDao.hasDateiablageWithoutHash(dateiablage.getExtId())) {
            contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_download, R.string.klient_dateiablage_download, R.id.icon_dateiablage_download);
        }
        // Signing needs the signature-PDF option, a PDF file, no Schulungsmodus and a document not
        // yet marked IsUnterschrieben; otherwise no sign entry appears.
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.UnterschriftenPDF, false) && dateiablage.isFilePDFDocument()) {
            AppContext.mobileDevicesModule.getClass();
            if (!PflegeConfigHelper.isSchulungsmodus() && !dateiablage.IsUnterschrieben) {
                // A stored sign access for the document offers continue and cancel instead of a fresh sign
                // entry.
                if (AppServices.signoAccessDao.findSignoAccess(dateiablage.getExtId()) != null) {
                    contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_sign_continue, R.string.klient_dateiablage_sign_continue, R.id.icon_signed);
                    contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_sign_cancel, R.string.klient_dateiablage_sign_cancel, R.id.icon_durchstreichen);
                } else {
                    contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_sign, R.string.klient_dateiablage_sign, R.id.icon_signed);
                }
            }
        }
        if (canSendMail()) {
            contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_send, R.string.klient_dateiablage_send, R.id.icon_mail);
        }
        contextMenuBuilder.addItemWithIcon(R.id.klient_dateiablage_context_menu_edit, R.string.klient_context_menu_bearbeiten, R.id.icon_sis_menu_edit);
    }

    /**
     * Returns the folder's own RechteGruppen when it is nonzero, and otherwise recurses through
     * ParentId until a folder with groups is found. A null folder, or a parent id that the lookup
     * does not resolve to a folder, yields 0.
     */
    public static int getRightsGroupMask(DateiablageOrdner dateiablageOrdner) {
        int i;
        if (dateiablageOrdner == null) {
            return 0;
        }
        if (dateiablageOrdner.RechteGruppen.intValue() != 0) {
            return dateiablageOrdner.RechteGruppen.intValue();
        }
        Integer parentId = dateiablageOrdner.ParentId;
        if (parentId != null) {
            return getRightsGroupMask((DateiablageOrdner) AppServices.dateiFilter.dao.findById(parentId));
        }
        // without own groups or parent, fall back to the group of the target application
        int zielAnwendung = dateiablageOrdner.ZielAnwendung;
        // ZielAnwendung 0, 1 and 2 map to bits 0, 1 and 2: for example, 2 gives i = 3 and a mask
        // of 1 << 2 = 4. Any other value yields 0.
        if (zielAnwendung == 0 || zielAnwendung == 1 || zielAnwendung == 2) {
            if (zielAnwendung == 0) {
                i = 1;
            } else {
                i = 2;
                if (zielAnwendung != 1) {
                    i = zielAnwendung != 2 ? -1 : 3;
                }
            }
            return 1 << (i - 1);
        }
        return 0;
    }

    /**
     * Bit i of the mask becomes id 3000 + i, so a mask of 5 gives [3000, 3002] and a mask of 0
     * gives an empty list.
     */
    public static ArrayList getRightsGroupIds(DateiablageOrdner dateiablageOrdner) {
        ArrayList arrayList = new ArrayList();
        int rightsGroupMask = getRightsGroupMask(dateiablageOrdner);
        for (int i = 0; i < 32; i++) {
            if (((1 << i) & rightsGroupMask) != 0) {
                arrayList.add(Integer.valueOf(i + 3000));
            }
        }
        return arrayList;
    }

    @Override
    public final boolean canCreate() {
        if (!canView()) {
            return false;
        }
        // Creation is allowed when the inherited canView check passes and any of the 32
        // consecutive actions starting at DateiablageNG's id grants Read above 0.
        for (int i = 0; i < 32; i++) {
            if (AppServices.protokollFilter.getMaxRightsForAction(BenutzerRecht.ActionEnum.DateiablageNG.getId() + i).Read > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canDelete() {
        if (!canView()) {
            return false;
        }
        // Same scan as canCreate, but on Write: a single action with Write above 0 is enough.
        for (int i = 0; i < 32; i++) {
            if (AppServices.protokollFilter.getMaxRightsForAction(BenutzerRecht.ActionEnum.DateiablageNG.getId() + i).Write > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the folder's RechteLevel is below the user's read level for its groups, e.g.
     * RechteLevel 1 against read level 2. A null folder, or one with no groups (level -1), is
     * never restricted.
     */
    public final boolean isLevelRestricted(DateiablageOrdner dateiablageOrdner) {
        int rightLevel;
        if (dateiablageOrdner != null && (rightLevel = getRightLevel(dateiablageOrdner, false)) != -1) {
            return dateiablageOrdner.RechteLevel.intValue() < rightLevel;
        }
        return false;
    }

    /**
     * forWrite true returns the highest Write over the folder's groups without caching. forWrite false returns
     * the highest Read, cached by ExtId, which must then be non-null. -1 means no groups.
     */
    public final int getRightLevel(DateiablageOrdner dateiablageOrdner, boolean forWrite) {
        // Starting at -1 means an empty group list returns -1.
        int i = -1;
        if (forWrite) {
            Iterator it = getRightsGroupIds(dateiablageOrdner).iterator();
            while (it.hasNext()) {
                i = Math.max(i, AppServices.protokollFilter.getMaxRightsForAction(((Integer) it.next()).intValue()).Write);
            }
            return i;
        }
        // A result of -1 counts as a cache miss, so a folder whose computed level is also -1 is
        // recalculated on every call.
        int readLevel = this.rightsCache.get(dateiablageOrdner.getExtId().intValue(), -1);
        if (readLevel == -1) {
            Iterator it2 = getRightsGroupIds(dateiablageOrdner).iterator();
            while (it2.hasNext()) {
                readLevel = Math.max(readLevel, AppServices.protokollFilter.getMaxRightsForAction(((Integer) it2.next()).intValue()).Read);
            }
            this.rightsCache.append(dateiablageOrdner.getExtId(), readLevel);
        }
        return readLevel;
    }
}

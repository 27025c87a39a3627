/*
 * Models one entry in a client's detail screen: its type, an optional data id, a value code and
 * whether it can be edited. getDisplayText derives the shown text from type, dataId and valueCode,
 * and updateReadOnly recomputes readOnly from the permission module or setting that matches the
 * type. Both constructors set their fields first and then call updateReadOnly, so readOnly
 * reflects permissions at creation time. Calling updateReadOnly again refreshes it.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

/**
 * Ein Bereich im Klientendetail
 */
public final class KlientEntryItem {

    /**
     * Typ des Bereichs
     */
    public KlientEintragTyp type = KlientEintragTyp.Klient;

    /**
     * When null or 0, getDisplayText derives its text from valueCode instead of using the type
     * label.
     */
    public Integer dataId = null;

    /**
     * Its meaning depends on type: a VerordnungArt value for Verordnung, an assessment id for the
     * assessment-like types, a KlientNeuanlageAktion code for Aktion, and negative markers such as
     * -10 or -30 for Kontakt and Bankverbindung.
     */
    public Integer valueCode = null;

    /**
     * Written by updateReadOnly; types without a branch there keep their current value, which is
     * false for a new item.
     */
    public boolean readOnly = false;
    public boolean visible = true;

    public final String getDisplayText() {
        String wert = type.label;

        // Only items without a data id get a derived text. For example, a Kontakt item with dataId
        // 0 and valueCode -20 returns the assign menu string, while the same item with dataId 7
        // returns type.label.
        if(dataId == null || dataId == 0) {
            if (type == KlientEintragTyp.Verordnung) {
                return VerordnungArt.getByValue(valueCode).toString();
            }
            if (type == KlientEintragTyp.Infosammlung || type == KlientEintragTyp.Biographie || type == KlientEintragTyp.Formular || type == KlientEintragTyp.Assessment) {
                // Assessment-like types show the assessment found by valueCode and fall back to
                // the type label when no assessment is found.
                BaseDao dao = AppServices.assessmentListFilter;
                Assessment ass = (Assessment) dao.dao.findById(valueCode);
                if (ass != null) {
                    return ass.toString();
                }
            }
            else if (type == KlientEintragTyp.Kontakt) {
                // Kontakt and Bankverbindung codes other than these markers, or a null valueCode,
                // fall through to the type label.
                if (valueCode != null && valueCode == -10) {
                    return Global.appContext.getString(R.string.menu_item_add);
                }
                else if (valueCode != null && valueCode == -20) {
                    return Global.appContext.getString(R.string.menu_item_assign);
                }
            } else if (type == KlientEintragTyp.Bankverbindung) {
                if (valueCode != null && valueCode == -30) {
                    return Global.appContext.getString(R.string.klient_bankverbindung_1);
                }
                else if (valueCode != null && valueCode == -40) {
                    return Global.appContext.getString(R.string.klient_bankverbindung_2);
                }
            }
        }

        return wert;
    }

    /**
     * Prüft, obe die Rechte für das Schreiben gesetzt wurden
     */
    public final void updateReadOnly() {
        if (type == KlientEintragTyp.Kontakt) {
            readOnly = ! AppContext.contactAssignmentModule.canView();
        } else if (type == KlientEintragTyp.Verordnung) {

            // A null valueCode is treated as Auftrag.
            VerordnungArt artEnum = VerordnungArt.Auftrag;
            if(valueCode != null) {
                artEnum = VerordnungArt.getByValue(valueCode);
            }

            if (artEnum == VerordnungArt.Verordnung) {
                // Prescriptions also need at least one entry in the prescription kind table, so an
                // empty table keeps the item read-only even with view rights.
                readOnly = ! (AppContext.prescriptionModule.canView() && DaoHolderMain.globalInitVerordnungsArtDao.findAll().size() > 0);
            }
            else if (artEnum == VerordnungArt.PeriodischeLeistung) {
                // PeriodischeLeistung also needs periodic entries (hasActiveGroupPrescription),
                // unlike the other kinds.
                readOnly = ! AppContext.prescriptionModule.hasActiveGroupPrescription();
            } else if (artEnum == VerordnungArt.Angebot) {
                readOnly = ! AppContext.prescriptionModule.canView();
            } else { // Auftrag
                readOnly = ! AppContext.prescriptionModule.canView();
            }
        } else if (type == KlientEintragTyp.Kostentraeger) {
            readOnly = ! AppContext.institutionModule.canView();
        } else if (type == KlientEintragTyp.Bemerkung) {
            readOnly = ! AppContext.remarksModule.canView();
        } else if (type == KlientEintragTyp.Infosammlung || type == KlientEintragTyp.Biographie || type == KlientEintragTyp.Formular || type == KlientEintragTyp.Assessment) {
            // Assessment-like types need the write right for their edit action, and even with it
            // they stay read-only when no assessment exists for valueCode.
            AssessmentRole recht = type.getBenutzerRecht();
            AccessRights checker = AppServices.protokollFilter;

            readOnly = ! checker.canWrite(recht.getEditAction());
            if( readOnly == false) { // jetzt noch die Zuordnung prüfen
                Assessment ass = (Assessment) AppServices.assessmentListFilter.dao.findById(valueCode);
                if (ass == null) {
                    readOnly = true;
                }
            }
        }
        else if (type == KlientEintragTyp.Merkmal) {
            readOnly = ! AppContext.clientTraitsModule.canView();
        }
        else if (type == KlientEintragTyp.Diagnosen) {
            readOnly = ! AppContext.diagnosesModule.canView();
        } else if (type == KlientEintragTyp.HNRDevice) {
            readOnly = ! AppContext.emergencyCallModule.canView();
        } else if (type == KlientEintragTyp.SIS) {
            readOnly = ! AppContext.sisSurveyModule.canView();
        } else if (type == KlientEintragTyp.SchluesselDepot) {
            readOnly = ! AppContext.keyManagementModule.canView();
        } else if (type == KlientEintragTyp.Bankverbindung) {
            // nur editierbar wenn mindestens eine gesetzt ist
            readOnly = ! (AppServices.booleanTwentieth.isBankAccountFieldActive(1) || AppServices.booleanTwentieth.isBankAccountFieldActive(2));
        } else if (type == KlientEintragTyp.Aktion) {
            KlientNeuanlageAktion aktion =  KlientNeuanlageAktion.fromCode(valueCode);
            // Starts read-only, so any action other than SendDokument or ScanDokument, including
            // an unknown code, stays read-only.
            this.readOnly = true;

            if( aktion == KlientNeuanlageAktion.SendDokument) {
                this.readOnly = ! AppContext.fileStorageModule.canSendMail();
            } else if( aktion == KlientNeuanlageAktion.ScanDokument) {
                this.readOnly = ! AppContext.fileStorageModule.canView();
            }
        }
    }

    /**
     * Erzeugt einen Bereich und prüft danach die Schreibrechte
     */
    public KlientEntryItem(KlientEintragTyp itemType, int dataId) {
        type = itemType;
        this.dataId = dataId;

        updateReadOnly();
    }

    /**
     * Builds an item from a device configuration row, where Num1 is the type code and Str1 is the
     * value code. An empty Str1 leaves valueCode null. dataId stays null here, so getDisplayText
     * always takes its no-data-id branch.
     */
    public KlientEntryItem(DeviceConfig deviceConfig) {
        int id = deviceConfig.Num2;
        type = KlientEintragTyp.fromCode(deviceConfig.Num1);
        if( !TextUtils.isEmpty(deviceConfig.Str1)) {
            valueCode = AppHelper.parseIntOr(0, deviceConfig.Str1);
        }

        updateReadOnly();
    }
}

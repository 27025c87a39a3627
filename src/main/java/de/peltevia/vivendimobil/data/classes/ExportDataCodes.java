/*
 * Turns the error code that came back for an export entry into a localized message, choosing the
 * code table by sync type. Only four sync types have tables. Any other type, a null code, or a
 * code not in the table gives an empty string.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import de.peltevia.vivendimobil5.R;

import unnamed.SyncType;

public class ExportDataCodes {

    /**
     * The context is used only to resolve string resources, and only when a code matches.
     */
    public static String getErrorString(SyncType type, Integer errorCode, final Context context)
    {
        if (errorCode == null)
            return "";

        // Medication order actions use codes 1 to 4.
        if (type == SyncType.MedikamentVerordnungenAktion)
        {
            switch (errorCode)
            {
                case 1:
                    return context.getString(R.string.export_data_medikament_freigegeben);
                case 2:
                    return context.getString(R.string.export_data_medikament_keine_aktion);
                case 3:
                    return context.getString(R.string.export_data_medikament_kein_verlauf);
                case 4:
                    return context.getString(R.string.export_data_medikament_kein_einnahmeplan);
                default:
                    return "";
            }
        }
        else if (type == SyncType.EasyplanFreigabe)
        {

            // Approval of a plan uses 1 for approved and -2 for still in progress; the same number
            // can mean something else under another type, since code 1 under Easyplan means not
            // found.
            final int easyplanFreigegeben = 1;
            final int easyplanInBearbeitung = -2;

            switch (errorCode)
            {
                case easyplanFreigegeben:
                    return context.getString(R.string.export_data_easyplan_freigegeben);
                case easyplanInBearbeitung:
                    return context.getString(R.string.export_data_easyplan_bearbeitung);
                default:
                    return "";
            }
        }
        else if (type == SyncType.Wunddaten)
        {
            // Wound data is the only table that also uses code 0.
            switch (errorCode)
            {
                case 0: return context.getString(R.string.export_data_wunddaten_keine_wunde_uebergeben);
                case 1: return context.getString(R.string.export_data_wunddaten_nicht_gefunden);
                case 2: return context.getString(R.string.export_data_wunddaten_kein_eintrag_uebergeben);
                case 3: return context.getString(R.string.export_data_wunddaten_keine_beschreibung);
                case 4: return context.getString(R.string.export_data_wunddaten_keine_mehrfachauswahl);
                case 5: return context.getString(R.string.export_data_wunddaten_keine_koerperstelle);
                case 6: return context.getString(R.string.export_data_wunddaten_keine_beschreibung_uebergeben);
                case 7: return context.getString(R.string.export_data_wunddaten_kein_eintrag_gefunden);
                default: return "";
            }
        }
        else if (type == SyncType.Easyplan)
        {
            // Codes 1 to 4 describe the plan's state on the receiving side: not found, cancelled,
            // completed or re-planned.
            final int easyplanNichtGefunden = 1;
            final int easyplanAbgebrochen = 2;
            final int easyplanAbgeschlossen = 3;
            final int easyplanNeuGeplant = 4;

            switch (errorCode)
            {
                case easyplanNichtGefunden:
                    return context.getString(R.string.export_data_easyplan_nicht_gefunden);
                case easyplanAbgebrochen:
                    return context.getString(R.string.export_data_easyplan_abgebrochen);
                case easyplanAbgeschlossen:
                    return context.getString(R.string.export_data_easyplan_abgeschlossen);
                case easyplanNeuGeplant:
                    return context.getString(R.string.export_data_easyplan_neugeplant);
                default:
                    return "";
            }
        }

        // Reached for every sync type that has no table of its own.
        return "";
    }
}

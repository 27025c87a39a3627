/*
 * Builds one report request for the sync API and returns the pending call as an Observable.
 * createObservable maps the client or offer id to its server id, fills the single
 * PostGenericReport held by the job with a parameter set chosen by reportType, and posts it to the
 * action path that createMetadata picks. createResult supplies the callback for the answer, and
 * sourceKey is read only for Angebot reports.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReportParameter;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.PostGenericReport;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class ReportJob extends SyncResult {

    /**
     * Created once per job, so each call of createObservable appends another set of parameters to
     * the same Parameters list.
     */
    public final PostGenericReport postReport = new PostGenericReport();
    public final ReportTyp reportType;
    public final String sourceKey;
    public final Integer id;
    /**
     * Filled by createObservable before any parameters are built and read by every branch as the
     * server-side index.
     */
    public Integer resolvedId;

    public ReportJob(Integer id, ReportTyp reportType, String sourceKey) {
        this.reportType = reportType;
        this.sourceKey = sourceKey;
        this.id = id;
    }

    @Override
    public SyncImportHandler createResult() {
        return new SyncResultCallback(this, 1);
    }

    @Override
    public SyncType createMetadata() {
        // Angebot reports post to the AngebotReport action, every other type to the generic Report
        // action; createObservable uses this path for the post.
        if(reportType == ReportTyp.Angebot) return SyncType.AngebotReport;
        else return SyncType.Report;
    }

    @Override
    public Observable createObservable() {
        // Every type but Angebot reports on a client, and a client without a server id has none.
        if (reportType != ReportTyp.Angebot) {
            // Every non-Angebot branch below reads resolvedId, so a failed lookup ends here with
            // an error Observable instead of building a request.
            resolvedId = AppServices.contactFilter.toExtIdOrNull(id);
            if (resolvedId == null) {
                return Observable.error(new IllegalStateException("No server id for client " + id));
            }
        }
        // Java matches case Angebot even though it follows default, and every branch returns, so
        // none falls through into the next.
        switch (reportType) {
            case StelllisteReportNG:
                postReport.Report = reportType.getId();
                // The range runs from now to six days later, seven days in all, sent alongside the
                // seven ZeitraeumeList entries 0 to 6.
                MyDateTime datum = MyDateTime.getCurrentDateTime();
                MyDateTime bis = new MyDateTime(datum);
                bis.addDays(6);
                postReport.Parameters.add(new ReportParameter("AbTag", datum));
                postReport.Parameters.add(new ReportParameter("BisTag", bis));
                // Here the configured ExportBereiche number goes in as a single int, while the PD
                // branch wraps the same value in an array.
                postReport.Parameters.add(new ReportParameter("MandantenIndizes", AppServices.deviceSettings.getNum1(DeviceConfig.ExportBereiche, 0)));
                postReport.Parameters.add(new ReportParameter("KlientenIndex", (int) resolvedId));
                MiscUtilHelpers.addReportParameter(0, "bCheckBox1", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bMitBedarfsmedikation", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bSelbststaendigeVerabreichungAnzeigen", postReport.Parameters);
                postReport.Parameters.add(new ReportParameter("ZeitraeumeList", new int[]{0, 1, 2, 3, 4, 5, 6}));
                return ApiClientFactory.getSyncApi().postReport(createMetadata().actionPath, postReport);
            case StelllisteReportPD:
                postReport.Report = reportType.getId();
                datum = MyDateTime.getCurrentDateTime();
                bis = new MyDateTime(datum);
                bis.addDays(6);

                // Every record from globalInitMedikamentDareichnungDao contributes its ext id in
                // findAll order, so an empty table sends DarFormen as an empty array.
                ArrayList<GlobalInit> globalInits = DaoHolderMain.globalInitMedikamentDareichnungDao.findAll();
                int[] formen = new int[globalInits.size()];
                for (int i = 0; i < globalInits.size(); i++) {
                    formen[i] = globalInits.get(i).getExtId();
                }

                // The current user's Handzeichen is read before any parameters are added and later
                // sent as Protokoll_Username.
                String username = AppServices.hashFilter.getCurrentBenutzer().Handzeichen;

                postReport.Parameters.add(new ReportParameter("AbTag", datum));
                postReport.Parameters.add(new ReportParameter("BisTag", bis));
                postReport.Parameters.add(new ReportParameter("BereichIndizes", new int[]{AppServices.deviceSettings.getNum1(DeviceConfig.ExportBereiche, 0)}));
                // The flag and option parameters below go through
                // MiscUtilHelpers.addReportParameter with their listed values in this fixed order.
                MiscUtilHelpers.addReportParameter(-1, "MediZeitpunkt", postReport.Parameters);

                postReport.Parameters.add(new ReportParameter("PflegeBedIndizes", new int[]{resolvedId}));
                MiscUtilHelpers.addReportParameter(1, "bCheckBox0", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox1", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox2", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox3", postReport.Parameters);

                MiscUtilHelpers.addReportParameter(1, "bCheckBox4", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "bCheckBox5", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "bCheckBox6", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox7", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox8", postReport.Parameters);

                MiscUtilHelpers.addReportParameter(1, "bCheckBox9", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox10", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "bCheckBox11", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "bCheckBox12", postReport.Parameters);

                MiscUtilHelpers.addReportParameter(1, "InFarbe", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "RadioWarnung", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "SortierenBewZim2", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "SchnellauswahlStelliste", postReport.Parameters);

                postReport.Parameters.add(new ReportParameter("DarFormen", formen));
                MiscUtilHelpers.addReportParameter(0, "Freitext", postReport.Parameters);
                postReport.Parameters.add(new ReportParameter("Protokoll_Username", username));
                postReport.Parameters.add(new ReportParameter("MediZeitpunkte", new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
                return ApiClientFactory.getSyncApi().postReport(createMetadata().actionPath, postReport);
            default:
                // Used for every report type without its own case, including MassnahmenReportNg.
                Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
                datum = MyDateTime.getCurrentDateTime();
                bis = new MyDateTime(datum);
                // von starts fourteen days before now and is then passed through
                // MyDateTime.getWochenBeginn; bis is the current moment.
                MyDateTime von = new MyDateTime(datum);
                von.addDays(-14);
                von = MyDateTime.getWochenBeginn(von);

                postReport.Report = reportType.getId();
                // MassnahmenReportNg sends only a Stichtag of now; all other types here send the
                // range from von to bis instead.
                if(!reportType.equals(ReportTyp.MassnahmenReportNg)) {
                    postReport.Parameters.add(new ReportParameter("AbTagAkt", von));
                    postReport.Parameters.add(new ReportParameter("BisTag", bis));
                } else {
                    postReport.Parameters.add(new ReportParameter("Stichtag", datum));
                }
                // resolvedId is unboxed into a one-element array, the same way as PflegeBedIndizes
                // in the PD branch.
                postReport.Parameters.add(new ReportParameter("PflegeBedIndizes", new int[]{resolvedId}));
                postReport.Parameters.add(new ReportParameter("TagesablaufAusgabeoptionList", new Object[]{104, 101, 100, 103}));
                MiscUtilHelpers.addReportParameter(-1, "PlanFeldKat", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(-2, "EasyplanDomaen", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(1, "InhCombo1", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(-1, "InhCombo2", postReport.Parameters);
                MiscUtilHelpers.addReportParameter(0, "BesonderesImTagesplan", postReport.Parameters);
                postReport.Parameters.add(new ReportParameter("Protokoll_Username", benutzer.Handzeichen));
                postReport.Parameters.add(new ReportParameter("MassnahmenplanQuellenList", new int[]{1, 2, 3, 4, 5}));
                return ApiClientFactory.getSyncApi().postReport(createMetadata().actionPath, postReport);
            case Angebot:
                // Angebot ids are mapped through jkFilterMain instead of contactFilter, and the
                // result is stored in resolvedId.
                resolvedId = AppServices.jkFilterMain.toExtIdOrNull(id);
                ObjectDB benutzerDB = AppServices.hashFilter.getCurrentBenutzer();
                // sourceKey must hold a Base64 form of a TimeRangeWithItems; any other
                // deserialized type makes the cast throw.
                TimeRangeWithItems timeRange = (TimeRangeWithItems) TextFormatUtils.deserializeFromBase64(sourceKey);
                postReport.Report = reportType.getId();
                postReport.Parameters.add(new ReportParameter("AngebotId", (int) resolvedId));
                postReport.Parameters.add(new ReportParameter("AbDatum", timeRange.AbDatum));
                postReport.Parameters.add(new ReportParameter("BisDatum", timeRange.BisDatum));
                postReport.Parameters.add(new ReportParameter("Pflegegrad", timeRange.count));

                // ZusatzVerordnungIds is left out entirely when the range has no items; otherwise
                // each item id is mapped to its server id through jkFilterMain, keeping item
                // order.
                if(timeRange.items.size() > 0) {
                    int[] values = new int[timeRange.items.size()];
                    for (int i = 0; i < timeRange.items.size(); i++) {
                        Integer itemId = (Integer) timeRange.items.get(i);
                        values[i] = AppServices.jkFilterMain.toExtIdOrNull(itemId);
                    }
                    postReport.Parameters.add(new ReportParameter("ZusatzVerordnungIds", values));
                }
                // The user's ext id is sent here, where the other branches send the Handzeichen.
                postReport.Parameters.add(new ReportParameter("UserId", benutzerDB.getExtId()));

                return ApiClientFactory.getSyncApi().postReport(createMetadata().actionPath, postReport);
        }
    }
}

/*
 * Models a document in the file store together with its metadata. The Base64 text in Inhalt and
 * the decoded bytes in File are kept in step by calculateBinary and applyChunkedBlob. The target
 * pairs ZielTabelle/ZielIndex link the document to records, filled from a document type or a
 * scanned QR text. Static helpers turn a generated report into an entry, build the file-picker
 * intent, and write bytes into the documents folder to open them in a viewer.
 */
package de.peltevia.vivendimobil.data.classes;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.commons.io.FileUtils;

import unnamed.AppHelpers;
import unnamed.AppFileUtils;
import unnamed.FilterDefaults;
import unnamed.Failure;
import unnamed.IncompleteDataError;
import unnamed.UngueltigeZahl;
import unnamed.KlientBezugMissingReason;
import unnamed.PathAndStringHelpers;
import unnamed.Success;
import unnamed.ValueProvider;

public class Dateiablage extends ObjectDB {

    public static final int MAX_ALLOWED_FILE_SIZE_MB = 15;

    /**
     * The JSON key differs from the field name: it is read and written as "Dateiname".
     */
    @SerializedName("Dateiname")
    public String DateiName = "";
    @SerializedName("Dateidatum")
    public MyDateTime DateiDatum = null;
    public MyDateTime Systemzeit = null;
    public String DateiPruefSumme = "";
    public String Inhalt = "";
    public String ZielBeschreibung = "";
    public boolean IsUnterschrieben = false;
    /**
     * Mapped to the JSON key "DokumentTypId".
     */
    @SerializedName("DokumentTypId")
    public Integer DateiablageOrdnerId = null;
    public Integer ZielIndex1 = null;
    public Integer ZielIndex2 = null;
    public Integer ZielIndex3 = null;
    /**
     * Each target table starts as the invalid reference, meaning no link; its matching ZielIndex
     * gives the record number.
     */
    public Integer ZielTabelle1 = Bezugsart.UNGUELTIG.Id;
    public Integer ZielTabelle2 = Bezugsart.UNGUELTIG.Id;
    public Integer ZielTabelle3 = Bezugsart.UNGUELTIG.Id;
    public String ErstelltVon = "";

    public MyDateTime Sperrdatum = null;
    public Integer VorlageId = null;

    /**
     * Carries the JSON key "WeitereMetadaten".
     */
    @SerializedName("WeitereMetadaten")
    public String TempInhalt = "";
    @Expose(serialize = false, deserialize = false)
    public byte[] File = null;

    public MyDateTime GeaendertDatum;
    public String GeaendertVon = "";

    public DateiablageSupportedFileType FileTypeInfo;

    /**
     * Every new entry gets the current time as Systemzeit, which compareTo and toString use.
     */
    public Dateiablage() {
        super();
        Systemzeit = MyDateTime.getCurrentDateTime();
    }

    /**
     * Deletes every file directly in the documents folder, where showDocument writes its copies. A
     * file that cannot be deleted is only logged, and the loop goes on.
     */
    public static void clearCachedFiles() {
        final File folder = new File(AppHelpers.getDocumentsPath());
        if (folder.exists()) {
            for (File file : folder.listFiles()) {
                if (!file.delete())
                    AppHelpers.logWarningTrace("Cached file could not be deleted: " + file.getName());
            }
        }
    }

    /**
     * Konvertiert ein Report in ein Dateiablage Objekt
     *
     * @param report      Report Datei
     * @param verordnung  Verordnung für den Dateinamen
     * @return Dateiablage Objekt
     */
    public static Dateiablage convertReportToDateiablage(ReportDatei report, Verordnung verordnung) {
        // The checksum, Base64 text and raw bytes all come from the same report bytes, so Inhalt
        // and File agree from the start.
        Dateiablage dateiablage = new Dateiablage();
        dateiablage.ModFlag = 2;
        dateiablage.ErstelltVon = AppServices.hashFilter.getHandzeichen();
        dateiablage.DateiName = setDateiname(verordnung);
        dateiablage.File = report.DateiInhalt;
        dateiablage.Inhalt = Base64.encodeToString(report.DateiInhalt, Base64.DEFAULT);
        dateiablage.DateiPruefSumme = AppFileUtils.md5Hex(report.DateiInhalt);
        dateiablage.DateiDatum = MyDateTime.getCurrentDateTime();

        // The file type is looked up from the generated ".pdf" name; if no supported type matches,
        // FileTypeInfo stays null.
        DateiablageSupportedFileType fileType = DateiablageSupportedFileType.getSupportedFileTypeByFilename(dateiablage.DateiName);
        if (fileType != null)
            dateiablage.FileTypeInfo = fileType;

        return dateiablage;
    }

    /**
     * Intent zur Dateiauswahl, beschränkt auf die unterstützten MIME-Typen.
     * @return Intent für dateiauswahl
     */
    public static Intent getConfiguredIntent() {
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type is narrowed by EXTRA_MIME_TYPES below, and CATEGORY_OPENABLE limits
        // the picker to content that can be opened as a stream.
        chooseFile.setType("*/*");
        String[] mimeTypes = DateiablageSupportedFileType.getSupportedMimeTypes();
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return chooseFile;
    }

    /**
     * Builds the name from the order type's text, the order's external id, today's date as
     * ddMMyyyy without separators, and ".pdf", joined by underscores.
     */
    private static String setDateiname(Verordnung verordnung) {
        String verordnungsart = VerordnungArt.getByValue(verordnung.VerordnungsArt).toString();
        String datetimeNow = MyDateTime.getCurrentDateTime().toFormat(new SimpleDateFormat("ddMMyyyy"));
        return PathAndStringHelpers.newBuilderStrings(verordnungsart, "_")
                .append(verordnung.getExtId())
                .append("_")
                .append(datetimeNow)
                .append(".pdf")
                .toString();
    }

    /**
     * Öffnet ein Dokument in passender Anwendung zum Betrachten.<br/>
     * Hierfür wird die Datei im Documents Ordner abgelegt.
     * @param byteFileContent Binärdaten des Dokuments
     * @param filename Name der Datei
     * @param activity Activity zum Anzeigen vom Dialog
     * @param dialogMessageRes Warteinformation
     * @param isInterruptable Abbrechbarkeit
     */
    public static void showDocument(byte[] byteFileContent, String filename, final Activity activity, final Integer dialogMessageRes, final boolean isInterruptable) {
        // Any IOException, including the path check below, is only printed; nothing is opened
        // then, and the caller gets no signal.
        try {
            String localFileName = AppHelpers.getDocumentsPath() + filename;
            // Refuses names that resolve outside the documents folder, such as "../x.pdf", before
            // anything is written.
            if (!isInsideFolder(new File(AppHelpers.getDocumentsPath()), new File(localFileName)))
                throw new IOException("File name is outside the documents folder: " + filename);
            FileUtils.writeByteArrayToFile(new File(localFileName), byteFileContent);
            AppFileUtils.openFileWithViewer(activity, new File(localFileName), 6645, dialogMessageRes, isInterruptable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and links. The separator is added to the base
     * so that a sibling such as "/docs2/a" does not pass for base "/docs", and the folder itself
     * does not count as inside.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String basePath = folder.getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        String prefix = basePath.endsWith(java.io.File.separator) ? basePath : basePath + java.io.File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Shortcut with no wait message and an interruptible dialog.
     */
    public static void showDocument(byte[] byteFileContent, String filename, final Activity activity) {
        showDocument(byteFileContent, filename, activity, null, true);
    }

    /**
     * Decodes Base64 text to bytes and defers to the byte overload.
     */
    public static void showDocument(String fileContent, String filename, final Activity activity, final Integer dialogMessageRes, final boolean isInterruptable) {
        byte[] binary = Base64.decode(fileContent, Base64.DEFAULT);
        showDocument(binary, filename, activity, dialogMessageRes, isInterruptable);
    }

    /**
     * Reconstruct byte array from chunkedFile
     *
     * @param chunkedFile file content split into chunks
     */
    public void applyChunkedBlob(List<byte[]> chunkedFile) {
        // An empty list leaves File and Inhalt unchanged.
        if (chunkedFile.size() == 0)
            return;

        ByteArrayOutputStream chunkStream = new ByteArrayOutputStream();
        byte[] byBuffer = null;

        // Chunks are appended in list order, and byBuffer is refreshed after each one, so after
        // the loop it holds them all; chunks [1,2] and [3] give {1,2,3}.
        for (byte[] buffer : chunkedFile) {
            try {
                chunkStream.write(buffer);
                byBuffer = chunkStream.toByteArray();
            } catch (IOException e) {
                //not throw during operation
            }
        }
        // Inhalt is re-encoded from the rebuilt bytes to keep both forms the same.
        File = byBuffer; // This is the complete file finally
        Inhalt = Base64.encodeToString(File, Base64.DEFAULT);
    }

    /**
     * Copies the three target tables defined for the given document type; the ZielIndex values are
     * not touched.
     */
    public void applyDokumentArt(int parameDokumentArt) {
        KlientDokumentArt klientDokumentArt = KlientDokumentArt.getById(parameDokumentArt);
        ZielTabelle1 = klientDokumentArt.Bezugsart1.Id;
        ZielTabelle2 = klientDokumentArt.Bezugsart2.Id;
        ZielTabelle3 = klientDokumentArt.Bezugsart3.Id;
    }

    /**
     * Rebuilds File from Inhalt; an empty Inhalt leaves File as it is. It reads Inhalt, so it
     * cannot rebuild the bytes once prepareForExport has moved the content away.
     */
    public void calculateBinary() {
        if(!Inhalt.isEmpty()) File = Base64.decode(Inhalt, Base64.DEFAULT);
    }

    /**
     * Orders by Systemzeit, earlier first: when the other entry's time is later, this one sorts
     * before it. Equal times, or a null time on either side, give 0.
     */
    @Override
    public int compareTo(ObjectDB object) {
        Dateiablage dummyObject = (Dateiablage) object;

        if (this.Systemzeit != null
                && dummyObject.Systemzeit != null) {
            if (dummyObject.Systemzeit.afterTime(this.Systemzeit))
                return -1;
            else if (dummyObject.Systemzeit.beforeTime(this.Systemzeit))
                return 1;
        }

        return 0;
    }

    /**
     * Requires the same type, equal base-class fields and equal Base64 content; the other metadata
     * fields are not compared here.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dateiablage
                && super.equals(obj)
                && isFieldEqual(Inhalt, ((Dateiablage) obj).Inhalt);
    }

    /**
     * Inserts text before the last extension. With plain concatenation, "a.b.pdf" and "_x" give
     * "a.b_x.pdf".
     */
    public void insertBeforeFileTypeExtension(String insertString) {
        // split drops trailing empty parts, so "name." yields one part, and the method returns
        // unchanged just like for "name".
        String[] dateinameParts = DateiName.split("\\.");
        if (dateinameParts.length <= 1)
            return;

        String outputFilename = dateinameParts[0];
        // Every part is rejoined with '.', and insertString is attached only just before the last
        // part is added.
        for (int i = 1; i < dateinameParts.length; ++i) {
            if (i == dateinameParts.length - 1) {
                outputFilename = PathAndStringHelpers.concatValue(outputFilename, insertString);
            }
            outputFilename = PathAndStringHelpers.newBuilderStrings(outputFilename, ".")
                    .append(dateinameParts[i])
                    .toString();
        }
        DateiName = outputFilename;
    }

    public boolean isDocumentPDF() {
        return DateiName.toLowerCase().endsWith(".pdf");
    }

    /**
     * Validierung von File Type
     *
     * @return isFilePDFDocument
     */
    public boolean isFilePDFDocument() {
        return DateiablageSupportedFileType.PDF == FileTypeInfo;
    }

    /**
     * Moves the Base64 content into ZielBeschreibung and clears Inhalt and File, so the content is
     * sent only once.
     */
    public void prepareForExport() {
        ZielBeschreibung = Inhalt;
        Inhalt = null;
        File = null;
    }

    /**
     * Clears what setQrCodeInfo may have set; ZielTabelle3 and ZielIndex3 are left as they are.
     */
    public void resetQrCodeInfo() {
        ZielTabelle1 = Bezugsart.UNGUELTIG.Id;
        ZielTabelle2 = Bezugsart.UNGUELTIG.Id;
        ZielIndex1 = null;
        ZielIndex2 = null;
        DateiablageOrdnerId = null;
        DateiName = "";
    }

    /**
     * Allows initialization of this instance by using a QR coded text.
     *
     * @param qrCodeInformation QR encoded string
     */
    public ValueProvider setQrCodeInfo(String qrCodeInformation) {
        //VivendiKlient;1;#Klient;#DokumentTyp/Ordner;#Name;#Bezugsart;#Index
        String[] splitParts = qrCodeInformation.split(";");

        // The shortest accepted input has a prefix, a reference type and a client number.
        if (splitParts.length < 3)
            return new Failure(IncompleteDataError.INSTANCE);

        // Nothing has been changed yet on these early failures, so no reset is needed.
        if (!splitParts[0].startsWith("Vivendi"))
            return new Failure(IncompleteDataError.INSTANCE);

        Bezugsart tmpBezugsart;
        try {
            tmpBezugsart = Bezugsart.getById(Integer.parseInt(splitParts[1]));
        } catch (NumberFormatException nfe) {
            resetQrCodeInfo(); //invalidate incomplete data
            return new Failure(new UngueltigeZahl("Bezugsart", splitParts[1]));
        }

        // Only a client reference is accepted here; this failure returns without a reset, and no
        // field has been set yet.
        if (tmpBezugsart != Bezugsart.KLIENT)
            return new Failure(KlientBezugMissingReason.INSTANCE);

        // ZielTabelle1 is set before the index is parsed, so a bad number must reset to undo it.
        try {
            ZielTabelle1 = tmpBezugsart.Id;
            ZielIndex1 = Integer.parseInt(splitParts[2]);
        } catch (NumberFormatException nfe) {
            resetQrCodeInfo(); //invalidate incomplete data
            return new Failure(new UngueltigeZahl("Klient", splitParts[2]));
        }

        // Each later part is optional: input with three parts already succeeds, with only the
        // client link set.
        if (splitParts.length < 4)
            return new Success();

        try {
            DateiablageOrdnerId = Integer.parseInt(splitParts[3]);
        } catch (NumberFormatException nfe) {
            resetQrCodeInfo(); //invalidate incomplete data
            return new Failure(new UngueltigeZahl("Dateiablage Ordner", splitParts[3]));
        }

        if (splitParts.length < 5)
            return new Success();

        // Part 4 is a bare name; ".pdf" is appended, so "Bericht" is stored as the PDF file name.
        DateiName = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), splitParts[4], ".pdf");

        // The second reference needs both its type (part 5) and its index (part 6); with six parts
        // the type alone is ignored.
        if (splitParts.length < 7)
            return new Success();

        try {
            tmpBezugsart = Bezugsart.getById(Integer.parseInt(splitParts[5]));
            ZielTabelle2 = tmpBezugsart.Id;

            // An invalid second type is still stored as ZielTabelle2, but then no index is parsed.
            if (tmpBezugsart != Bezugsart.UNGUELTIG)
                ZielIndex2 = Integer.parseInt(splitParts[6]);
        } catch (NumberFormatException nfe) {
            resetQrCodeInfo(); //invalidate incomplete data
            return new Failure(new UngueltigeZahl("2. Bezugsart", splitParts[5] + ";" + splitParts[6]));
        }

        return new Success();
    }

    /**
     * Shows the file name followed by Systemzeit as "dd.MM. HH:mm" in brackets.
     */
    @Override
    public String toString() {
        String dokumentBezeichnung = DateiName;
        // Only a null Systemzeit leaves the bare name. An empty date gives the name with empty
        // brackets "()".
        if (Systemzeit != null) {
            StringBuilder sb = PathAndStringHelpers.newBuilderStrings(dokumentBezeichnung, " (");
            MyDateTime dokumentDatum = Systemzeit;
            SimpleDateFormat dtf = new SimpleDateFormat("dd.MM. HH:mm");
            sb.append(!MyDateTime.isNullOrEmpty(dokumentDatum) ? dokumentDatum.toFormat(dtf) : "");
            sb.append(")");
            dokumentBezeichnung = sb.toString();
        }
        return dokumentBezeichnung;
    }
}

package de.peltevia.vivendimobil.sync.classes;

public class DataFile
{

	public static final int STAMMDATEN = 1;
	public static final int EINSAETZE = 2;
	public static final int DIENSTZEITEN = 3;
	public static final int MOBIL_INI = 4;
	public static final int KLIENTEN_KEYS = 5;
	public static final int WUNDEN_KEYS = 6;
	public static final int WUNDDATEN_KEYS = 7;
	public static final int KLIENTENDATEN = 8;
	public static final int OPTIONEN = 9;

	public static final int SIGNS = 50;
	public static final int TERMINE = 51;
    public static final int PFLEGEVISITEN = 52;

	public static final int KLIENTEN_RET = 10;
	public static final int EINSAETZE_RET = 11;
	public static final int ARBEITSZEITEN_RET = 12;
	public static final int FAHRTENBUCH_RET = 13;

	public static final int WUNDDOKU_RET = 14;
	public static final int WUNDPICTURE_RET = 15;
	public static final int SIGNS_RET = 16;
	public static final int VITALWERTE_RET = 17;
	public static final int ANGEBOTE_RET = 58;
    public static final int PFLEGEBERICHT_RET = 56;

	public static final int MEDI_BEST_RET = 54;

    public static final int PFLEGEVISITE_RET = 53;

	public int FileType = 0;
	public String FilePath = "";
	public String ZusatzData = "";
	public boolean DataSended = false;

	public DataFile()
	{

	}

	public DataFile(String fPath, int fType)
	{
		FileType = fType;
		FilePath = fPath;
		DataSended = false;
	}
}

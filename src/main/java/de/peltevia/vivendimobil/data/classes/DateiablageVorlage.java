/*
 * A stored document template that belongs to a storage folder and is read from JSON, with
 * "DokumentTypId" and "Dateiname" mapped onto renamed fields. canSignPDF decides whether the
 * template may be signed.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;
import unnamed.TextFormatUtils;

public class DateiablageVorlage extends ObjectDB
{
	@SerializedName("DokumentTypId")
	public Integer DateiablageOrdnerId = null;
	public Integer BenutzerId = null;
	public int Reihenfolge = 0;
	public boolean IsSpeichern = false;
	@SerializedName("Dateiname")
	public String DateiName = "";
	public String Beschreibung = "";
	public String Speicherort = "";
	public int Merkmale = 0;
	public int Schnellauswahl = 0;
	public int Verlegung = 0;

	public DateiablageSupportedFileType FileTypeInfo;

	/**
	 * All three checks must pass: Merkmale has the Unterschrift flag, DateiName resolves to PDF,
	 * and the device option UnterschriftenPDF is enabled, which defaults to false when unset.
	 */
	public boolean canSignPDF()
	{
		if (Merkmale > 0 && TextFormatUtils.hasFlags(Merkmale, DocumentVorlagenMerkmale.Unterschrift.id))
		{
			if (DateiablageSupportedFileType.getSupportedFileTypeByFilename(DateiName) == DateiablageSupportedFileType.PDF)
			{
				if (AppServices.deviceConfigs.isOptionEnabled(DeviceConfig.UnterschriftenPDF, false))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String toString()
	{
		return DateiName;
	}
}

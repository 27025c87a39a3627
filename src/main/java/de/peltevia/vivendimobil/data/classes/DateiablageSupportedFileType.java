/*
 * Lists the file types the file storage accepts, each with a main extension including the dot, a
 * MIME type, a category and optional extra extensions. Filename lookup compares the lowercased
 * text from the last dot against those extensions. isFileTypeSupported instead goes through
 * Android's MimeTypeMap: extension to MIME type, then to an entry here, then it checks the
 * extension against that entry. The MIME type list follows declaration order, so it always has one
 * entry per constant.
 */
package de.peltevia.vivendimobil.data.classes;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;

public enum DateiablageSupportedFileType
{
	PDF(".pdf", "application/pdf", SupportedFileTypeCategory.PDF),
	DOTX(".dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template", SupportedFileTypeCategory.WORD),
	DOC(".doc", "application/msword", SupportedFileTypeCategory.WORD),
	DOCX(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", SupportedFileTypeCategory.WORD),
	DOCM(".docm", "application/vnd.ms-word.document.macroenabled.12", SupportedFileTypeCategory.WORD),
	XLS(".xls", "application/vnd.ms-excel", SupportedFileTypeCategory.EXCEL),
	XLSX(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", SupportedFileTypeCategory.EXCEL),
	/**
	 * Only JPG has extra extensions, so "scan.jpeg" and "scan.jpe" resolve to JPG just like
	 * "scan.jpg".
	 */
	JPG(".jpg", "image/jpeg", SupportedFileTypeCategory.PICTURE, new String[] { ".jpeg", ".jpe" });

	public enum SupportedFileTypeCategory
	{
		PDF,
		WORD,
		EXCEL,
		PICTURE,
		/**
		 * No constant above uses INVALID.
		 */
		INVALID
	}

	public String FileExtension;
	public String MimeType;
	public SupportedFileTypeCategory Category;
	public String[] AlternativeExtensions;

	DateiablageSupportedFileType(String fileExtension, String mimeType, SupportedFileTypeCategory category)
	{
		FileExtension = fileExtension;
		MimeType = mimeType;
		Category = category;
		// An empty array, rather than null, lets the lookups loop over extra extensions without a
		// null check.
		AlternativeExtensions = new String[0];
	}
	DateiablageSupportedFileType(String fileExtension, String mimeType, SupportedFileTypeCategory category, String[] alternativeExtensions)
	{
		FileExtension = fileExtension;
		MimeType = mimeType;
		Category = category;
		AlternativeExtensions = alternativeExtensions;
	}

	/**
	 * filename must be non-null. For "Bericht.DOCX" the suffix is ".docx", so DOCX is returned. A
	 * name without a dot, or with an unlisted suffix, gives null.
	 */
	public static DateiablageSupportedFileType getSupportedFileTypeByFilename(String filename)
	{
		int pos = filename.toLowerCase().lastIndexOf(".");
		if (pos != -1)
		{
			String extension = filename.substring(pos).toLowerCase();
			for (DateiablageSupportedFileType fileType : DateiablageSupportedFileType.values())
			{
				if (fileType.FileExtension.equals(extension))
				{
					return fileType;
				}
				else if (fileType.AlternativeExtensions.length > 0)
				{
					for (String alternativeExtension : fileType.AlternativeExtensions)
					{
						if (alternativeExtension.equals(extension))
						{
							return fileType;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * Returns the first entry whose MIME string matches exactly. A null mimeType matches nothing
	 * and gives null.
	 */
	private static DateiablageSupportedFileType getSupportedFileTypeByMimeType(String mimeType)
	{
		for (DateiablageSupportedFileType fileType : DateiablageSupportedFileType.values())
		{
			if (fileType.MimeType.equals(mimeType))
				return fileType;
		}
		return null;
	}
	public static String[] getSupportedMimeTypes()
	{
		ArrayList<String> mimeTypes = new ArrayList<>();
		for (DateiablageSupportedFileType fileType : DateiablageSupportedFileType.values())
		{
			mimeTypes.add(fileType.MimeType);
		}
		return mimeTypes.toArray(new String[mimeTypes.size()]);
	}
	/**
	 * The result is false when there is no dot, or when MimeTypeMap yields no type that maps to an
	 * entry here. For "foto.jpe", the type found for "jpe" must be image/jpeg before the
	 * alternative ".jpe" is checked.
	 */
	public static boolean isFileTypeSupported(String filename)
	{
		if(!filename.contains("."))
			return false;

		String fileExtension = filename.substring(filename.toLowerCase().lastIndexOf(".")).toLowerCase();
		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		// MimeTypeMap takes the extension without its dot, so ".pdf" is passed as "pdf".
		String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension.substring(1));
		DateiablageSupportedFileType supportedFileType = getSupportedFileTypeByMimeType(mimeType);
		if(supportedFileType == null)
			return false;
		boolean isSupported = supportedFileType.FileExtension.equals(fileExtension);
		if(!isSupported)
		{
			if(supportedFileType.AlternativeExtensions.length > 0)
			{
				for (String alternativeExtension : supportedFileType.AlternativeExtensions)
				{
					if(alternativeExtension.equals(fileExtension))
						return true;
				}
			}
		}
		return isSupported;
	}
	public static boolean supportVorlageDataFormat(String filename)
	{
		// Only PDF and DOTX files qualify as a template format; every other type, or no type,
		// gives false.
		return getSupportedFileTypeByFilename(filename) == PDF || getSupportedFileTypeByFilename(filename) == DOTX;
	}
}

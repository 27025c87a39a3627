/*
 * Kinds of reference target, each with a fixed numeric Id. getById maps an Id back to its constant
 * by scanning values().
 */
package de.peltevia.vivendimobil.data.classes;

public enum Bezugsart {
	UNGUELTIG (-2),
	NICHTS (-1),
	MITARBEITER (0),
	KLIENT (1),
	KONTAKT (2),
	KOSTENTRAEGER (3),
	BEREICH (4),
	BERATUNG (5),
	SITZUNG (6),
	PROJEKT (7),
	PROJEKTTERMIN (8),
	GLAEUBIGER (9),
	GL_VERTRETER (10),
	FLS_BEWILLIGUNG (11),
	INFO_BIO_STRUKTUR (12),
	FORTBILDUNG_PEP (13),
	ASSESSMENT (14),
	GRUPPENBUCH (15),
	VISITE (16),
	ZIMMER (17),
	EDOC (18),
	JH_HILFEPLANUNG (19),
	EINSATZ (20),
	KONTINGENT (21),
	EASY_PLAN (22),
	CRM_KONTAKT (23),
	HILFSMITTEL (24),
	VGV_KONTO (25),
	MENUSERVICE (26),
	SIS (27),
	DMSFS_LINK (28),
	VERORDNUNG (29),
	VERORD_DOC_TYP (30),
	ARZT_KLIENT (31),
	DA_ORDNER (32),
	PLATZ (33),
	EINWILLIGUNG (34);

	public int Id;

	Bezugsart(int id) {
		this.Id = id;
	}
	
	/**
	 * Ids with no matching constant yield UNGUELTIG (-2), never null.
	 */
	public static Bezugsart getById(int id) {
		for (Bezugsart bezArt : Bezugsart.values()) {
			if (bezArt.Id == id) {
				return bezArt;
			}
		}
		return UNGUELTIG;
	}

}

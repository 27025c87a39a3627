package de.peltevia.vivendimobil.data.classes;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.HashSet;

import unnamed.AppHelper;
import unnamed.ComposeAndTextHelpers;

/**
 * Delegierte Benutzerrechte, abgeleitet von 'Zeitraum', d.h. AbDatum / BisDatum
 */
public class BenutzerRechtDelegation extends Zeitraum
{

	public Integer				KategorieId	= null;
	public int					Read		= 0;
	public int					Write		= 0;
	public HashSet<Integer>		BenutzerIds	= new HashSet<Integer>();
	public HashSet<Integer>		BenutzerGruppenIds	= new HashSet<Integer>();
	public HashSet<Integer>		KlientenIds			= new HashSet<Integer>();

	/**
	 * Initialisiert diese Datenbank-Entitaet abgeleitet von einem uebergebenen Objekt einer anderen Entitaet.
	 * 
	 * @param ref Referenz auf die Datenbank-Entitaet, von der die Werte uebernommen werden sollen
	 * @param sparData Zuordnungstabelle fuer die Klienten-Ids
	 */
	public BenutzerRechtDelegation ( RechteAusnahme ref, SparseIntArray sparData )
	{
		this.KategorieId = ref.Kategorie;
		// Vorgang 2 grants read and write. Any other value, including 0, grants read only.
		if( ref.Vorgang == 2 )
		{
			this.Read = 1;
			this.Write = 1;
		}
		else
		{
			this.Read = 1;
			this.Write = 0;
		}
		// Liste der benannten Benutzer, Benutzergruppen, Klienten eintragen
		MyArrayList<Integer> listDB = AppHelper.parseIntList( ref.Benutzer, ", " );
		for( Integer iter : listDB )
			this.BenutzerIds.add(iter);
		// Both lists are ", "-separated id strings.
		MyArrayList<Integer> listDBG = AppHelper.parseIntList( ref.RechteGruppen, ", " );
		for( Integer iter : listDBG )
			this.BenutzerGruppenIds.add(iter);
		MyArrayList<Integer> listDBP = AppHelper.parseIntList( ref.Pflegebeds, ", " );
		for( Integer iter : listDBP )
			this.KlientenIds.add(ComposeAndTextHelpers.lookupSparseValue(iter, sparData));
		// Von -> Bis
		this.AbDatum.setDateTime(ref.AbDatum);
		this.BisDatum.setDateTime(ref.BisDatum);
	}

	/**
	 * Prueft, ob ein Benutzer fuer diese Regel gueltig ist (entweder direkt bezeichnet oder in einer
	 * der benannten Benutzergruppen).
	 * 
	 * @param user Zu pruefender Benutzer
	 * @return TRUE, falls der Benutzer gueltig ist
	 */
	public boolean isBenutzerValid( Benutzer user )
	{
		// A null user never matches. Group overlap is checked before the direct externalId match.
		if( user == null )
			return false;
		// The intersection works on a copy, so retainAll leaves user.GruppenIds unchanged.
		HashSet<Integer> setActual = new HashSet<Integer>();
		setActual.addAll(user.GruppenIds);
		setActual.retainAll(this.BenutzerGruppenIds);
		if( setActual.size() > 0 )
			return true;
		if( BenutzerIds.contains(user.externalId) )
			return true;
		return false;
	}

	/**
	 * Prueft, ob ein gegebener Klient dem gesetzten Filter (falls vorhanden) entspricht.
	 * 
	 * @param value Zu checkende Pflegebeduerftigen-Id oder NULL-Value
	 * @return TRUE, falls kein Filter gesetzt ist oder der Klient enthalten ist
	 */
	public boolean isKlientValid( Integer value )
	{
		if( value == null )
			return false;
		// An empty KlientenIds means no filter: every non-null id passes.
		if( KlientenIds.size() > 0 && KlientenIds.contains(value) == false )
			return false;
		return true;
	}

}

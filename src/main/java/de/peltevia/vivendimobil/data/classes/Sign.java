/*
 * Describes a signature record over a period from Zeitraum, linked by Typ to a client assignment,
 * a session or an assignment declaration. It carries per-service SignDetail lines and biometric
 * capture data. A record counts as signed once SignTime is non-empty. The outer compare orders by
 * AbDatum ascending, while SignSignedComparer puts unsigned records ahead of signed ones before
 * falling back to the same date order.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class Sign extends Zeitraum implements Comparator<Sign>
{
	private static final long serialVersionUID = -4630532472138009482L;

	/**
	 * Values for Typ that name what the signature refers to.
	 */
	public static final int EINSATZ_KLIENT = 1;

	public static final int SITZUNG_KLIENT = 2;

	public static final int ABTRETUNGSERKLAERUNG = 3;

	public Integer KlientId = null;

	public int Width = 0;

	public int Height = 0;

	public int Typ = EINSATZ_KLIENT;// Referenzierung der Signatur: 1 =>
									// EinsatzNG, 2 => Sitzung

	@SerializedName("EinsatzId")
	public Integer ZeitraumNG = null;

	public Integer TourId = null;

	public Integer SitzungId = null;

	/**
	 * SignTime drives both isSigned and the unsigned-first ordering.
	 */
	public MyDateTime SignTime = new MyDateTime();

	/**
	 * Holds one detail line per service; getSignDetailByLeistungId searches this list.
	 */
	public MyArrayList<SignDetail> Details = new MyArrayList<>();

	public String section = "";

	public boolean CurrentPeriode = false;

	public String HDZ = "";

	public int TraegerArt = 0;

	public String Freitext = "";

	public boolean IsELNW = false; // Einsatznachweis ersetzend

	public BiometricSigning BiometricSigningInformation = new BiometricSigning(); // für Daten der biometrischen Unterschriftserfassung

	public Sign() { }

	public boolean isSigned()
	{
		return !MyDateTime.isNullOrEmpty(this.SignTime);
	}

	/**
	 * Returns the first detail whose LeistungId equals the argument, or null when leistungId is
	 * null or nothing matches.
	 */
	public SignDetail getSignDetailByLeistungId(Integer leistungId)
	{
		if (leistungId != null)
		{
			for (SignDetail item : Details)
			{
				if (item.LeistungId.equals(leistungId))
				{
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Orders by AbDatum ascending: sign1 earlier gives -1, later gives 1, and the same time gives
	 * 0.
	 */
	@Override
	public int compare(Sign sign1, Sign sign2)
	{
		// lhs.abDatum < rhs.abDatum ==> -1
		if (sign2.AbDatum.afterTime(sign1.AbDatum))
			return -1;

		// lhs.abDatum > rhs.abDatum ==> 1
		if (sign2.AbDatum.beforeTime(sign1.AbDatum))
			return 1;

		return 0;
	}

	/**
	 * Comparer, bei dem die nicht unterschriebenen Datensätze nach oben wandern
	 */
	public static class SignSignedComparer implements Comparator<Sign>
	{
		@Override
		public int compare(Sign o1, Sign o2)
		{
			// nach SignTime gehen
			boolean sign1signTimeIsNull = MyDateTime.isNullOrEmpty(o1.SignTime);
			boolean sign2signTimeIsNull = MyDateTime.isNullOrEmpty(o2.SignTime);

			// When exactly one side is unsigned, that alone decides the order; for example, o1
			// unsigned and o2 signed gives -1, so o1 comes first.
			if (sign1signTimeIsNull && !sign2signTimeIsNull)
			{
				return -1;
			}
			if (!sign1signTimeIsNull && sign2signTimeIsNull)
			{
				return 1;
			}

			// abDatum vergleichen
			// lhs.abDatum < rhs.abDatum ==> -1
			if (o2.AbDatum.afterTime(o1.AbDatum))
				return -1;

			// lhs.abDatum > rhs.abDatum ==> 1
			if (o2.AbDatum.beforeTime(o1.AbDatum))
				return 1;

			// Reached when both records share the same signed state and neither AbDatum is before
			// the other.
			return 0;
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		Sign sign = (Sign) o;

		// Equality covers dimensions, type, ids, SignTime, biometric data, HDZ and Details. The
		// fields section, CurrentPeriode, TraegerArt, Freitext and IsELNW are not compared.
		if (Width != sign.Width)
			return false;
		if (Height != sign.Height)
			return false;
		if (Typ != sign.Typ)
			return false;
		if (KlientId != null ? !KlientId.equals(sign.KlientId) : sign.KlientId != null)
			return false;
		if (ZeitraumNG != null ? !ZeitraumNG.equals(sign.ZeitraumNG) : sign.ZeitraumNG != null)
			return false;
		if (TourId != null ? !TourId.equals(sign.TourId) : sign.TourId != null)
			return false;
		if (SitzungId != null ? !SitzungId.equals(sign.SitzungId) : sign.SitzungId != null)
			return false;

		if (SignTime != null ? !SignTime.equals(sign.SignTime) : sign.SignTime != null)
			return false;
		if (BiometricSigningInformation != null ? !BiometricSigningInformation.equals(sign.BiometricSigningInformation) : sign.BiometricSigningInformation != null)
			return false;
		if (!Objects.equals(HDZ, sign.HDZ))
			return false;
		return Details != null ? Details.equals(sign.Details) : sign.Details == null;
	}

	/**
	 * True only when SvgMarkup holds text.
	 */
	public boolean hasUnterschriftSVG()
	{
		// TextUtils.isEmpty treats null and "" alike, so a null SvgMarkup returns false.
		return BiometricSigningInformation != null && !TextUtils.isEmpty(BiometricSigningInformation.SvgMarkup);
	}


	/**
	 * Checks only for captured biometric detail entries, independent of SvgMarkup. Null
	 * information, or a null or empty list, gives false.
	 */
	public boolean hasUnterschrift()
	{
		if(BiometricSigningInformation != null)
		{
			List<BiometricSigningDetail> details = BiometricSigningInformation.BiometricSigningDetails;
			if(details != null && !details.isEmpty())
			{
				return true;
			}
		}
		return false;
	}
}

/*
 * Material chip that renders one client info item with an icon, background colour and text chosen
 * by its KlientInfoChipTyp. Every binder stores the client id in contextId and calls setChipArt
 * before any text setter, because those setters start from chipArt's default text. They then
 * replace that text with data fetched through AppServices, DaoHolderMain or EinsatzManager.
 * bindZusatz derives the type from an EinsatzZusatz, while the show and set methods force a fixed
 * type. The hygiene warning, Bewilligung and evaluation binders also replace the constructor's
 * click listener when the context is a BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil5.R;

public final class KlientInfoChip extends Chip {
    /**
     * Stays None until a binder runs. The text setters read its default text, so it must be set
     * before they are called.
     */
    public KlientInfoChipTyp chipArt = KlientInfoChipTyp.None;
    /**
     * Client id of the last binding. When it is null, the Bewegung, Hygiene and Bilanzierung texts
     * fall back to simpler forms without lookups or times.
     */
    public Integer contextId;
    /**
     * Holds the colour resource id, not the resolved colour, and is handed to
     * ViewUtils2.getTintedIcon each time an icon is set.
     */
    public final int iconTint;

    public KlientInfoChip(Context context) {
        super(context);
        int color = ContextCompat.getColor(context, R.color.label_info_textcolor);
        this.iconTint = R.color.label_info_textcolor;
        setChipIconTint(ColorStateList.valueOf(color));
        setClickable(true);
        setFocusable(false);
        // Icons are drawn at three quarters of the default icon dimension; for example, a
        // dimension of 32 px gives 0.75 × 32 = 24 px.
        setChipIconSize((float) (getResources().getDimension(R.dimen.iconDefaultWidthHeight) * 0.75));
        setTextColor(color);
        // Installs the MultiClickListener only for BaseActivity contexts; in any other context the
        // chip stays clickable but has no listener.
        setClickListener(context);
    }

    private void setBewegungText(Einsatz einsatz) {
        String text = this.chipArt.getText();
        if (einsatz != null && this.contextId != null) {
            // An Einsatz without a time of day shows the range from flagFilter, with one minute
            // added to its end before formatting. An Einsatz with a time shows SortTime alone.
            // With no Einsatz or no client id, the type's default text remains.
            if (!einsatz.MitUhrzeit) {
                Zeitraum zeitraum = AppServices.flagFilter.getEinsatzTimeRange(einsatz);
                zeitraum.BisDatum.addMinutes(1);
                text = zeitraum.AbDatum.toFormat(TextFormatUtils.getTimeFormat()) + " - " + zeitraum.BisDatum.toFormat(TextFormatUtils.getTimeFormat());
            } else {
                text = einsatz.SortTime.toFormat(TextFormatUtils.getTimeFormat());
            }
        }
        setText(text);
    }

    private void setBewilligungText(Bewilligung bewilligung) {
        // Expects a non-null Bewilligung and formats its BisDatum with the shared date format into
        // the klient_info_chip_bewilligung string.
        setText(getContext().getString(R.string.klient_info_chip_bewilligung, new Object[]{bewilligung.BisDatum.toFormat(TextFormatUtils.getDateFormat())}));
    }

    private void setBilanzierungText(EinsatzZusatz einsatzZusatz) {
        String text = this.chipArt.getText();
        if (this.contextId != null) {
            // Collects the client's current Einsaetze that carry a Bilanzierung Zusatz, then sums
            // the day's EINFUHR amounts from a copy of that list.
            MyArrayList findEinsaetze = EinsatzManager.findEinsaetzeByZusatzTyp(MyDateTime.getCurrentDateTime(), this.contextId, EinsatzZusatzTyp.Bilanzierung, false);
            MyArrayList myArrayList = new MyArrayList();
            myArrayList.addAll(findEinsaetze);
            BilanzierungTyp bilanzierungTyp = BilanzierungTyp.EINFUHR;
            int sumDailyAmount = KlientBilanzierungen.sumDailyAmount(bilanzierungTyp.Id, myArrayList);
            // The limit shown prefers SollWert. MaxWert is used only when SollWert is 0 or less,
            // and when neither is positive the text stays the plain sum. For example, a sum of 800
            // with SollWert 1500 builds its text from "800 / " plus 1500 and " ml".
            BilanzierungGrenzwert findGrenzwert = AppServices.grenzwertRepository.findGrenzwert(this.contextId, bilanzierungTyp.Id, MyDateTime.getCurrentDateTime());
            text = PathAndStringHelpers.concatIntString(sumDailyAmount, " ml");
            if (findGrenzwert != null) {
                if (findGrenzwert.SollWert > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(sumDailyAmount);
                    sb.append(" / ");
                    text = PathAndStringHelpers.appendIntString(sb, " ml", findGrenzwert.SollWert);
                } else if (findGrenzwert.MaxWert > 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(sumDailyAmount);
                    sb2.append(" / ");
                    text = PathAndStringHelpers.appendIntString(sb2, " ml", findGrenzwert.MaxWert);
                }
            }
        } else if (!einsatzZusatz.StringValue1.equals("0")) {
            text = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), einsatzZusatz.StringValue1, " ml");
        }
        setText(text);
    }

    private void setChipArt(KlientInfoChipTyp klientInfoChipTyp) {
        this.chipArt = klientInfoChipTyp;
        // Sets only the icon and background from the type; the text is left to the caller.
        setChipIcon(ViewUtils2.getTintedIcon(klientInfoChipTyp.getIconId(), this.iconTint, getContext()));
        setChipBackgroundColorResource(klientInfoChipTyp.getColorId());
    }

    private void setEvalText(int i) {
        // Turns the count into text through concatIntString and places it in
        // klient_info_chip_eval.
        setText(getContext().getString(R.string.klient_info_chip_eval, new Object[]{PathAndStringHelpers.concatIntString(i, "")}));
    }

    public KlientInfoChipTyp getArt() {
        return this.chipArt;
    }

    public void setClickListener(Context context) {
        if (context instanceof BaseActivity) {
            setOnClickListener(new MultiClickListener(this, (BaseActivity) context, 3));
        }
    }

    public void setHygieneWarnwertChip(Integer klientId) {
        this.contextId = klientId;
        setChipArt(KlientInfoChipTyp.HygieneWarnung);
        setText(KlientInfoChipTyp.HygieneWarnung.getText());
        int i = 0;
        if (getContext() instanceof BaseActivity) {
            // Replaces the listener set by the constructor with KlientInfoChipClickListener
            // variant 0.
            setOnClickListener(new KlientInfoChipClickListener(this, i));
        }
    }

    public void setSollMengeBilanzierungChip(Integer klientId) {
        // Passes no Zusatz, so the text comes from the sum and limit lookup keyed by klientId.
        this.contextId = klientId;
        setChipArt(KlientInfoChipTyp.Bilanzierung);
        setBilanzierungText((EinsatzZusatz) null);
    }

    public final void bindZusatz(EinsatzZusatz einsatzZusatz, Integer klientId, Einsatz einsatz) {
        // The type depends on both the Zusatz type and IntValue1. A result of None leaves the chip
        // unchanged, contextId included.
        KlientInfoChipTyp byEinsatzZusatzTyp = KlientInfoChipTyp.getByEinsatzZusatzTyp(Integer.valueOf(einsatzZusatz.Typ), einsatzZusatz.IntValue1);
        if (!byEinsatzZusatzTyp.equals(KlientInfoChipTyp.None)) {
            this.contextId = klientId;
            setChipArt(byEinsatzZusatzTyp);
            switch (byEinsatzZusatzTyp) {
                case Bewegung:
                    setBewegungText(einsatz);
                    break;
                case Hygiene:
                    // The Hygiene text comes from the GlobalInit row whose external id is
                    // IntValue1. Without such a row, the type's default text is shown and no time
                    // is appended.
                    String text = this.chipArt.getText();
                    Integer hygieneTypId = einsatzZusatz.IntValue1;
                    String text2 = this.chipArt.getText();
                    GlobalInit init = (GlobalInit) DaoHolderMain.globalInitHygieneTypDao.findByExtId(hygieneTypId);
                    if (init != null) {
                        text2 = init.InitCont;
                        if (this.contextId != null) {
                            // This reads einsatz.MitUhrzeit, so the Einsatz must be non-null once
                            // a row is found and a client id is set. The time is appended after a
                            // space, in the same two forms as in setBewegungText.
                            if (!einsatz.MitUhrzeit) {
                                Zeitraum zeitraum = AppServices.flagFilter.getEinsatzTimeRange(einsatz);
                                zeitraum.BisDatum.addMinutes(1);
                                text2 = text2 + " " + zeitraum.AbDatum.toFormat(TextFormatUtils.getTimeFormat()) + " - "
                                        + zeitraum.BisDatum.toFormat(TextFormatUtils.getTimeFormat());
                            } else {
                                text2 = PathAndStringHelpers.newBuilderStrings(text2, " ").append(einsatz.SortTime.toFormat(TextFormatUtils.getTimeFormat())).toString();
                            }
                        }
                        // Any label containing "Stuhlgang" replaces the type icon with
                        // icon_paper_roll, tinted like the other icons.
                        if (text2.contains("Stuhlgang")) {
                            setChipIcon(ViewUtils2.getTintedIcon(R.id.icon_paper_roll, this.iconTint, getContext()));
                        }
                    }
                    text = text2;
                    setText(text);
                    break;
                case Blutdruck:
                case Blutzucker:
                case Gewicht:
                    String text3 = byEinsatzZusatzTyp.getText();
                    BaseDao syncRepository = AppServices.vitalwertFilter;
                    Integer vitalwertArtId = einsatzZusatz.IntValue1;
                    // Blutdruck, Blutzucker and Gewicht share one path: the VitalwertArt with id
                    // IntValue1 supplies its Kuerzel, and otherwise the type text remains.
                    VitalwertArt vitalwertArt = (VitalwertArt) syncRepository.dao.findById(vitalwertArtId);
                    if (vitalwertArt != null) {
                        text3 = vitalwertArt.Kuerzel;
                    }
                    setText(text3);
                    break;
                case Bilanzierung:
                    setBilanzierungText(einsatzZusatz);
                    break;
                default:
                    setText(byEinsatzZusatzTyp.getText());
                    break;
            }
            // Chips without text show only the icon
            if (getText().toString().isEmpty()) {
                // The text paddings are zeroed so no space is kept for text, and the icon paddings
                // come from dedicated dimens.
                setTextStartPadding(0.0f);
                setTextEndPadding(0.0f);
                setIconStartPadding(getResources().getDimension(R.dimen.klient_info_chip_padding_start));
                setIconEndPadding(getResources().getDimension(R.dimen.klient_info_chip_padding_end));
            }
        }
    }

    public final void showBewilligung(Integer klientId, Bewilligung bewilligung) {
        this.contextId = klientId;
        setChipArt(KlientInfoChipTyp.Bewilligung);
        setBewilligungText(bewilligung);
        if (getContext() instanceof BaseActivity) {
            // Bewilligung chips use listener variant 2, unlike the evaluation chips (variant 1)
            // and hygiene warnings (variant 0).
            setOnClickListener(new KlientInfoChipClickListener(this, 2));
        }
    }

    public final void showEvaluierung(int count, Integer klientId) {
        this.contextId = klientId;
        setChipArt(KlientInfoChipTyp.Evaluierung);
        setEvalText(count);
        if (getContext() instanceof BaseActivity) {
            setOnClickListener(new KlientInfoChipClickListener(this, 1));
        }
    }
}

package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil5.R;

public final class VitalChartFactory extends VitalwertChartBuilder {

    public VitalChartFactory(Context context, VitalwertArt vitalwertArt, boolean opaque, int zOrder) {
        super();
        this.vitalwertArt = vitalwertArt;
        this.context = context;

        this.styler = new OverlaySettings();

        this.styler.offsetX = context.getResources().getColor(R.color.vital_blutdruck_systole, context.getTheme());
        context.getResources().getColor(R.color.vital_blutdruck_diastole, context.getTheme());
        context.getResources().getInteger(R.integer.chartPointSize);
        this.styler.scaleFactor = context.getResources().getInteger(R.integer.chartLineSize);
        this.styler.opacity = context.getResources().getInteger(R.integer.chartValueSize);
        this.styler.strokeWidth = (int) context.getResources().getDimension(R.dimen.chartListHeight);
        this.styler.offsetZ = ContextCompat.getColor(context, R.color.textColor);
        this.styler.offsetY = ContextCompat.getColor(context, R.color.textColor);
        this.styler.cornerIndex = vitalwertArt.externalId;
        if (opaque) {
            this.styler.isVisible = true;
        }
        if ((vitalwertArt.externalId.equals(VitalwertArtTyp.Blutdruck.getId()))) {
            this.enabled = true;
        }
        this.styler.offsetX = VitalwertArtTyp.getColorRes(vitalwertArt.externalId);
        if (opaque) {
            this.styler.strokeWidth = zOrder;
        }
    }
}

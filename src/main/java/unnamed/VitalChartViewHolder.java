package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.gui.chart.ChartView;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil5.R;

public final class VitalChartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChartView chart;
    public final KlientVitalwerte vitalwerte;

    public VitalChartViewHolder(KlientVitalwerte klientVitalwerte, View view) {
        super(view);
        this.vitalwerte = klientVitalwerte;
        // findViewById returns null when the inflated layout has no chart_item view.
        this.chart = view.findViewById(R.id.chart_item);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read at click time so it follows item moves. It can be
        // RecyclerView.NO_POSITION when the holder is no longer bound.
        this.vitalwerte.onSingleItemClick(view, getBindingAdapterPosition(), view.getId());
    }
}

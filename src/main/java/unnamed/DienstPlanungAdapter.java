/*
 * Renders one duty-planning cell per position. getView reuses or inflates a cell view whose
 * ListItemHolder is kept as the view tag. It then picks a background from the host state's colour
 * code or the dienstplanWoche/dienstplanWochenende resources, according to dienstState. Finally it
 * shows the DpDienst at that position, whose DienstPep is found in host.allItems by DienstId and
 * shown as unknown text, a pseudo abbreviation, a scaled 48x48 image or its abbreviation.
 * defaultColor is shared between getView and applyConfirmedColor, so the colour step must run
 * before the content step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayInputStream;

public final class DienstPlanungAdapter extends DaoListAdapter {
    public final DienstPlanContext host;
    /**
     * Background picked by the latest getView call; applyConfirmedColor and the abbreviation
     * fallbacks reuse it for cells that are not confirmed.
     */
    public int defaultColor = 0;
    /**
     * Read without a null check on every getView call, so it has to be assigned before the list is
     * first drawn.
     */
    public ListItemState dienstState = null;
    /**
     * getCount returns this value rather than items.size(), so positions at or past items.size()
     * render as empty cells.
     */
    public int count = 4;

    public DienstPlanungAdapter(DienstPlanContext host, Context c, int mode, LinearLayout container) {
        super(c, mode);
        this.host = host;
        this.container = container;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DienstPlanContext parentAdapter = this.host;
        Context context = parentAdapter.context;
        // Only new views get a holder; a recycled convertView already carries one in its tag.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View itemView = inflater.inflate(R.layout.dienstplanung_liste_itemdetail, null);
            holder.titleText = itemView.findViewById(R.id.text);
            holder.actionButton = itemView.findViewById(R.id.image);
            holder.rootView = itemView.findViewById(R.id.textLayout);
            itemView.setTag(holder);
            convertView = itemView;
        }
        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        DpDienst planItem = null;
        if (this.items.size() > position) {
            Object rawItem = this.items.get(position);
            planItem = (DpDienst) rawItem;
        }
        MyImageButton image = holder.actionButton;
        TextView text = holder.titleText;
        LinearLayout layout = (LinearLayout) holder.rootView;
        int colorCode = parentAdapter.state.colorCode;
        int resolvedColor;
        // A positive colour code from the host state is converted with ViewUtils2.toColor; zero or
        // a negative code falls back to the weekend colour resource.
        if (colorCode > 0) {
            resolvedColor = ViewUtils2.toColor(colorCode);
        } else {
            resolvedColor = ContextCompat.getColor(context, R.color.dienstplanWochenende);
        }
        ListItemState itemState = this.dienstState;
        boolean isLocked = itemState.locked;
        boolean isActive;
        // isActive is only read when isLocked is false. A cell that is neither locked nor active
        // gets dienstplanWoche, and a locked or active cell gets resolvedColor; both paths set
        // defaultColor for the content step below.
        if (!isLocked && !(isActive = itemState.active)) {
            if (!isLocked && !isActive) {
                this.defaultColor = ContextCompat.getColor(context, R.color.dienstplanWoche);
                image.setBackgroundColor(ContextCompat.getColor(context, R.color.dienstplanWoche));
                text.setBackgroundColor(ContextCompat.getColor(context, R.color.dienstplanWoche));
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.dienstplanWoche));
            }
        } else {
            this.defaultColor = resolvedColor;
            image.setBackgroundColor(resolvedColor);
            text.setBackgroundColor(resolvedColor);
            layout.setBackgroundColor(resolvedColor);
        }

        MyImageButton image2 = holder.actionButton;
        TextView text2 = holder.titleText;
        LinearLayout layout2 = (LinearLayout) holder.rootView;
        // Empty position: the image stays visible with its bitmap cleared, and the text layout is
        // hidden.
        if (planItem == null) {
            image2.setVisibility(View.VISIBLE);
            image2.setImageBitmap(null);
            layout2.setVisibility(View.GONE);
            text2.setText("");
        } else {
            DienstPep dienstPep = (DienstPep) parentAdapter.allItems.find(planItem.DienstId);
            if (dienstPep == null) {
                image2.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                text2.setText(Global.appContext.getString(R.string.dienst_planung_unbekannt));
            } else if (dienstPep.IstPseudoDienst() && ((DienstPlanungListe) context).settings.showEmptyRows) {
                text2.setText(dienstPep.PseudoKuerzel);
                text2.setBackgroundColor(this.defaultColor);
                image2.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
            } else if (planItem.UebergeordnetErfasst) {
                text2.setText(dienstPep.Kuerzel);
                applyConfirmedColor(planItem, layout2);
                image2.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
            } else {
                byte[] imageBytes = dienstPep.Image;
                // The decoded image is cached on the DienstPep, so a duty is decoded once as long
                // as decoding succeeds. A failed decode leaves Bitmap null: the cell falls back to
                // text, and decoding is tried again on the next call.
                if (imageBytes != null && imageBytes.length > 0 && dienstPep.Bitmap == null) {
                    Bitmap decoded = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
                    if (decoded != null) {
                        dienstPep.Bitmap = Bitmap.createScaledBitmap(decoded, 48, 48, false);
                    }
                }

                if (dienstPep.Bitmap != null) {
                    image2.setImageBitmap(dienstPep.Bitmap);
                    image2.setVisibility(View.VISIBLE);
                    applyConfirmedColor(planItem, image2);
                    layout2.setVisibility(View.GONE);
                } else {
                    text2.setText(dienstPep.Kuerzel);
                    int bgColor = dienstPep.HintergrundFarbe;
                    // Only a positive HintergrundFarbe is used for the text; the layout behind it
                    // still gets the confirmed colour or defaultColor below.
                    if (bgColor > 0) {
                        text2.setBackgroundColor(ViewUtils2.toColor(bgColor));
                    } else {
                        text2.setBackgroundColor(this.defaultColor);
                    }

                    applyConfirmedColor(planItem, layout2);
                    image2.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Confirmed items get dienstplanGruen; others get defaultColor, which holds whatever getView
     * set last.
     */
    public final void applyConfirmedColor(DpDienst item, View view) {
        if (item.Bestaetigt) {
            view.setBackgroundColor(ContextCompat.getColor(this.host.context, R.color.dienstplanGruen));
        } else {
            view.setBackgroundColor(this.defaultColor);
        }

    }
}

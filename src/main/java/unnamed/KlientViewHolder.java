package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the new-client wizard's list (KlientNeuanlageAdapter, layout klient_neuanlage_item):
 * the step header, its "new" marker, four content lines, the icon, the spacer and the detail button.
 */
public final class KlientViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public TextView headerNewText;
    public TextView contentText1;
    public TextView contentText2;
    public TextView contentText3;
    public TextView contentText4;
    public LinearLayout spaceLayout;
    public ImageView imageView;
    public View detailView;

    public KlientViewHolder(View itemView) {
        super(itemView);
    }
}

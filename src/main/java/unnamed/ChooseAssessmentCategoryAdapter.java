/*
 * Fills rows of the assessment-category list from GlobalInit items. Each row is inflated once from
 * choose_assessment_category_item, and its three views are cached in a ListItemHolder stored as
 * the view's tag. Per position, the marker is then coloured or hidden according to the owning
 * screen's role, and the text is set from InitCont.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.assessment.ChooseAssessmentCategory;
import de.peltevia.vivendimobil5.R;

public final class ChooseAssessmentCategoryAdapter
        extends DaoListAdapter {

    /**
     * The owning screen, which supplies the layout inflater and the role that getView reads.
     */
    public final ChooseAssessmentCategory category;

    public ChooseAssessmentCategoryAdapter(ChooseAssessmentCategory category, ChooseAssessmentCategory context,
            int layoutResource) {
        super(context, layoutResource);
        this.category = category;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChooseAssessmentCategory category = this.category;
        if (convertView == null) {
            Object object;
            ListItemHolder cacheHolder = new ListItemHolder();
            // Inflated without a parent; the holder is kept as the view's tag so a recycled
            // convertView skips the findViewById lookups.
            convertView = ((LayoutInflater) category.getSystemService("layout_inflater")).inflate(R.layout.choose_assessment_category_item, null);
            cacheHolder.titleText = (TextView) convertView.findViewById(R.id.marker);
            cacheHolder.subtitleText = (TextView) convertView.findViewById(R.id.text1);
            cacheHolder.iconView = (ImageView) convertView.findViewById(R.id.risk);
            convertView.setTag(cacheHolder);
            object = cacheHolder;
        }
        ListItemHolder cacheHolder2 = (ListItemHolder) convertView.getTag();
        // A null item leaves the row as inflated or recycled, so a reused row keeps whatever text
        // and marker it showed before.
        GlobalInit item = (GlobalInit) this.getItem(position);
        if (item != null) {
            // Only the ASSESSMENT role shows the coloured marker; other roles hide it.
            if (category.role == AssessmentRole.ASSESSMENT) {
                int n = ViewUtils2.toColor(item);
                cacheHolder2.titleText.setBackgroundColor(n);
            } else {
                cacheHolder2.titleText.setVisibility(View.GONE);
            }
            cacheHolder2.subtitleText.setText(item.InitCont);
        }
        return convertView;
    }
}

/*
 * Shows the nutrition details of one MenuePlanItem: onCreate takes the item from the fragment
 * arguments, and onCreateView inflates the layout, looks up the views and fills them. Energy is
 * written first, then three sections of short-code entries. All of them are built in one reusable
 * IconTextBuilder that is cleared between sections. A section whose list is empty has both its
 * title and content set to GONE, so only populated sections take up space.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil5.R;

public class NutritionDetailFragment extends BaseFormFragment {
    public TextView energyView;
    public TextView allergensContentView;
    public TextView allergensTitleView;
    public TextView additivesTitleView;
    public TextView additivesContentView;
    public TextView featuresTitleView;
    public TextView featuresContentView;

    /**
     * Stays null unless onCreate finds it in the arguments. onCreateView dereferences it with no
     * check, so the arguments must carry it under the key menuePlanItems before the view is
     * created.
     */
    public MenuePlanItem menuePlanItem = null;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Without arguments nothing is read, and menuePlanItem keeps its null default.
        if (args != null) {
            menuePlanItem = (MenuePlanItem)args.getSerializable("menuePlanItems");
            MenueBestellung menueBestellung = (MenueBestellung)args.getSerializable("menueBestellung");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater localInflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(localInflater, container, savedInstanceState, R.layout.klient_menueservice_detail_naehrwerte_fragment);

        final TextView energyTitleName = rootView.findViewById(R.id.menueservice_energie_title);
        this.energyView = rootView.findViewById(R.id.menueitem_naehrwerte_energie);

        this.featuresTitleView = rootView.findViewById(R.id.menueservice_merkmale_title);
        this.featuresContentView = rootView.findViewById(R.id.menueservice_merkmale_content);

        this.additivesTitleView = rootView.findViewById(R.id.menueservice_zusatzstoffe_title);
        this.additivesContentView = rootView.findViewById(R.id.menueservice_zusatzstoffe_content);

        this.allergensTitleView = rootView.findViewById(R.id.menueservice_allergene_title);
        this.allergensContentView = rootView.findViewById(R.id.menueservice_allergene_content);

        setContainerMode(R.id.menueservice_day_item_card, false);

        IconTextBuilder sl = new IconTextBuilder();

        // Builds two lines, each a bold label from resources followed by the value. With KCAL 500
        // and KJ 2090, the text is the kcal label and 500, a line break, then the kJ label and
        // 2090.
        sl.appendBold(getString(R.string.kcal));
        sl.append(String.valueOf(menuePlanItem.Artikel.KCAL));
        sl.appendLineBreak();
        sl.appendBold(getString(R.string.kj));
        sl.append(String.valueOf(menuePlanItem.Artikel.KJ));

        energyView.setText(SpannableString.valueOf(sl));

        // Empties the builder so the energy text does not carry over into the features section.
        // The same reset comes before each later section.
        sl.clear();

        int featureSize = menuePlanItem.Artikel.Merkmale.size();
        // Title and content are switched together in both branches, so a section never shows a
        // title without entries.
        if (featureSize > 0) {
            featuresTitleView.setVisibility(View.VISIBLE);
            for (MenuePlanArtikelExtra extra : menuePlanItem.Artikel.Merkmale) {
                // Each entry reads as the bold Kuerzel plus a space, then the Name in parentheses.
                sl.appendBold(extra.Kuerzel + " ");
                sl.append("(").append(extra.Name).append(")");
                // A line break follows every entry except one equal to the list's last element,
                // because lastIndexOf finds the last matching position. For [A, B, C], breaks
                // follow A and B. For [A, B, A], only B gets one, so the first A runs straight
                // into B.
                if (menuePlanItem.Artikel.Merkmale.lastIndexOf(extra) != menuePlanItem.Artikel.Merkmale.size() - 1) {
                    sl.appendLineBreak();
                }
            }
            featuresContentView.setVisibility(View.VISIBLE);
            featuresContentView.setText(SpannableString.valueOf(sl));
        } else {
            featuresTitleView.setVisibility(View.GONE);
            featuresContentView.setVisibility(View.GONE);
        }

        sl.clear();

        // Additives and then allergens repeat the features pattern, using the Zusatzstoffe and
        // Allergien lists and their own title and content views.
        int additiveSize = menuePlanItem.Artikel.Zusatzstoffe.size();
        if (additiveSize > 0) {
            additivesTitleView.setVisibility(View.VISIBLE);
            for (MenuePlanArtikelExtra extra : menuePlanItem.Artikel.Zusatzstoffe) {
                sl.appendBold(extra.Kuerzel + " ");
                sl.append("(").append(extra.Name).append(")");
                if (menuePlanItem.Artikel.Zusatzstoffe.lastIndexOf(extra) != menuePlanItem.Artikel.Zusatzstoffe.size() - 1) {
                    sl.appendLineBreak();
                }
            }
            sl.delete(sl.length(), sl.length());
            additivesContentView.setVisibility(View.VISIBLE);
            additivesContentView.setText(SpannableString.valueOf(sl));
        } else {
            additivesTitleView.setVisibility(View.GONE);
            additivesContentView.setVisibility(View.GONE);
        }

        sl.clear();

        int allergySize = menuePlanItem.Artikel.Allergien.size();
        if (allergySize > 0) {
            allergensTitleView.setVisibility(View.VISIBLE);
            for (MenuePlanArtikelExtra extra : menuePlanItem.Artikel.Allergien) {
                sl.appendBold(extra.Kuerzel + " ");
                sl.append("(").append(extra.Name).append(")");
                if (menuePlanItem.Artikel.Allergien.lastIndexOf(extra) != menuePlanItem.Artikel.Allergien.size() - 1) {
                    sl.appendLineBreak();
                }
            }
            sl.delete(sl.length(), sl.length());
            allergensContentView.setVisibility(View.VISIBLE);
            allergensContentView.setText(SpannableString.valueOf(sl));
        } else {
            allergensTitleView.setVisibility(View.GONE);
            allergensContentView.setVisibility(View.GONE);
        }

        return rootView;
    }
}

/*
 * Fragment that shows the full image of one menu-plan item. onCreate reads the item from the
 * "menuePlanItems" argument, and onCreateView then inflates the layout and starts
 * MenuePlanThumbnailLoader with the article's externalId to fill the image view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil5.R;

public class MenuItemImageFragment extends BaseFormFragment {

    public MenuePlanItem menuePlanItem = null;

    public ImageView menuItemImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            menuePlanItem = (MenuePlanItem) arguments.getSerializable("menuePlanItems");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.klient_menueservice_detail_bild_fragment);

        menuItemImage = (ImageView) rootView.findViewById(R.id.menueservice_itemimage_full);
        // This depends on onCreate having read a non-null item, because menuePlanItem.Artikel is
        // dereferenced here.
        new MenuePlanThumbnailLoader(menuItemImage, false, null, null, getContext()).execute(new Integer[]{menuePlanItem.Artikel.externalId});

        return rootView;
    }
}

/*
 * Adapts a list of dashboard button settings to a grid with two row kinds. Type 0 rows receive the
 * host dashboard's shared info field views, and type 1 rows each show one button with icon, title,
 * badges and favourite marker. getItemViewType picks the type from the host's fragment type,
 * twoColumns, detail and landscape mode, and the span count captured in onAttachedToRecyclerView.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from items and
 * from state held by the host's dashboard (field lists and count maps). Every position, whatever
 * its type, counts toward items.size().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class KlientDashboardAdapter extends RecyclerView.Adapter implements ListAdapterHost, IconUpdater {
    /**
     * Assigned from outside: host and items must be set before the RecyclerView asks for the item
     * count or view types, since both are dereferenced without a check.
     */
    public Context context;
    public Klient client;
    public StammdatenFragment host;
    public MyArrayList<UserSettingDashboard> items;
    /**
     * Subtracted from spanCount in getItemViewType to place the second type 0 row in the
     * two-column layout.
     */
    public int trailingItems;
    /**
     * Zero until onAttachedToRecyclerView copies it from the GridLayoutManager.
     */
    public int spanCount;
    public int iconTint;
    /**
     * Enables a second type 0 row and, in detail mode, turns off the spacing padding on info
     * fields.
     */
    public boolean twoColumns;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the view type stored in the holder; types other than 0 and 1 bind nothing.
        switch (holder.getItemViewType()) {
            case 0:
                PersonViewHolder personViewHolder = (PersonViewHolder) holder;
                ViewGroup contentContainer = personViewHolder.contentContainer;
                LinearLayout actionsContainer = personViewHolder.actionsBox;
                // Picks which of the dashboard's two field lists fills this row.
                boolean visible = personViewHolder.isSelectableAt(position);
                KlientDashboardAdapter adapter = personViewHolder.adapter;
                StammdatenFragment host = adapter.host;
                Context context = adapter.context;
                KlientDashboard dashboard = host.getDashboard();
                MyArrayList fields = visible ? dashboard.personInfoFields : dashboard.placeholderFields;
                personViewHolder.itemView.setVisibility(View.VISIBLE);
                ImageView imageView = personViewHolder.avatarView;
                if (imageView != null) {
                    // A photo is considered only with a client, the real field list and detail
                    // mode; otherwise the image is hidden.
                    if (adapter.client != null && visible && host.isDetailMode()) {
                        if (!host.isDetailMode()) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            // The same dimension sets both the minimum height and the maximum
                            // width.
                            int imageWidth = (int) context.getResources().getDimension(R.dimen.klientFotoWith);
                            imageView.setMinimumHeight(imageWidth);
                            imageView.setMaxWidth(imageWidth);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            boolean klientFotoExist;
                            Bitmap bild = DaoHolderFoto.klientFoto.loadBitmap(adapter.client.PictureHashKey);
                            // The photo is shown only when the bitmap loads and
                            // KlientAbsenceChecker.isPhotoEnabled() returns true; a null bitmap
                            // hides the image without asking.
                            if (bild != null) {
                                klientFotoExist = KlientAbsenceChecker.isPhotoEnabled();
                            } else {
                                klientFotoExist = false;
                            }

                            if (klientFotoExist) {
                                imageView.setImageBitmap(bild);
                                imageView.requestLayout();
                                Integer externalId = adapter.client.externalId;
                                // The bitmap is set on the view and also wrapped as a drawable for
                                // applyIconDrawables, together with the client's externalId.
                                adapter.applyIconDrawables(new BitmapDrawable(context.getResources(), bild), imageView, externalId);
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }

                // The holder is recycled, so views from the previous bind are removed before the
                // shared fields are added again.
                contentContainer.removeAllViews();
                actionsContainer.removeAllViews();

                int paddingValue = 0;
                for (int i = 0; i < fields.size(); i++) {
                    // These field views belong to the dashboard and are reused across binds. A
                    // view may have only one parent, so each is detached first; without this,
                    // addView throws IllegalStateException.
                    View view = (PersonInfoFeld) fields.get(i);
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        // if view has another parent, removing it!
                        parent.removeView(view);
                    }
                    if (view.getParent() == null) {
                        if (view instanceof PersonInfoActionFeld) {
                            //set icon click listener if applicable
                            ((PersonInfoActionFeld) view).setIconClickListener(personViewHolder.clickHandler);
                        }
                        // Icon action fields go to the actions row; all others fill the content
                        // column at full width.
                        if (view instanceof PersonInfoIconActionField) {
                            actionsContainer.addView(view);
                        } else {
                            contentContainer.addView(view);
                            // This must follow addView, which supplies default
                            // layout params when the view has none.
                            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // Padding applies in single-column mode or outside detail mode;
                            // fields.size() is always positive inside the loop. With three fields
                            // the first gets bottom padding, the last top padding and the middle
                            // both. A single field gets only bottom padding, because the index 0
                            // test comes first.
                            if (!adapter.twoColumns || (!host.isDetailMode() && fields.size() > 0)) {
                                paddingValue = context.getResources().getDimensionPixelSize(R.dimen.person_details_actions_dashboard_spacing);
                                if (i == 0) {
                                    view.setPadding(0, 0, 0, paddingValue);
                                } else if (i == fields.size() - 1) {
                                    view.setPadding(0, paddingValue, 0, 0);
                                } else {
                                    view.setPadding(0, paddingValue, 0, paddingValue);
                                }
                            }
                        }
                    }
                }

                // Hidden when no icon action field was added, so an empty actions row takes no
                // space.
                if (actionsContainer.getChildCount() > 0) {
                    actionsContainer.setVisibility(View.VISIBLE);
                } else {
                    actionsContainer.setVisibility(View.GONE);
                }

                break;
            case 1:
                DashboardViewHolder dashboardViewHolder = (DashboardViewHolder) holder;
                ImageView icon = dashboardViewHolder.icon;
                View container = dashboardViewHolder.card;
                KlientDashboardAdapter mainAdapter = dashboardViewHolder.adapter;
                MyArrayList listItems = mainAdapter.items;
                int iconTint = mainAdapter.iconTint;
                context = mainAdapter.context;
                StammdatenFragment fragment = mainAdapter.host;
                // Positions past the settings list are left unbound; type 1 rows index items by
                // their adapter position directly.
                if (position >= listItems.size()) {
                    break;
                }
                UserSettingDashboard dashboardItem = (UserSettingDashboard) listItems.get(position);
                DashboardButtonType buttonType = DashboardButtonType.fromId(dashboardItem.buttonId);
                // A Hidden button stays in the list and keeps its position but takes no space.
                if (buttonType == DashboardButtonType.Hidden) {
                    dashboardViewHolder.itemView.setVisibility(View.GONE);
                } else {
                    dashboardViewHolder.itemView.setVisibility(View.VISIBLE);
                }
                dashboardViewHolder.selected = dashboardItem.isFavourite;
                int typeIcon;
                // Einsaetze shows a different icon when hasEinsatzMassnahmen() is true.
                if (buttonType == DashboardButtonType.Einsaetze) {
                    if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
                        typeIcon = R.id.icon_heutige_massnahmen;
                    } else {
                        typeIcon = buttonType.iconRes;
                    }
                } else {
                    typeIcon = buttonType.iconRes;
                }
                icon.setImageDrawable(ViewUtils2.getIconDrawable(typeIcon, context));
                // SRC_IN keeps the icon's alpha shape and replaces its colors with the resource
                // color.
                icon.setColorFilter(context.getResources().getColor(R.color.mainfrm_button_icon_color), PorterDuff.Mode.SRC_IN);

                TextView titleTextView = dashboardViewHolder.text;
                String title;
                int ordinal = buttonType.ordinal();
                // Two button types, chosen by their ordinal in DashboardButtonType, get computed
                // titles. For this one, every enabled root assessment with role INFOSAMMLUNG
                // contributes a name, or "SIS" where isCxStandard holds. Exactly one name fills
                // the formatted title; zero or several names, for example two enabled assessments,
                // give the plain title.
                if (ordinal == 2) {
                    MyArrayList<String> sisNames = new MyArrayList<String>();
                    for (Assessment assessment : (ArrayList<Assessment>) AppServices.assessmentListFilter.queryRootsByRole(AssessmentRole.INFOSAMMLUNG, 0)) {
                        if (!assessment.IsDisabled) {
                            if (AppServices.choiceThirteenth.isCxStandard(assessment.externalId)) {
                                sisNames.add("SIS");
                            } else {
                                sisNames.add(assessment.Name);
                            }
                        }
                    }
                    title = sisNames.size() == 1 ? fragment.getString(R.string.klient_infosammlung_SIS, sisNames.get(0)) : fragment.getString(R.string.klient_infosammlung);
                } else if (ordinal == 11) {
                    if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
                        title = fragment.getString(PflegeConfigHelper.getMassnahmenTitleRes());
                    } else {
                        title = fragment.getString(R.string.klient_touren);
                    }
                } else {
                    // A titleRes of zero or less means no title string, so the text is set empty.
                    if (buttonType.titleRes > 0) {
                        title = fragment.getString(buttonType.titleRes);
                    } else {
                        title = "";
                    }
                }

                titleTextView.setText(title);
                // The button id is stored as the tag and read back as the key into the dashboard's
                // count maps; getClass() throws NullPointerException early if the tag is null.
                container.setTag(buttonType.id);
                HashMap<Integer, Integer> counts = fragment.getDashboard().badgeCounts;
                Integer currentTag = (Integer) container.getTag();
                currentTag.getClass();
                Integer currentCount = counts.get(currentTag);
                // A badge is drawn only for a positive count; a missing entry or zero adds none.
                if (currentCount != null && currentCount > 0) {
                    ViewUtils2.setCounterBadge(dashboardViewHolder.iconBackground, currentCount, iconTint);
                }

                counts = fragment.getDashboard().warningCounts;
                currentTag = (Integer) container.getTag();
                currentTag.getClass();
                currentCount = counts.get(currentTag);
                if (currentCount != null && currentCount > 0) {
                    // Warnings show a fixed "!" badge instead of the number.
                    ViewUtils2.setBadge(dashboardViewHolder.iconBackground, "!", R.id.icon_klientenAkte_warning, 3, R.id.ic_badge_warning, iconTint);
                }

                // The star shows only for a favourite while the fragment's favouritesOnly flag is
                // set; INVISIBLE keeps its space so the layout does not shift.
                dashboardViewHolder.favIcon.setVisibility(!dashboardItem.isFavourite || !fragment.favouritesOnly ? View.INVISIBLE : View.VISIBLE);

                // A new listener wrapping the holder is created on each bind.
                container.setOnClickListener(new ClickHandler(dashboardViewHolder, 28));

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every settings entry; type 0 rows share this range rather than adding positions.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 rows appear only when currentFragmentType is 1, and then always at position 0.
        if (host.getDashboard().currentFragmentType == 1) {
            if (position == 0) {
                return 0;
            }
            if (twoColumns) {
                // In detail mode or portrait, the second type 0 row sits at spanCount -
                // trailingItems + 1: with 4 spans and 1 trailing item that is position 4. In
                // landscape outside detail mode it sits at position 1.
                if (host.isDetailMode() || !host.isLandscape()) {
                    if (position == spanCount - trailingItems + 1) {
                        return 0;
                    }
                } else {
                    if (position == 1) {
                        return 0;
                    }
                }
            }
        }

        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast throws ClassCastException for any other layout manager; with none attached,
        // spanCount keeps its previous value.
        if (((GridLayoutManager) recyclerView.getLayoutManager()) != null) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
        RecyclerView.ViewHolder vh;
        View view;
        // The layout type comes from getItemViewType; any other value yields a DashboardViewHolder
        // built without a view.
        switch (layoutType) {
            case 0:
                // person dashboard item
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.klient_dashboard_person, parent, false);
                vh = new PersonViewHolder(this, view);
                break;
            case 1:
                //general dashboard item
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_button_dashboard, parent, false);
                vh = new DashboardViewHolder(this, view);
                break;
            default:
                vh = new DashboardViewHolder(this, null);
                break;
        }
        return vh;
    }
}

/*
 * Adapts sync results to list rows owned by a SyncDataRetrofit screen. addWithChildren flattens a
 * tree of results into the adapter's items. Repeated READY entries of the types Klientfoto,
 * Dateiablage, Benutzerfoto and MenueArtikelBild are merged into a counter on the entry already
 * listed. When filterActive is set, only entries with errors or a CANCEL status are kept. getView
 * fills a recycled row from its result with the name, status label, a count or warning text, and a
 * spinner or state icon chosen from the status, then applies selection styling from the activity's
 * activatedPosition.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyVersion;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.sync.classes.ServerStatus;
import de.peltevia.vivendimobil5.R;

public final class SyncDataAdapter extends DaoListAdapter {

    public int count;
    public boolean filterActive;
    public final SyncDataRetrofit activity;

    /**
     * owner supplies resources, system services and the activated position for rows, while context
     * is only handed to the superclass; the two may be different objects.
     */
    public SyncDataAdapter(SyncDataRetrofit owner, SyncDataRetrofit context, int layoutResId) {
        super(context, layoutResId);
        this.count = 0;
        this.filterActive = false;
        this.activity = owner;
    }

    /**
     * Walks result depth-first and adds each entry before its children, so a parent precedes its
     * descendants in items. A merged entry is dropped together with its children.
     */
    public final void addWithChildren(MyArrayList result) {
        outer:
        for (SyncResult item : (MyArrayList<SyncResult>) result) {
            SyncType type = item.createMetadata();
            MyArrayList children = item.children;
            boolean syncRunning = SyncDataRetrofit.syncRunning;
            boolean isUniqueSync =
                    type == SyncType.Klientfoto
                            || type == SyncType.Dateiablage
                            || type == SyncType.Benutzerfoto
                            || type == SyncType.MenueArtikelBild;
            // Only these four types are merged. Entries of any other type are always considered
            // for adding, even when an entry of the same type is already listed.
            if (isUniqueSync) {
                // a ready entry of a type already listed only raises that entry's count
                for (SyncResult other : (MyArrayList<SyncResult>) items) {
                    // Compares against entries already in items, including ones added earlier in
                    // this same walk, and the first match wins. For example, if the listed entry's
                    // getResultCode() returns 2, a second READY entry of that type stores 3 in
                    // that entry's resultData.resultCode. Whether or not resultData exists, the
                    // new entry and its children are skipped.
                    if (item.status == SyncState.READY && item.createMetadata() == other.createMetadata()) {
                        int otherCount = other.getResultCode() + 1;
                        SyncImportHandler syncRequest = other.resultData;
                        if (syncRequest == null) {
                            continue outer;
                        }
                        syncRequest.resultCode = otherCount;
                        continue outer;
                    }
                }
            }
            // With the filter on, entries with neither errors nor a CANCEL status are left out.
            // Their children are still walked below and may be added on their own.
            if (filterActive) {
                SyncImportHandler syncRequest = item.resultData;
                // A missing resultData counts as zero errors.
                int resultActionCount = syncRequest != null ? syncRequest.errorCount : 0;
                if (resultActionCount > 0 || item.status == SyncState.CANCEL) {
                    items.add(item);
                }
            } else {
                items.add(item);
            }
            if (children != null && children.size() > 0) {
                addWithChildren(children);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View viewInner = convertView;
        SyncDataRetrofit value = activity;
        if (viewInner == null) {
            ListItemHolder listItemHolder2 = new ListItemHolder();
            // Inflated with a null root, so layout parameters declared on the layout's root are
            // not resolved against parent.
            viewInner = ((LayoutInflater) value.getSystemService("layout_inflater")).inflate(R.layout.sync_data_item, (ViewGroup) null);
            listItemHolder2.titleText = (TextView) viewInner.findViewById(R.id.text1);
            listItemHolder2.subtitleText = (TextView) viewInner.findViewById(R.id.text2);
            listItemHolder2.detailText = (TextView) viewInner.findViewById(R.id.text3);
            viewInner.setTag(listItemHolder2);
            listItemHolder2.valueText = (TextView) viewInner.findViewById(R.id.text4);
            listItemHolder2.iconView = (ImageView) viewInner.findViewById(R.id.state_image);
            listItemHolder2.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_checked, getContext()));
            listItemHolder2.progressBar = (ProgressBar) viewInner.findViewById(R.id.state_progress);
        }
        ListItemHolder holder = (ListItemHolder) viewInner.getTag();
        SyncResult listItem = (SyncResult) getItem(position);
        // A null item leaves every view of the row unchanged, so a recycled row keeps the previous
        // row's content.
        if (listItem != null) {
            holder.titleText.setText(listItem.createMetadata().getName());
            holder.detailText.setText(listItem.status.label);
            boolean started = listItem.started;
            TextView actionBtn = holder.valueText;
            boolean syncRunning = SyncDataRetrofit.syncRunning;
            value.setArrowText(actionBtn, started);
            // Shows "-" unless a branch below replaces it with a count or a warning.
            String infoText = "-";
            // A started entry shows its result code only when it is positive, so 5 becomes "5";
            // zero or a negative value keeps "-".
            if (listItem.started) {
                if (listItem.getResultCode() > 0) {
                    infoText = "" + listItem.getResultCode();
                }
            } else {
                IconTextBuilder builder = new IconTextBuilder();
                boolean https = SyncSettingsHelper.isHttpsProxy();
                // The HTTPS warning applies only to a Verbindungstest entry that has not started,
                // when isHttpsProxy() is false and the device is not an emulator. It also sets the
                // result's resultCode and errorCount to zero, so rendering changes the model.
                if (!https) {
                    boolean isConnectionTest = listItem.createMetadata() == SyncType.Verbindungstest;
                    if (isConnectionTest) {
                        boolean isEmulator = DeviceUtils.isEmulator();
                        if (!isEmulator) {
                            infoText = value.getString(R.string.data_send_warnung);
                            builder.appendColored(Color.RED, value.getString(R.string.data_send_warnung_https));
                            holder.detailText.setText(builder);
                            SyncImportHandler result = listItem.resultData;
                            if (result != null) {
                                result.resultCode = 0;
                                result.errorCount = 0;
                            }
                        }
                    }
                }
                // These three checks are exclusive and run after the HTTPS warning. If
                // getResultCode() is still positive, the count replaces the warning in the
                // subtitle, but the red line already set in detailText stays.
                if (listItem.getResultCode() > 0) {
                    infoText = "" + listItem.getResultCode();
                } else if (listItem.createMetadata() == SyncType.Verbindungstest && listItem.storedObject instanceof ServerStatus) {
                    // The ServerStatus WebApiVersion is parsed into a MyVersion and compared
                    // against the app version with after(version, false).
                    MyVersion version = new MyVersion(((ServerStatus) listItem.storedObject).WebApiVersion);
                    boolean after = AppHelper.getVersion().after(version, false);
                    if (after) {
                        // A newline separates this warning from the HTTPS warning only when the
                        // builder already holds text.
                        if (!builder.toString().isEmpty()) {
                            builder.append("\n");
                        }
                        infoText = value.getString(R.string.data_send_warnung);
                        builder.append(value.getString(R.string.data_send_warnung_vx_proxy, version.toString()));
                        holder.detailText.setText(builder);
                    }
                } else {
                    SyncImportHandler result2 = listItem.resultData;
                    // A result code of -99 shows the no-replace text only when the entry has no
                    // recorded errors; a missing resultData counts as none.
                    if (!(result2 != null && result2.errorCount > 0) && listItem.getResultCode() == -99) {
                        infoText = value.getString(R.string.data_send_no_replace);
                    }
                }
            }
            holder.subtitleText.setText(infoText);
            SyncState status = listItem.status;
            // Each branch sets the visibility of both the spinner and the icon, because a recycled
            // row may still show the previous row's state.
            if (status == SyncState.REQUEST_DATA || status == SyncState.STORE_DATA) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminate(true);
                holder.iconView.setVisibility(View.GONE);
            } else if (status == SyncState.READY) {
                holder.progressBar.setIndeterminate(false);
                holder.progressBar.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                // The checked icon is set again here because a recycled row may still carry the
                // deleted icon.
                holder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_checked, getContext()));
                // For an entry that has not started, the deleted icon marks recorded errors or a
                // Verbindungstest without an HTTPS proxy. For a started entry, it marks a result
                // code of exactly 0.
                if (!listItem.started) {
                    SyncImportHandler result3 = listItem.resultData;
                    if ((result3 != null && result3.errorCount > 0) || (!SyncSettingsHelper.isHttpsProxy() && listItem.createMetadata() == SyncType.Verbindungstest)) {
                        holder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_deleted, getContext()));
                    }
                } else if (listItem.getResultCode() == 0) {
                    holder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_deleted, getContext()));
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);
            }
        }
        boolean syncRunning = SyncDataRetrofit.syncRunning;
        // Runs for every row, including one with a null item, and passes the activity's
        // activatedPosition and 0.
        applySelectionStyle(position, value.activatedPosition, 0, viewInner);
        return viewInner;
    }
}

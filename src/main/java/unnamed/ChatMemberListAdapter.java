/*
 * Fills a list of chat members for a chat info editing screen, reusing row views through a holder
 * kept in each view's tag. Each row shows the member's name and shows or hides the admin label,
 * and then gets the shared selection styling.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class ChatMemberListAdapter extends DaoListAdapter {
    public final ChatInfoEditFragment fragment;

    public ChatMemberListAdapter(ChatInfoEditFragment fragment, BaseActivity activity, int viewId) {
        super(activity, viewId);
        this.fragment = fragment;
        // hashFilter state is loaded once, when the adapter is created, before any row is drawn.
        AppServices.hashFilter.loadAppState();
    }

    @Override
    public final boolean accepts(ObjectDB current, int row) {
        // Every object is accepted, so no row is filtered out.
        return true;
    }

    @Override
    public final View getView(int rowIndex, View convertView, ViewGroup parent) {
        View rowView;
        ListItemHolder viewHolder;
        // A null convertView means no recycled row is available. The layout is inflated, its views
        // are looked up once and cached in a holder stored as the tag, and the else branch reads
        // that holder back.
        if (convertView == null) {
            LayoutInflater linf = (LayoutInflater) ((BaseActivity) this.fragment.getActivity()).getSystemService("layout_inflater");
            viewHolder = new ListItemHolder();
            // Inflating with a null parent means the XML root's layout params are not resolved
            // against the list.
            rowView = linf.inflate(R.layout.nachricht_chat_member_item, null);
            viewHolder.titleText = (TextView) rowView.findViewById(R.id.tv_chat_membername);
            viewHolder.subtitleText = (TextView) rowView.findViewById(R.id.tv_chat_admin_state);
            viewHolder.iconView = (ImageView) rowView.findViewById(R.id.iv_chat_icon);
            // The neutral icon is set only when a row is first built; recycled rows keep the icon
            // they already show.
            viewHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_neutral, getContext()));
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ListItemHolder) convertView.getTag();
        }
        ChatMember chatMember = (ChatMember) getItem(rowIndex);
        // A null item leaves a recycled row's previous name and label in place, but the selection
        // styling below still runs.
        if (chatMember != null) {
            viewHolder.titleText.setText(chatMember.BenutzerName);
            if (chatMember.bAdmin) {
                // The admin label shows only for admins.
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitleText.setVisibility(View.GONE);
            }
        }
        applySelectionStyle(rowIndex, -1, 0, rowView);
        return rowView;
    }
}

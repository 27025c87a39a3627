/*
 * Fills list rows for message entries, showing title, subtitle, a time or date, a type icon and an
 * unread-count badge. Rows are reused through a ListItemHolder stored in each view's tag, every
 * item passes accepts(), and filtering uses the inherited prefixFilter. In the mail-history folder
 * each mail's icon status is recomputed from its receive state and sender before the icon is
 * drawn, and every row ends with the shared selection style.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class NachrichtMailListAdapter extends DaoListAdapter {
	/**
	 * Its folder is read on each getView call, so the mail-history check follows the folder
	 * current at render time.
	 */
	public final NachrichtenListFragment host;
	public NachrichtMailListAdapter(NachrichtenListFragment _host, BaseActivity _context, int _viewType) {
        super(_context, _viewType);
		host = _host;
	}

	@Override
    public boolean accepts(ObjectDB _item, int _itemIndex) {
		return true;
	}

	@Override
	public Filter getFilter() {
		return prefixFilter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ListItemHolder holder = null;

		// Only a fresh inflation looks up the child views; a recycled row reuses the holder from
		// its tag, so any convertView must have been built by this method.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.nachricht_mail_item, null);
			holder = new ListItemHolder();
			holder.titleText = (TextView) view.findViewById(R.id.text1);
			holder.subtitleText = (TextView) view.findViewById(R.id.text2);
			holder.iconView = (ImageView) view.findViewById(R.id.icon1);
			holder.detailText = (TextView) view.findViewById(R.id.text3);
			holder.thumbnailView = (ImageView) view.findViewById(R.id.icon2);
			view.setTag(holder);
		} else {
			holder = (ListItemHolder) view.getTag();
		}

		ChatListEntry l = (ChatListEntry) getItem(position);
		if (l != null) {

			// Only in this folder type are items cast to NachrichtMail; any other item type here
			// throws ClassCastException.
			if (host.folder.NachrichtenTyp == NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.id) {

				NachrichtMail mail = (NachrichtMail) l;

				// With no current employee the compared name stays empty, so a received mail gets
				// status 10 unless its GesendetVon is also empty, which gives 11.
				Person myP = AppServices.hashFilter.getCurrentMitarbeiter();
				String myName = "";
				if (myP != null)
					myName = myP.Name + ", " + myP.Vorname;

				// 12: not yet received, 11: sent by the current user, 10: received from someone else
				if (mail.EmpfangenStatus == 0)
					mail.iIconStatus = 12;
				else if (mail.GesendetVon.equals(myName))
					mail.iIconStatus = 11;
				else
					mail.iIconStatus = 10;
			}

			l.setDrawable(holder.iconView, getContext());

			holder.titleText.setText(l.getText());
			holder.subtitleText.setText(AppUtils.textToSpanned(l.getSubText().trim()));
			
			// Entries from the current day show only a time; all others show a date.
			if (l.getDate().equalsDate(MyDateTime.getCurrentDateTime()))
				holder.detailText.setText(TextFormatUtils.formatTimeOnly(l.getDate(),false));
			else
				holder.detailText.setText(TextFormatUtils.formatDate(l.getDate()));
			
			int iCount = l.unreadCount();
			
			// A count of 0 or less hides the badge with GONE so a recycled row drops an earlier
			// count; a count such as 3 becomes the text of a badge drawable styled by the
			// icon_chat_message_count resource.
			if (iCount > 0) {
				holder.thumbnailView.setVisibility(View.VISIBLE);
				
				int resId = R.id.icon_chat_message_count;
				String mTitle = PathAndStringHelpers2.concatIntString(iCount, "");
				int color = ViewUtils2.getColor(resId);
				int fontSize = ViewUtils2.getFontSize(resId);
				int cornerRadius = ViewUtils2.getCornerRadius(resId);
				
				Drawable drawable =  ViewUtils2.createTextDrawable(getContext(), mTitle, color, fontSize, cornerRadius);
				holder.thumbnailView.setImageDrawable(drawable);
			}
			else
				holder.thumbnailView.setVisibility(View.GONE);
		}

		// Runs for every row, including one whose item is null.
		applySelectionStyle(position, -1, 0, view);

		return view;
	}
}

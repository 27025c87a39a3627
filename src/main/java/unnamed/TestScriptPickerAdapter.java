/*
 * Lists SyncRequest items as cards in a DatabaseScriptPicker, each with a name, a progress bar and
 * a dbversion field. add appends directly to the inherited items list and then calls
 * commitNewItem. getView inflates a card once per view and attaches a TextChangeWatcher to the
 * dbversion field. On each bind it fills in the name and progress and colours the bar from the
 * cancelled and finished flags. It then looks up the picker's ScriptUpdateEntry by name to show
 * that entry's message and progress, or an invalid-script text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil5.R;

public final class TestScriptPickerAdapter extends DaoListAdapter
{
    public final DatabaseScriptPicker picker;
    public final DatabaseScriptPicker pickerContext;

    /**
     * pickerContext goes to the superclass and to the inflater, and picker supplies strings and
     * script lookups. parentLayout is stored in the inherited container field.
     */
    public TestScriptPickerAdapter(DatabaseScriptPicker picker,
                                   DatabaseScriptPicker pickerContext,
                                   int flags, LinearLayout parentLayout)
    {
        super(pickerContext, flags);

        this.picker = picker;
        this.pickerContext = pickerContext;
        this.container = parentLayout;
    }

    @Override
    public void add(Object object)
    {
        SyncRequest dateien = (SyncRequest)object;
        // Writes into items directly instead of calling the superclass add, then calls
        // commitNewItem.
        this.items.add(dateien);
        commitNewItem();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The item is fetched before the holder check because the watcher created for a fresh card
        // captures it.
        SyncRequest item = (SyncRequest)this.getItem(position);
        View view = convertView;

        if (view == null)
        {
            ListItemHolder holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater)pickerContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.test_script_picker_card_list_item, null);

            holder.titleText = (TextView)view.findViewById(R.id.filename);
            holder.subtitleText = (TextView)view.findViewById(R.id.dbupgradetext);

            holder.contentLayout = (LinearLayout)view.findViewById(R.id.dbupgrade);
            holder.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);

            holder.rootView = view.findViewById(R.id.dbversion);

            // A TextChangeWatcher, built with this adapter, the current item and 0, is attached
            // only when the dbversion view is a MyEditText. It is added once, when the card is
            // inflated, not on later binds.
            if (holder.rootView instanceof MyEditText)
            {
                MyEditText editText = (MyEditText)holder.rootView;
                TextWatcher textWatcher = new TextChangeWatcher(this, item, 0);
                editText.addTextChangedListener(textWatcher);
            }
            bindDetailButton(view, holder);
            view.setClickable(true);

            view.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder)view.getTag();

        if (item != null)
        {
            String scriptName = item.name;

            // When the holder has an overflow icon, that icon carries the item as its tag.
            if (holder.overflowIcon != null)
                holder.overflowIcon.setTag(item);

            // A null or empty name skips all of the binding below.
            if (!TextUtils.isEmpty(scriptName))
            {
                holder.titleText.setText(scriptName);
                holder.progressBar.setProgress(item.attempts);

                // cancelled is checked first, so an item with both flags gets GREEN. With neither
                // flag, no filter is set here.
                if (item.cancelled)
                    holder.progressBar.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
                else
                if (item.finished)
                    holder.progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

                DatabaseScriptPicker picker = this.picker;

                ScriptUpdateEntry entry = picker.getScriptItem(scriptName);

                // A name with no ScriptUpdateEntry in the picker shows the database_script_invalid
                // string and hides the dbversion layout.
                if (entry == null)
                {
                    holder.subtitleText.setText(picker.getString(R.string.database_script_invalid));
                    holder.contentLayout.setVisibility(View.GONE);
                }
                else
                {
                    holder.subtitleText.setText(entry.message);
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    MyEditText editText = (MyEditText)holder.rootView;
                    // The entry's scriptName becomes the field's tag.
                    editText.setTag(entry.scriptName);

                    String scriptVersion = String.valueOf(entry.progress);
                    String scriptText = editText.getText().toString();

                    // The field is rewritten only when its text differs from the plain progress
                    // number. For example, progress 7 with text "7" is left alone, so the attached
                    // watcher is not triggered. Otherwise the formatted resource text replaces the
                    // field's text.
                    if (!scriptVersion.equals(scriptText))
                        editText.setText(String.format(picker.getString(R.string.test_database_script_import_dbversion), entry.progress));
                }
            }
        }

        // Passes -1 as the second argument here, as SitzungListAdapter does.
        applySelectionStyle(position, -1, 0, view);
        return view;
    }
}

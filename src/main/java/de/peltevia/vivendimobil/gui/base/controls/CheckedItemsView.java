/*
 * Multi-select picker field. The edit text is read-only, and taps on it or on its dropdown icon go
 * to CheckedItemsClickListener. The chosen entries live as ParcelableDbObject instances in
 * checkedItems. setCheckedItems normalises several input types into that list and calls
 * refreshDisplay, which lets bindItemListener process each entry and then renders them as styled
 * text. The selection survives recreation through the saved-state Bundle. onReset re-validates and
 * replays the stored click listener.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CheckedItemsClickListener;
import unnamed.EventHandler;
import unnamed.IconTextBuilder;
import unnamed.LabelTextInput;
import unnamed.ParcelableDbObject;
import unnamed.RunnableClickListener;

public class CheckedItemsView extends LabelTextInput {
    public EventHandler bindItemListener;
    public Integer filterId = 0;
    /**
     * Holds only ParcelableDbObject instances, because setCheckedItems adds nothing else. It is
     * cleared and refilled but never replaced, so getCheckedItems hands out the live list.
     */
    public final ArrayList checkedItems = new ArrayList<>();
    public MyImageButton assistButton;
    public View.OnClickListener clickListener;
    public static final int DEFAULT_INDEX = 0;

    public CheckedItemsView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_spinner_multiitem_picker);
        this.clickListener = null;
        this.editText.setOnClickListener(new CheckedItemsClickListener(this, 0));
        this.editText.setInputType(InputType.TYPE_NULL);
        this.editText.setSingleLine(false);
        this.inputLayout.setEndIconDrawable(R.drawable.vc_menu_down);
        this.inputLayout.setEndIconOnClickListener(new CheckedItemsClickListener(this, 1));
        View button = this.inputLayout.findViewById(R.id.text_input_end_icon);
        if (button != null) {
            button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public ArrayList<ParcelableDbObject> getCheckedItems() {
        return this.checkedItems;
    }

    public ArrayList<Integer> getCheckedItemsInteger() {
        // Maps each entry to its externalId in list order; duplicates are kept.
        ArrayList<Integer> checkedItems = new ArrayList<>();
        for (Object checkedItem : this.checkedItems) {
            checkedItems.add(((ParcelableDbObject) checkedItem).externalId);
        }

        return checkedItems;
    }

    @Override
    public final void onReset() {
        this.validateRequired();

        // Replays the stored listener with this view as the clicked view, but only while enabled.
        if (this.clickListener != null && this.isEnabled()) {
            this.clickListener.onClick(this);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        if (state instanceof Bundle) {
            Serializable controlsParcelable = ((Bundle) state).getSerializable(this.getSavedStateID() + "_items");
            // An empty list, or one whose first element is not a ParcelableDbObject, is ignored,
            // so the current selection stays.
            if (controlsParcelable instanceof ArrayList && ((ArrayList<?>) controlsParcelable).size() > 0) {
                Object first = ((ArrayList<?>) controlsParcelable).get(0);
                if (first instanceof ParcelableDbObject) {
                    this.setCheckedItems((ArrayList<?>) controlsParcelable);
                    requestLayout();
                }
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state and the item list share the saved-state id as a key prefix; the list
        // key ends in "_items", matching onRestoreInstanceState.
        bundle.putParcelable(this.getSavedStateID(), super.onSaveInstanceState());
        bundle.putSerializable(this.getSavedStateID() + "_items", this.getCheckedItems());

        return bundle;
    }

    /**
     * Blendet den Assistenz-Button ein und setzt dessen Klick-Aktion.
     *
     * @param assistButtonClickListener Weitere Verarbeitungen beim Klicken auf das Button-Icon.
     */
    public final void initAssistButton(Runnable assistButtonClickListener) {
        this.assistButton = this.findViewById(R.id.assist_ki);
        this.assistButton.setVisibility(View.VISIBLE);
        // The Runnable is wrapped in a click listener, and the dropdown end icon is removed in
        // favour of the assist button.
        this.assistButton.setOnClickListener(new RunnableClickListener(assistButtonClickListener, 0));
        this.inputLayout.setEndIconDrawable(null);
    }

    public final void setFilter(int filterId, String label) {
        // Stores the label and filter id only; nothing is redrawn here.
        this.labelText = label;
        this.filterId = filterId;
    }

    public final void updatePlaceholder(String appliedFilterLabel, String questionPromptLabel) {
        if (this.editText != null) {
            // An enabled field shows the applied-filter label as placeholder and a disabled one
            // shows the prompt label. Nothing happens when editText is null.
            if (this.isEnabled()) {
                this.setPlaceholder(appliedFilterLabel);
            } else {
                this.setPlaceholder(questionPromptLabel);
            }
        }
    }

    /**
     * Callback-Listener, um hinzugefügte Elemente in der Komponente anzeigen zu lassen.
     *
     * @param bindItemListener Callback.
     */
    public void setBindItemListener(EventHandler bindItemListener) {
        this.bindItemListener = bindItemListener;
    }

    public void setCheckedItems(ArrayList<?> checkedItems) {
        ArrayList displayItems = this.checkedItems; // Liste für die Anzeige im Filter
        // The argument must be a different list: clear() runs first, so passing getCheckedItems()
        // itself leaves the selection empty.
        displayItems.clear();

        for (Object checkedItem : checkedItems) {
            if (checkedItem instanceof Integer) {
                displayItems.add(new ParcelableDbObject((Integer) checkedItem));
                continue;
            }
            if (checkedItem instanceof StringValue) {
                // StringValue.Value is parsed with Integer.valueOf and throws
                // NumberFormatException for non-numeric text.
                displayItems.add(new ParcelableDbObject(Integer.valueOf(((StringValue) checkedItem).Value)));
                continue;
            }
            if (checkedItem instanceof ParcelableDbObject) {
                displayItems.add(checkedItem);
                continue;
            }
            // An ObjectDB becomes its externalId plus its toString() as name. Elements of any
            // other type are dropped without notice.
            if (checkedItem instanceof ObjectDB) {
                displayItems.add(new ParcelableDbObject(((ObjectDB) checkedItem).externalId, checkedItem.toString()));
            }
        }

        // An empty selection keeps whatever error text is set; validateRequired in refreshDisplay
        // can set it again.
        if (displayItems.size() > 0) {
            this.setErrorText("");
        }

        this.refreshDisplay();
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // Only stored, not passed to super, so the view itself has no click listener; onReset uses
        // it.
        this.clickListener = clickListener;
    }

    /**
     * Baut den Anzeigetext der ausgewählten Einträge zusammen, Einträge mit Beschreibung gruppiert nach Namen.
     */
    public final void refreshDisplay() {
        // Without a bind listener nothing is rendered and the displayed text stays as it was.
        if (this.bindItemListener == null) {
            return;
        }

        this.setText("");
        final ArrayList checkedItems = this.checkedItems;
        if (checkedItems.size() > 0) {
            for (Object checkedItem : checkedItems) {
                // Runs before the text is built, so anything the listener changes on an entry
                // shows in the result.
                this.bindItemListener.handle((ParcelableDbObject) checkedItem);
            }
        }

        IconTextBuilder builder = new IconTextBuilder();

        // LinkedHashMap keeps groups in first-seen order; re-putting an existing name does not
        // move it.
        LinkedHashMap<String, List<String>> groups = new LinkedHashMap<>();
        for (Object checkedItem : checkedItems) {
            // Entries without a description are listed one per line; entries with one are grouped
            // under their name. Example: A (no description), N/"x", M (no description), N/"y"
            // renders as A, M, then bold N followed by x and y.
            if (((ParcelableDbObject) checkedItem).description.isEmpty()) {
                if (builder.length() > 0) {
                    builder.appendLineBreak();
                }

                IconTextBuilder itemBuilder = new IconTextBuilder();
                if (!TextUtils.isEmpty(((ParcelableDbObject) checkedItem).description)) {
                    itemBuilder.appendBold(((ParcelableDbObject) checkedItem).name);
                    itemBuilder.append("\n");
                    itemBuilder.append(((ParcelableDbObject) checkedItem).description);
                } else {
                    itemBuilder.append(((ParcelableDbObject) checkedItem).name);
                }
                builder.append(SpannableString.valueOf(itemBuilder));
            } else {
                List<String> list = groups.get(((ParcelableDbObject) checkedItem).name);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(((ParcelableDbObject) checkedItem).description);
                groups.put(((ParcelableDbObject) checkedItem).name, list);
            }
        }

        // One line break separates the ungrouped names from the first group.
        if (builder.length() > 0 && !groups.isEmpty()) {
            builder.appendLineBreak();
        }

        Iterator<Map.Entry<String, List<String>>> iterator = groups.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            builder.appendBold(entry.getKey());
            builder.append("\n");

            for (int i = 0; i < entry.getValue().size(); i++) {
                builder.append(entry.getValue().get(i));
                if (i < entry.getValue().size() - 1) {
                    builder.append("\n");
                }
            }

            if (iterator.hasNext()) {
                // Consecutive groups are separated by two newlines; the second is shrunk to 30%
                // size, giving a smaller gap than a full blank line.
                builder.append("\n\n");
                builder.setSpan(new RelativeSizeSpan(.3f), builder.length() - 1, builder.length(), 0);
            }
        }

        this.setSpannableText(SpannableString.valueOf(builder));
        this.validateRequired();
    }
}

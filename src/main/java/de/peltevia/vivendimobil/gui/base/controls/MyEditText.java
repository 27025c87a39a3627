package de.peltevia.vivendimobil.gui.base.controls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;

import unnamed.AppUtils;
import unnamed.ChatFragment;
import unnamed.MultiActionListener;
import unnamed.DecimalInputFilter;
import unnamed.LayoutFieldTarget;
import unnamed.MultiActionListener;
import unnamed.PflichtFeld;

// Edit Control mit der Möglichkeit, eine Einschränkung auf Decimalzahlen vorzunehmen.
// kann über [onCutCopyPasteListener] gesteuert werden, welchen Effekt das Clipboard-Einfügen hat

public class MyEditText extends TextInputEditText implements LayoutFieldTarget
{

    @SuppressWarnings("unused")
    public MyEditText(final Context context, final AttributeSet attrs) { super(context, attrs); }

    /**
     * Informationen über die Bedeutung des Eingabefelds aus Datenbank-Sicht
     */
    public LayoutFeld layoutFeld = null;

    public String labelText = "";

    /**
     * Delegat, über den geregelt werden kann, was beim Einfügen aus dem Clipboard passiert
     */
    public MultiActionListener onCutCopyPasteListener;

    /**
     * Bestimmt den InputType und erzeugt filter, die zur Laufzeit eine Eingabe steuern
     *
     * @param inputType Ein inputType-value
     * @param maxlen    Maximale Länge der Eingabe, 0 für unbegrenzt
     */
    public final void setInputTypeAndLength(final int inputType, final int maxlen)
    {
        // One filter slot is reserved for a positive maxlen and one for input types
        // TYPE_CLASS_NUMBER and TYPE_NUMBER_FLAG_DECIMAL. For example, maxlen 10 with
        // TYPE_CLASS_NUMBER gives [LengthFilter(10), DecimalInputFilter(1)].
        int count = 0;
        if (maxlen > 0)
            count = 1;
        if (inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL)
            count++;
        InputFilter[] filters = null;
        int index = 0;
        if (count > 0)
        {
            filters = new InputFilter[count];
            if (maxlen > 0)
                filters[index++] = new InputFilter.LengthFilter(maxlen);
        }

        // Both types end up as TYPE_CLASS_PHONE and differ only in the DecimalInputFilter argument.
        if (inputType == InputType.TYPE_CLASS_NUMBER)
        {
            setInputType(InputType.TYPE_CLASS_PHONE);
            if (filters != null && index < filters.length)
                filters[index] = new DecimalInputFilter(1);
        }
        else if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL)
        {
            setInputType(InputType.TYPE_CLASS_PHONE);
            if (filters != null && index < filters.length)
                filters[index] = new DecimalInputFilter(0);
        }
        else
            setInputType(inputType);

        // With maxlen 0 and any other input type no filter array is built, so filters set earlier
        // on this field stay in place.
        if (filters != null)
            this.setFilters(filters);

    }

    public String getLabelText()
    {
        return labelText;
    }

    public void setLabelText(final String text)
    {
        labelText = text;
    }

    @SuppressWarnings("unused")
    public PflichtFeld getPflichtFeld()
    {
        // Returns a value only for an empty field whose layoutFeld is active with Pflichtfeld 1 or
        // 2; in every other case the result is null.
        if (TextUtils.isEmpty(getText().toString()))
        {
            if (layoutFeld != null && layoutFeld.isActive())
            {
                if (layoutFeld.Pflichtfeld == 2 || layoutFeld.Pflichtfeld == 1)
                {
                    return new PflichtFeld(getLabelText(), layoutFeld.Pflichtfeld);
                }
            }
        }
        return null;
    }

    @Override
    public void setLayoutFeld(final LayoutFeld value)
    {
        layoutFeld = value;
    }


    /**
     * The key is built from the view id, so views sharing an id share the key.
     */
    public String getSavedStateID()
    {
        return "SAVE_STATE_" + getId();
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state)
    {
        // Only a Bundle is unwrapped, reading the superclass state under key instanceState; any
        // other state reaches the superclass as null.
        if (state instanceof Bundle)
        {
            super.onRestoreInstanceState(((Bundle) state).getParcelable("instanceState"));
        }
        else
            super.onRestoreInstanceState(null);
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        return super.onSaveInstanceState();
    }


    //#region Delegate für beliebige Clipboard-Aktion

    @Override
    public final boolean onTextContextMenuItem(final int id)
    {
        if (id == android.R.id.paste && onCutCopyPasteListener != null)
        {
            // The listener must be a MultiActionListener whose target is a ChatFragment, otherwise
            // a paste fails with a ClassCastException.
            final ChatFragment owner = (ChatFragment) onCutCopyPasteListener.target;
            final Context context = owner.getContext();
            if (context != null)
            {
                final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null)
                {
                    final ClipData data = clipboardManager.getPrimaryClip();
                    if (data != null && data.getItemCount() > 0)
                    {
                        // Only the first clip item is used, and it is appended to the owner's
                        // messageInput rather than inserted into this field.
                        final CharSequence text = data.getItemAt(0).getText();
                        final Editable editable = owner.messageInput.getText();
                        if (text != null && editable != null)
                        {
                            editable.append(AppUtils.textToSpanned(text.toString()));
                        }
                    }
                }
            }
        }

        // Once a listener is set, every context menu action, including cut and copy, is consumed
        // here and never reaches the default handling.
        if (onCutCopyPasteListener != null)
            return true;
        return super.onTextContextMenuItem(id);
    }

    public void setOnCutCopyPasteListener(final MultiActionListener value)
    {
        onCutCopyPasteListener = value;
    }

    //#endregion
}

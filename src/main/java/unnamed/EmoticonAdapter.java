/*
 * Shows one image per EmoticonType in items, inflating emoticons_item rows through context and
 * resolving each drawableRes via AppCompatDrawableManager against Global.appContext. items and
 * context must be set before the list asks for rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatDrawableManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

/**
 * Adapter over emoticon types. Tapping a preview inserts its item into the provider's message input (ClickActionListener, flag 1).
 */
public final class EmoticonAdapter extends BaseAdapter {
    public ArrayList<EmoticonType> items;
    public Context context;
    public ChatFragment provider;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the emoticon.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.emoticons_item, null);
        }

        // Captured as final so the click listener, which is replaced on every bind, refers to this
        // position's item even on a recycled view.
        final EmoticonType item = items.get(i);

        Drawable d = AppCompatDrawableManager.get().getDrawable(Global.appContext, item.drawableRes);
        ImageView preview = (ImageView) view.findViewById(R.id.item);
        preview.setImageDrawable(d);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClickActionListener(EmoticonAdapter.this, item, 1).onClick(v);
            }
        });

        return view;
    }

}

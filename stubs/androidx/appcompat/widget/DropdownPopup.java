package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import app.handlers.ItemClickListener;

/**
 * Adapter: a spinner's dropdown, the real ListPopupWindow anchored at the spinner; adapter is the
 * one it shows, and picks go through ItemClickListener.
 */
public class DropdownPopup extends ListPopupWindow {
    public final AdapterView spinner;
    public ListAdapter adapter;

    public DropdownPopup(Context context, AdapterView spinner) {
        super(context);
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        setOnItemClickListener(new ItemClickListener(this, 1, null));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}

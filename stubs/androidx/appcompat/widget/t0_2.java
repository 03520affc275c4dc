package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import app.handlers.ItemClickListener;

/**
 * Adapter: a spinner's dropdown, the real ListPopupWindow anchored at spinner X; U is the adapter
 * it shows, and picks go through ItemClickListener.
 */
public class t0_2 extends ListPopupWindow {
    public final AdapterView X;
    public ListAdapter U;

    public t0_2(Context context, AdapterView spinner) {
        super(context);
        X = spinner;
        setAnchorView(spinner);
        setModal(true);
        setOnItemClickListener(new ItemClickListener(this, 1, null));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        U = adapter;
    }
}

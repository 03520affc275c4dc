package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.DropdownPopup;

/**
 * Kind 0 serves a dialog list with owner as DialogParams and holder as DialogButtonHandler. Any
 * other kind casts owner to DropdownPopup.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;

    public final Object owner;

    public final Object holder;

    public ItemClickListener(Object owner, int kind, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, long id) {
        switch (kind) {
            case 0:
                ((DialogParams) owner).onClickListener.onClick(((DialogButtonHandler) holder).dialog, position);

                // Single-choice lists stay open after a pick, and all other lists dismiss the
                // dialog after the listener runs.
                if (!((DialogParams) owner).singleChoice) {
                    ((DialogButtonHandler) holder).dialog.dismissDialog();
                }
                break;
            default:
                ((DropdownPopup) owner).spinner.setSelection(position);
                // The selection is always set and the popup always dismissed. The item click is
                // forwarded only when the spinner has a listener.
                if (((DropdownPopup) owner).spinner.getOnItemClickListener() != null) {
                    ((DropdownPopup) owner).spinner.performItemClick(view, position, ((DropdownPopup) owner).adapter.getItemId(position));
                }
                ((DropdownPopup) owner).dismiss();
        }
    }
}

/*
 * Handles a tap on one option row: it collapses and dismisses the owning quality sheet, then
 * passes the tapped row's text to the sheet's quality callback if one is set.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ItemClickListener implements View.OnClickListener {
    private final OptionViewHolder viewHolder;
    private final BottomSheetItemListener listener;

    public ItemClickListener(OptionViewHolder viewHolder, BottomSheetItemListener listener, View itemView) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View it) {
        if (this.listener != null) {
            int position = this.viewHolder.getAdapterPosition();
            // The listener must be a QualityBottomSheetFragment, because the sheet behavior,
            // adapter and callback are all reached through this cast.
            QualityBottomSheetFragment fragment = (QualityBottomSheetFragment) this.listener;
            fragment.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            fragment.dismiss();
            if (fragment.qualityCallback != null) {
                String item = (String) fragment.adapter.items.get(position);
                fragment.qualityCallback.onClickBottomSheetItem(item);
            }
        }

    }
}

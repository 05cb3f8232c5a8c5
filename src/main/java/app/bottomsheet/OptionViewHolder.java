/*
 * Holds the icon and title views of one option row, and gives the row a click listener tied to
 * this holder so that a tap can find its adapter position.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevio.bongoplayerlib.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public static final int VIEW_TYPE = 0;

    public OptionViewHolder(@NonNull View itemView, @Nullable BottomSheetItemListener listener) {
        super(itemView);

        icon = itemView.findViewById(R.id.ivIcon);
        title = itemView.findViewById(R.id.tvTitle);

        // A null listener is allowed, and the click handler then does nothing.
        itemView.setOnClickListener(new ItemClickListener(this, listener, itemView));
    }
}

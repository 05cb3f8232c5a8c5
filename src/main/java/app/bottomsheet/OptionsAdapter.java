/*
 * Adapts a list of option strings to RecyclerView rows: every row is inflated from one layout and
 * bound by showing its string as the title. The listener field is handed to each holder when the
 * holder is created, so it has to be set before rows are built.
 */
package app.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevio.bongoplayerlib.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public List items = new ArrayList();
    public BottomSheetItemListener listener;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionViewHolder) {
            OptionViewHolder itemHolder = (OptionViewHolder) holder;
            String item = (String) this.items.get(position);
            // A null entry leaves the row's title and icon as they were.
            if (item != null) {
                itemHolder.title.setText(item);
                // Only the first option shows its icon
                if (itemHolder.getAdapterPosition() == 0) {
                    itemHolder.icon.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int holderType = OptionViewHolder.VIEW_TYPE;
        int layout = R.layout.row_rv_bpalyer_bottom_sheet;
        View itemView = from.inflate(layout, parent, false);
        // The listener is read at creation time, so holders made before it is set keep a null
        // listener and ignore taps.
        return new OptionViewHolder(itemView, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public OptionsAdapter(@NonNull ArrayList items) {
        super();

        this.items = items;
    }
}

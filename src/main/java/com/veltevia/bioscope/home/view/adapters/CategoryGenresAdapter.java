/*
 * Shows genres as rows with a title and a circular logo, and reports a tapped genre's slug and
 * name to a GenreSelectListener. The RecyclerView callbacks delegate to inflateViewHolder and
 * bindViewHolder. Inflation also records the Context that binding later uses for colours and image
 * loading. The genre list is the caller's own and updateGenres edits it in place. A genre whose
 * slug is "all" is drawn in the primary colour and is never reported on tap.
 */
package com.veltevia.bioscope.home.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.home.model.GenreItem;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CategoryGenresAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten on each inflateViewHolder call and null before the first one. bindViewHolder
     * depends on a holder having been created first.
     */
    private Context context;
    /**
     * Stored by reference, not copied, so updateGenres changes the caller's list as well. It must
     * therefore allow clear and addAll.
     */
    private final List<GenreItem> genres;
    private final GenreSelectListener listener;

    public CategoryGenresAdapter(List<GenreItem> genres, GenreSelectListener listener) {
        this.genres = genres;
        this.listener = listener;
    }

    public interface GenreSelectListener {
        void onGenreSelected(String genreSlug, String genreName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Widgets
        @BindView(R.id.tvGenreItemTitle)
        public TextView tvGenreItemTitle;

        @BindView(R.id.ivGenreLogo)
        public CircleImageView ivGenreLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is read only when the slug is non-null, so a genre without a slug
                    // yields two empty strings.
                    String slug = "",name="";
                    // getAdapterPosition is read once; after a change it can be NO_POSITION (-1),
                    // and such a click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (genres.get(position).getSlug() != null) {
                        slug = genres.get(position).getSlug();
                        name = genres.get(position).getName();
                    }
                    // The "all" genre is not selectable
                    if(!slug.equalsIgnoreCase("all"))
                    listener.onGenreSelected(slug,name);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        View view = inflater.inflate(R.layout.item_category_genre, parent, false);
        return new ViewHolder(view);

    }

    public void bindViewHolder(ViewHolder holder, int position) {
        GenreItem item = genres.get(position);
        holder.tvGenreItemTitle.setText(item.getName());
        // A null slug leaves the text colour as it is. Otherwise "all", in any letter case, gets
        // colorPrimary and every other genre gets genre_name_text_color.
        if (item.getSlug() != null) {
            if (item.getSlug().equalsIgnoreCase("all")) {
                holder.tvGenreItemTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.tvGenreItemTitle.setTextColor(context.getResources().getColor(R.color.genre_name_text_color));
            }
        }

        // The logo address is the item's bongoId inside a fixed path, with a fixed placeholder
        // requested as its thumbnail. An empty or null bongoId makes no image request for this
        // row.
        String bongoId = item.getBongoId();
        if (!TextUtils.isEmpty(bongoId)) {
            String imgUrl = "https://cdn.media.example/upload/genre/landscape/" + bongoId + ".png";
            Glide.with(context).load(imgUrl)
                    .thumbnail(Glide.with(context)
                            .load("http://stage3.media.example/bundles/appweb/images/placeholder-genre.png"))
                    .into(holder.ivGenreLogo);
        }
    }


    /**
     * A null or empty list is ignored, so the previous genres stay on screen. Otherwise the
     * contents are replaced and the whole list is redrawn.
     */
    public void updateGenres(List<GenreItem> items) {
        if (items!= null && items.size() > 0) {
            genres.clear();
            genres.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder,
        // built by inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}

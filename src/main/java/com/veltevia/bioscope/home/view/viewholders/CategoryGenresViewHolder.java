/*
 * Holds a row that shows a horizontal list of category genres and opens the chosen genre in
 * HomeActivity. The constructor builds a spacing decoration and a CategoryGenresAdapter that
 * reports selections back to this holder. bind passes the item's genre list to that adapter.
 * onGenreSelected forwards the slug and name to the activity when the holder's context is a
 * HomeActivity.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.adapters.CategoryGenresAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;

import java.util.ArrayList;

public class CategoryGenresViewHolder extends BaseHomeViewHolder implements CategoryGenresAdapter.GenreSelectListener {

    @BindView
    RecyclerView recyclerView;
    private final CategoryGenresAdapter genresAdapter;
    private final Context context;

    /**
     * Kept as a field, but added to the RecyclerView only once, in the constructor.
     */
    RecyclerView.ItemDecoration itemDecoration;

    public CategoryGenresViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();

        int startSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int spacingInBetween = context.getResources().getDimensionPixelSize(R.dimen.category_genre_item_spacing_between);
        itemDecoration = new SpacingItemDecoration(startSpacing, spacingInBetween);

         // The adapter starts with an empty list and calls onGenreSelected on this holder when a
         // genre is picked.
         genresAdapter= new CategoryGenresAdapter(new ArrayList<>(),this);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(genresAdapter);

    }

    public CategoryGenresAdapter getGenresAdapter() {
        return genresAdapter;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getGenresAdapter();
    }

    @Override
    public void bind(HomeItem item) {
        // A missing or empty genre list leaves the adapter showing the previous item's genres.
        if (item.getCategoryGenreList()==null||item.getCategoryGenreList().isEmpty()){
            return;
        }
        genresAdapter.updateGenres(item.getCategoryGenreList());
    }

    @Override
    public void onGenreSelected(String slug, String name) {
        // Genre navigation happens only when the holder's context is a HomeActivity; in any other
        // context the selection is ignored.
        if (context!=null&&context instanceof HomeActivity){
            ((HomeActivity)context).openGenre(slug,name);
        }
    }
}

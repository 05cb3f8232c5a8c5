/*
 * Shows favourite content items in a RecyclerView, lets the user open one or remove it from
 * favourites. The ViewHolder binds its child views and posts a ContentClickEvent on the EventBus
 * when a row is tapped; binding fills the title, joined cast names, premium tag and image, and
 * marks the favourite button as set. Tapping that button clears it, sends a request with favorite
 * false for the item's id and the stored language, and on an HTTP 200 reply calls the
 * HomeCallback's onFavoritesChanged.
 */
package com.veltevia.bioscope.ui.home.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.api.ApiClient;
import com.veltevia.bioscope.api.endpoints.BioscopeNetworkEndpoint;
import com.veltevia.bioscope.events.ContentClickEvent;
import com.veltevia.bioscope.ui.home.HomeCallback;
import com.veltevia.bioscope.ui.home.model.content.ContentItem;
import com.veltevia.bioscope.ui.home.model.content.FavoriteRequest;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.c.o;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private Context context;
    HomeCallback callback;
    private List<ContentItem> items;
    private int selectedPosition = -1;
    int lastIndex;

    public FavAdapter(List<ContentItem> items, Context context, HomeCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
        // lastIndex is the index of the final item: three items give 2, and a null or empty list
        // gives -1.
        lastIndex = (items == null) ? 0 : items.size();
        lastIndex = lastIndex - 1;
    }



    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_rv, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Called from onBindViewHolder with the holder already cast; every field is read from
     * items.get(position), so position must be a valid index into items.
     */
    public void bindViewHolder(final ViewHolder holder, final int position) {

        holder.tvVideoTitle.setText(items.get(position).getTitle());
        // The image name is the item id with a .jpg suffix under the content folder; an episode
        // switches to the episode folder, so id 42 still gives 42.jpg but from the other path.
        String imgUrl = "https://cdn.streaming.example/upload/content/landscape/sd/" + items.get(position)
                .getId() + ".jpg";
        if (items.get(position) != null && items.get(position)
                .getContentType().equals("episode")) {
            imgUrl = "https://cdn.streaming.example/upload/episode/landscape/sd/" + items.get(position)
                    .getId() + ".jpg";
        }

        if (items.get(position) != null) {
            ViewUtils.showPremiumTag(items.get(position)
                    .isPremium(), holder.dataPackGpPremiumTag);

        }

        // The cast text is built inside a try, so an exception from the item's groups or cast
        // lists only skips setting tvCastName and prints the trace; the image and favourite button
        // below are still bound.
        try {

            int cm = 0;
            String castMember = "";
            if (items.get(position).getGroups() != null) {
                cm = items.get(position).getGroups().size();
            }
            // Names from every group are appended in order, each followed by a comma and space, so
            // groups [[A, B], [C]] give "A, B, C, ".
            for (int i = 0; i < cm; i++) {
                //names of the cast members

                int cmSize = items.get(position).getGroups().get(i).getCastMembers().size();

                for (int j = 0; j < cmSize; j++) {

                    String string = items.get(position).getGroups().get(i).getCastMembers().get(j)
                            .getName();

                    castMember = castMember + (string) + ", ";

                }

            }

            String result;
            // Text longer than two characters loses its trailing separator, so "A, B, " becomes
            // "A, B"; with no cast members the text stays empty.
            if (castMember.length() > 2) {
                result = castMember.substring(0, castMember.length() - 2);
            } else
                result = castMember.substring(0, castMember.length());

            holder.tvCastName.setText(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(context).load(imgUrl)
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivMoreImage);

        // Every row in this list is a favourite, so the button starts set; it is set on each bind
        // because a recycled holder may still show the cleared state.
        holder.ivFavTapped.setFavorite(true);

        // The listener is replaced on each bind and uses the position captured from this bind.
        holder.ivFavTapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FavoriteRequest favoriteRequest = new FavoriteRequest();
                favoriteRequest.setFavorite(false);
                // The button is cleared locally at once, before the server replies.
                holder.ivFavTapped.setFavorite(false);
                // The request carries the LANGUAGE_STATE preference, defaulting to "en", and the
                // id of the item at this row.
                ApiClient.getClient()
                        .create(BioscopeNetworkEndpoint.class)
                        .sendFavoriteStatus(favoriteRequest, PrefsManager.getInstance()
                                .getString("LANGUAGE_STATE", "en"), items
                                .get(position).getId())
                        .enqueue(new Callback<o>() {
                            @Override
                            public void onResponse(Call<o> call, Response<o> response) {
                                // Only a successful reply with code 200 logs the body and calls
                                // onFavoritesChanged; other codes and failures change nothing
                                // further.
                                if (response.isSuccessful() && response.code() == 200) {
                                    Log.e("favorite", response.body()
                                            .toString());
                                    callback.onFavoritesChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<o> call, Throwable t) {

                            }
                        });
            }
        });

    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind; its row click reads items at tap
     * time, so it opens whichever item now sits at the holder's position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMoreImage)
        RoundedImageView ivMoreImage;
        @BindView(R.id.tvVideoTitle)
        TextViewRobotoBold tvVideoTitle;
        @BindView(R.id.tvCastName)
        TextViewRobotoMedium tvCastName;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ivFavTapped)
        MaterialFavoriteButton ivFavTapped;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can be NO_POSITION (-1) while the layout is changing,
                    // and such a tap is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault()
                            .post(new ContentClickEvent(items.get(adapterPosition)));
                }
            });
        }


    }

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Shows the user's favourite VOD items as rows, each with a title, a cast line, an image, premium
 * or free tags, a favourite button and a share button. onCreateViewHolder inflates a row, and the
 * holder opens the details screen when the row is tapped, but only while a connection exists.
 * onBindViewHolder fills the row from the item at that position and sets the button handlers.
 * Tapping the favourite button sends an unfavourite request through Retrofit. On a 200 reply the
 * button is switched off and changeListener is told, so the owner can refresh the list.
 */
package com.veltevia.bioscope.home.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.api.ApiClient3;
import com.veltevia.bioscope.api.endpoints.BioscopeNetworkEndpoint;
import com.veltevia.bioscope.home.model.vod.FavoriteRequest;
import com.veltevia.bioscope.home.model.vod.VodItem;
import com.veltevia.bioscope.home.view.listeners.FavoriteChangeListener;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppPrefsProvider;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ShareHelper;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;
import com.bumptech.glide.Glide;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.c.o_2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class FavAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<VodItem> items;
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * This is the index of the last item, set once in the constructor and not updated if the list
     * changes later.
     */
    int lastIndex;
    /**
     * Notified only after the server confirms that an item was removed from favourites.
     */
    FavoriteChangeListener changeListener;

    /**
     * The list is kept by reference, so items the caller changes show up here after a notify.
     */
    public FavAdapter(List<VodItem> items, Context context, FavoriteChangeListener listener) {
        this.items = items;
        this.context = context;
        changeListener = listener;
        // For example, a list of 3 gives a lastIndex of 2, while a null or empty list gives 0 - 1
        // = -1.
        if(items==null) lastIndex = 0;
        else lastIndex = items.size();
        lastIndex--;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        return inflateViewHolder(viewGroup, pos);

    }

    /**
     * Always inflates the same row layout and ignores viewType. Passing false for attachToRoot
     * lets RecyclerView add the view itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_rv, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The class is inner rather than static so that its click handler can read the adapter's
     * context and items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMoreImage) RoundedImageView ivMoreImage;
        @BindView(R.id.tvVideoTitle) TextViewRobotoBold tvVideoTitle;
        @BindView(R.id.tvCastName) TextViewRobotoMedium tvCastName;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.ivFavTapped) MaterialFavoriteButton ivFavTapped;
        @BindView(R.id.ivShare) ImageView ivShare;
        @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag) RelativeLayout contentFreeTag;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the @BindView fields above, which is why they are not private.
            ButterKnife.bind(this, convertView);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isConnected(context)) {
                        int adapterPosition = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // laid out again. Using it as an index would throw, so the tap is dropped.
                        if (adapterPosition == RecyclerView.NO_POSITION)
                            return;
                        VodItem item = items.get(adapterPosition);
                        VideoDetailsActivity.launchById(context, item.isPremium(), item.getId(), false);
                    } else
                        ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, pos);

    }

    /**
     * Fills one row from items[position] and replaces the favourite and share click handlers left
     * from any earlier bind of a recycled holder. Both handlers capture this position.
     */
    public void bindItem(final ViewHolder holder, final int position) {

        String url = null;

        // A null entry returns early, so a recycled holder keeps the text and image it showed
        // before.
        if(items.get(position) == null)
            return;

        holder.tvVideoTitle.setText(items.get(position).getTitle());

        // Sets the fallback image to the HD landscape path for the item id, or the SD episode path
        // for episodes. It is used only when the item has no images of its own.
        url = "https://cdn.streamapp.example/upload/content/landscape/hd/" + items.get(position).getId() + ".jpg";

        if (items.get(position).getContentType().equals("episode"))
            url = "https://cdn.streamapp.example/upload/episode/landscape/sd/" + items.get(position).getId() + ".jpg";

        if(items.get(position) != null) {
            // Sets the tags from the premium flag. For a non-premium item, the free tag's
            // visibility is then decided by the global free-tag setting.
            ViewUtils.updatePremiumTags(items.get(position).isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
            if(!items.get(position).isPremium()) {
                if (SubscriptionManager.getInstance().isFreeTagEnabled())
                    holder.contentFreeTag.setVisibility(View.VISIBLE);
                else
                    holder.contentFreeTag.setVisibility(View.GONE);
            }
        }

        // Any exception while building the cast line is only printed. tvCastName is set only at
        // the end of the try, so it keeps its old text when that happens.
        try {
            String text = "";
            String castText = "";
            int arraySize = 0;

            // Null cast groups leave arraySize at 0, which gives an empty cast line.
            if(items.get(position).getCastGroups() != null)
                arraySize = items.get(position).getCastGroups().size();

            // Join the names of all cast members into one comma-separated line
            for (int i = 0; i < arraySize; i++) {
                int subArraySize = items.get(position).getCastGroups().get(i).getMembers().size();
                for (int j = 0; j < subArraySize; j++) {
                    castText = castText + items.get(position).getCastGroups().get(i).getMembers().get(j).getName() + ", ";
                }
            }

            // This drops the trailing ", ". For example, names A and B build "A, B, " (length 6),
            // and cutting the last 2 characters leaves "A, B". With no names, the empty string is
            // used unchanged.
            if (castText.length() > 2)
                text = castText.substring(0, castText.length() - 2);
            else
                text = castText.substring(0, castText.length());

            holder.tvCastName.setText(text);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Use the item's own image data when present, otherwise the default landscape URL
        if (ViewUtils.hasImages(items.get(position).getImages())) {
            Glide.with(context).load(ViewUtils.getImageUrl(items.get(position).getImageData())).placeholder(R.drawable.banner_placeholder).into(holder.ivMoreImage);
        }
        else
            Glide.with(context).load(url).placeholder(R.drawable.banner_placeholder).into(holder.ivMoreImage);

        // Every row here is a favourite, so the button starts in the on state.
        holder.ivFavTapped.setFavorite(true);
        holder.ivFavTapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // favorite=false makes each tap a removal, never a toggle back on.
                FavoriteRequest request = new FavoriteRequest();
                request.setFavorite(false);

                BioscopeNetworkEndpoint service = ApiClient3.getRetrofit().create(BioscopeNetworkEndpoint.class);
                // The language comes from the LANGUAGE_STATE preference and defaults to "en" when
                // it is unset.
                String language = AppPreferences.getInstance().getString("LANGUAGE_STATE", "en");
                Log.d("key_log_api_calls", "sendFavoriteStatus() api called from FavAdapter");
                Call<o_2> call = service.sendFavoriteStatusForVod(request, language,  items.get(position).getId());
                // Retrofit runs enqueued calls in the background and, on Android, delivers these
                // callbacks on the main thread, so views are touched here directly.
                call.enqueue(new retrofit2.Callback<o_2>() {
                    @Override
                    public void onFailure(Call<o_2> call, Throwable t) {
                        ToastUtils.show("An error occurred, please try again later");
                    }

                    @Override
                    public void onResponse(Call<o_2> call, Response<o_2> response) {
                        // Only status 200 counts as success. Other 2xx codes fall through to the
                        // error toast.
                        if(response.isSuccessful() && response.code() == 200) {
                            Log.e("favorite", response.body().toString());
                            holder.ivFavTapped.setFavorite(false);
                            changeListener.onFavoriteChanged();
                        } else {
                            ToastUtils.show("An error occurred, please try again later");
                        }
                    }
                });

            }
        });

       holder.ivShare.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               String link;
               // The language is lower-cased into the link path, so "EN" becomes "en", followed by
               // the item id as the v parameter.
               final String language = AppPrefsProvider.getInstance().getLanguage();
               link = String.format(Locale.getDefault(), "https://www.streamapp.example/%s/watch?v=%s", language.toLowerCase(), items.get(position).getId());
               ShareHelper helper = new ShareHelper(context);
               helper.share(link, "StreamApp");
           }
       });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View view) {

    }

}

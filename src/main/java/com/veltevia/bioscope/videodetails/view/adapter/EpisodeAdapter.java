/*
 * Shows a list of Episode rows with title, duration, rating, thumbnail, premium tags and a
 * download control. A row tap posts an EpisodeClickedEvent on the default EventBus, while a tap on
 * the download control calls the listener given to setListener. Each bind records the holder in
 * currentHolder and the episode in episodesByUrl, looks up the download for the episode's url and
 * draws one of three download states. updateDownloadState and updateProgressBar always act on
 * currentHolder, the row bound last. The static DownloadHelper.currentPosition marks the row whose
 * download is running.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.EpisodeClickedEvent;
import com.veltevia.bioscope.offline.my_download.DownloadHelper;
import com.veltevia.bioscope.offline.my_download.DownloadState;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.models.Episode;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.offline.e_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    private final String TAG = "EpisodeAdapter";
    /**
     * The reference is final, but updateEpisodes changes the list in place, so the list passed to
     * the constructor must support clear and addAll.
     */
    private final List<Episode> episodes;
    /**
     * Filled in ViewHolder.bind, keyed by each episode's url, and read by getEpisode. Entries are
     * only added or replaced, never removed, so after updateEpisodes it can still return episodes
     * no longer in the list.
     */
    private final Map<String, Episode> episodesByUrl = new HashMap<>();

    /**
     * Stays null until setListener is called; onDownloadClicked calls it without a check.
     */
    private EpisodeAdapter.EpisodeActionListener listener = null;

    /**
     * Set in bindItem before holder.bind runs, because bind ends in updateDownloadState, which
     * writes to this holder.
     */
    private ViewHolder currentHolder;

    public EpisodeAdapter(List<Episode> data) {
        this.episodes = data;
        Log.d(TAG, "EpisodeAdapter: data = \n" + data);
    }

    private int toVisibility(boolean show) {
        return (show) ? View.VISIBLE : View.GONE;
    }

    /**
     * Only values from 0 to 100 reach the bar. For example, 101 or -1 changes nothing, while 100
     * is passed to setProgress.
     */
    private void updateProgressBar(int progress) {
        if (progress < 0) return;
        if (progress > 100) return;

        Log.d(TAG, "updateProgressBar: " + DownloadHelper.currentPosition + "adapterposition: " + currentHolder.getAdapterPosition());
        currentHolder.progressBar.setProgress(progress);
    }

    /**
     * Returns null for any url that no bound row has recorded.
     */
    public Episode getEpisode(String url) {
        return episodesByUrl.get(url);
    }

    public EpisodeAdapter.ViewHolder inflateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_layout_season_episode, parent, false);
        EpisodeAdapter.ViewHolder viewHolder = new EpisodeAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * A null state or a null download both fall back to NONE, so a missing download shows the
     * download-now icon.
     */
    public void updateDownloadState(Context context, DownloadState state, e_2 download) {
        Log.d(TAG, "updateView() called with: state = [" + state + "], download = [" + download + "]");
        if (state == null || download == null) {
            state = DownloadState.NONE;
        }
        switch (state) {
            case COMPLETED:
                currentHolder.rlDownloading.setVisibility(View.GONE);
                currentHolder.ivDownloadNow.setVisibility(View.GONE);
                currentHolder.ivDownloaded.setVisibility(View.VISIBLE);
                currentHolder.tvDownloadState.setText(context.getString(R.string.downloaded));
                break;

            // QUEUED shares this branch but skips the position check, so any queued row shows the
            // downloading layout.
            case QUEUED:
            case DOWNLOADING:
                // only the row of the running download shows progress
                if (state == DownloadState.DOWNLOADING
                        && currentHolder.getAdapterPosition() != DownloadHelper.currentPosition) return;
                currentHolder.rlDownloading.setVisibility(View.VISIBLE);
                currentHolder.ivDownloadNow.setVisibility(View.GONE);
                currentHolder.ivDownloaded.setVisibility(View.GONE);
                currentHolder.tvDownloadState.setText(context.getString(R.string.downloading));
                // The value from c() is cast to int and goes through updateProgressBar's 0 to 100
                // range check.
                updateProgressBar((int) download.c());
                break;

            // NONE, and any state not listed above, restores the idle look: the download-now icon
            // shows, the other indicators are hidden and the label reads the download string.
            case NONE:
            default:
                currentHolder.rlDownloading.setVisibility(View.GONE);
                currentHolder.ivDownloadNow.setVisibility(View.VISIBLE);
                currentHolder.ivDownloaded.setVisibility(View.GONE);
                currentHolder.tvDownloadState.setText(context.getString(R.string.download));
                break;
        }
    }

    public void bindItem(EpisodeAdapter.ViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        currentHolder = holder;
        // While this flag is false RecyclerView will not recycle the holder for another position.
        holder.setIsRecyclable(false);
        holder.bind(episode, position);
    }

    public void setListener(EpisodeAdapter.EpisodeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Refills the same list object and redraws every row. If the argument is this adapter's own
     * list, clear empties it before addAll, leaving zero rows.
     */
    public void updateEpisodes(List<Episode> episodes) {
        this.episodes.clear();
        this.episodes.addAll(episodes);
        notifyDataSetChanged();
        Log.d("ContentDetailsActivity", "data set Changed");
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(EpisodeAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public EpisodeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * onDownloadClicked calls one of these according to the visible icon: start for the
     * download-now icon, delete for the downloaded icon, cancel for the downloading layout.
     */
    public interface EpisodeActionListener {
        void startDownload(Episode episode);

        void cancelDownload(Episode episode);

        void deleteDownload(Episode episode);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEpisodeName)
        TextViewRobotoMedium tvEpisodeName;
        @BindView(R.id.tvEpisodeDuration)
        TextViewRobotoMedium tvEpisodeDuration;
        @BindView(R.id.mainLayout)
        ConstraintLayout mainLinearLayout;
        @BindView(R.id.rlIcons)
        ConstraintLayout rlIcons;
        @BindView(R.id.clItemView)
        ConstraintLayout clItemView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.rlDownloading)
        RelativeLayout rlDownloading;
        @BindView(R.id.tvDownloadState)
        TextViewRobotoRegular tvDownloadState;
        @BindView(R.id.tvRating)
        TextViewRobotoMedium tvRating;
        @BindView(R.id.ivDownloaded)
        AppCompatImageView ivDownloaded;
        @BindView(R.id.ivDownloadNow)
        AppCompatImageView ivDownloadNow;
        @BindView(R.id.ivEpisodeThumbs)
        AppCompatImageView ivEpisodeThumbs;
        @BindView(R.id.ivCancelDownload)
        AppCompatImageView ivCancelDownload;

        @BindView(R.id.dataPackGpPremiumTag)RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)RelativeLayout contentFreeTag;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The lambdas capture the position given at bind time, not the position at tap time, so
         * they are set again on every bind.
         */
        private void setClickListeners(int position) {
            rlIcons.setOnClickListener(view -> onDownloadClicked(position, view));
            itemView.setOnClickListener(view -> onItemClicked(position, view));
        }

        private void onItemClicked(int position, View view) {
            EventBus.getDefault().post(new EpisodeClickedEvent(episodes.get(position)));
        }

        /**
         * Picks the action from whichever icon is visible, checked in this order; if none is
         * visible the tap does nothing. Starting a download also sets isAdjustEnabled and
         * DownloadHelper.currentEpisode before the listener is called.
         */
        private void onDownloadClicked(int position, View view) {
            if (ivDownloadNow.getVisibility() == View.VISIBLE) {
                BioscopeApplication.isAdjustEnabled = true;
                DownloadHelper.currentEpisode = episodes.get(position);
                listener.startDownload(episodes.get(position));
            } else if (ivDownloaded.getVisibility() == View.VISIBLE) {
                listener.deleteDownload(episodes.get(position));
            } else if (rlDownloading.getVisibility() == View.VISIBLE) {
                listener.cancelDownload(episodes.get(position));
            }
        }

        public void bind(Episode episode, int position) {

            setClickListeners(position);
            tvEpisodeName.setText(episode.getTitle());

            // A null duration or rating falls back to a default string resource, so both texts are
            // overwritten on every bind.
            if (episode.getDuration() != null) {
                tvEpisodeDuration.setText(episode.getDuration());
            } else {
                tvEpisodeDuration.setText(tvEpisodeDuration.getContext().getString(R.string.default_episode_duration));
            }

            if (episode.getRating() != null) {
                tvRating.setText(episode.getRating());
            } else {
                tvRating.setText(tvRating.getContext().getString(R.string.default_rating));
            }

            boolean isPremium = episode.isPremium();
            ViewUtils.setPremiumVisibility(isPremium, dataPackGpPremiumTag, contentFreeTag);

            // An episode whose url matches an earlier one replaces it in the map; a null url is
            // stored under the null key.
            episodesByUrl.put(episode.getUrl(), episode);
            Glide.with(itemView.getContext())
                    .load(ThemeHelper.getThumbnailUrl(episode.getThumbnail()))
                    .into(ivEpisodeThumbs);

            // Hides the download control when isIconsVisible is false; the download state below is
            // still computed and applied.
            rlIcons.setVisibility(toVisibility(episode.isIconsVisible()));


            String url = episode.getUrl();
            Log.d(TAG, "bind: url: " + url);
            // With a null url no lookup is made and download stays null, which updateDownloadState
            // turns into NONE.
            e_2 download = null;
            if (url != null) {
                download = BioscopeApplication.getInstance().getPlayerHelper().getDownloaded(url);
            }

            DownloadState state = DownloadHelper.getDownloadState(download);
            if (state == DownloadState.DOWNLOADING) {
                // Set before updateDownloadState compares against it. indexOf returns the first
                // equal episode, which matches this row's position only if no equal episode comes
                // earlier in the list.
                DownloadHelper.currentPosition = episodes.indexOf(episode);
            }
            updateDownloadState(itemView.getContext(), state, download);
        }
    }
}

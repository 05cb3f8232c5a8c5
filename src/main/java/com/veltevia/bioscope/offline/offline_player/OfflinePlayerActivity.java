/*
 * Plays a downloaded video full screen. onCreate reads the id, url and title extras from the
 * launching intent, builds a BongoPlayer on the layout's PlayerView with autoplay and this
 * activity as error listener, loads one VOD playlist item for that url and then switches the
 * player to offline mode. The stored DownloadEntry for the id is looked up, but its content and
 * episode are only logged. The back button follows the player controller's visibility. Pause, stop
 * and destroy are passed on to the player, and player errors are only logged.
 */
package com.veltevia.bioscope.offline.offline_player;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.persistent_data.AppDb;
import com.veltevia.bioscope.persistent_data.DatabaseHolder;
import com.veltevia.bioscope.persistent_data.entity.DownloadEntry;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.videodetails.model.ContentModel;
import com.veltevia.bioscope.videodetails.model.EpisodeModel;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.google.android.exoplayer2.ui.PlayerView;

public class OfflinePlayerActivity extends AppCompatActivity implements ErrorListener {

    private PlayerView playerView;
    private BongoPlayer player;
    private AppDb database;
    private DownloadEntry offlineContent;
    private ImageView backButton;

    // Shows the back button together with the player controls and hides it when they hide.
    private void updateBackButtonVisibility(int visibility) {
        // A visibility value other than VISIBLE, GONE or INVISIBLE leaves the back button as it
        // is.
        if (visibility == View.VISIBLE) {
            backButton.setVisibility(View.VISIBLE);
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    @Optional
    public void onBackButtonClick(View view) {
        // Back is handled like the system back key, so leaving the screen goes through onPause,
        // onStop and onDestroy.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is requested before the layout is set, so the content is laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_offline_player);
        // Binding must follow setContentView, because the click binding looks up ivBack in the
        // inflated layout.
        ButterKnife.bind(this);

        playerView = findViewById(R.id.playerView);
        backButton = findViewById(R.id.ivBack);
        database = DatabaseHolder.getInstance().getDatabase();

        // getStringExtra returns null for a missing extra, so a launch without these values passes
        // null into the lookup and the playlist item.
        String id = getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        if (playerView != null) {
            // 10000 ms makes each fast-forward or rewind press jump 10 seconds.
            playerView.setFastForwardIncrementMs(10000);
            playerView.setRewindIncrementMs(10000);
        }

        player = new BongoPlayerBuilder(playerView)
                .setAutoPlay(true)
                .setUserAgent("B Player")
                .setErrorListener(this)
                .build();

        ContentModel content = null;
        EpisodeModel selectedEpisode = null;

        // When no row exists for the id, content and selectedEpisode stay null. Both are only
        // logged below, so playback does not depend on this lookup.
        offlineContent = database.offlineContentDao().findById(id);

        if (offlineContent != null) {
            content = offlineContent.getContent();
            selectedEpisode = offlineContent.getSelectedEpisode();
        }

        Log.d("OfflinePlayerActivity", "onCreate: content: " + content);
        Log.d("OfflinePlayerActivity", "onCreate: selectedEpisode: " + selectedEpisode);

        // What plays comes from the intent's url and title, not from the stored entry.
        PlayListItem item = new PlayListItemBuilder()
                .setPlayableSourceType(PlayListItemType.VOD)
                .setTitle(title)
                .setStreamUrl(url)
                .build();

        player.load(item, null);
        player.setOfflineMode(true);

        // The button starts hidden and appears only when the controller listener reports VISIBLE.
        backButton.setVisibility(View.GONE);
        playerView.setControllerVisibilityListener(this::updateBackButtonVisibility);
        // The current orientation is passed once at start so the player can lay itself out for it.
        player.onOrientationChange(getResources().getConfiguration());
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity finishes destroying. The fields are cleared
        // afterwards so the entry and database are no longer held.
        player.onDestroy();
        super.onDestroy();
        offlineContent = null;
        database = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The player is stopped before super.onStop.
        player.onStop();
        super.onStop();
    }

    @Override
    public void onBplayerError(String s) {
        Log.d("OfflinePlayerActivity", "onBplayerError() called with: s = [" + s + "]");
    }

    @Override
    public void onBplayerAdsError(String tag, String s, String adTagUrl) {
    }

}

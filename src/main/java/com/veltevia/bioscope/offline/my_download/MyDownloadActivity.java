/*
 * Shows the user's offline downloads as a list and keeps it in step with the player library's
 * download progress. In onCreate the views are bound, a presenter is created, and the toolbar and
 * list are set up; the presenter is then attached and asked to load entries, which arrive in
 * onDownloadsLoaded. A local broadcast receiver refreshes the list on progress events, throttled
 * by progressCount. A row tap either resumes the download or offers to cancel it, and a delete tap
 * opens a confirmation sheet. Every removal path ends in deleteContent, which updates presenter,
 * adapter and empty state together.
 */
package com.veltevia.bioscope.offline.my_download;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.analytics.tracking.AnalyticsTracker;
import com.veltevia.bioscope.offline.dialogs.CancelDownloadBottomSheet;
import com.veltevia.bioscope.offline.dialogs.DeleteDownloadBottomSheet;
import com.veltevia.bioscope.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.bioscope.persistent_data.entity.DownloadEntry;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.model.ContentModel;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.google.android.exoplayer2.offline.Download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyDownloadActivity extends BaseActivity implements CancelDownloadBottomSheet.DownloadsListener, DeleteDownloadBottomSheet.DeleteDownloadListener, MyDownloadContract.View, DownloadAdapter.OnPlayClickListener, DownloadAdapter.OnItemActionListener {

    /**
     * This is the list handed to the adapter; onDownloadsLoaded refills this same list in place
     * before notifying the adapter.
     */
    private final List<DownloadEntry> contents = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMyDownloads)
    TextViewRobotoBold tvMyDownloads;
    @BindView(R.id.rlEmptyContentsUI)
    RelativeLayout rlEmptyContentsUI;
    @BindView(R.id.ivSearchBtn)
    AppCompatImageView ivSearchBtn;
    private DownloadAdapter adapter;
    private MyDownloadContract.Presenter presenter;
    /**
     * Counts the progress events received since the list was last refreshed; shouldUpdateProgress
     * reads it and the receiver resets it.
     */
    private int progressCount = 0;
    /**
     * Registered for local broadcasts in onCreate and unregistered in onDestroy, so progress
     * events reach the list only while the activity exists.
     */
    private final BplayerOfflineBroadcastReceiver downloadReceiver = new BplayerOfflineBroadcastReceiver() {
        @Override
        public void downloadProgress(int state, String url, float progressPercent, long remaining) {
            super.downloadProgress(state, url, progressPercent, remaining);
            Log.d("MyDownloadActivity", "downloadProgress: progressPercent: " + progressPercent);
            // The cast truncates toward zero (99.7 becomes 99), so the 100 case in
            // shouldUpdateProgress is hit only once the percent reaches 100.
            int progress = (int) progressPercent;
            Log.d("MyDownloadActivity", "downloadProgress: progress: " + progress);
            if (shouldUpdateProgress(state, progress)) {
                updateProgress2(state, progress, url);
                // The counter is reset here and then incremented below, so it restarts at 1.
                // During a download the first refresh therefore comes on the fifth event, and each
                // later one on every fourth event (counts 1, 2 and 3 fail, 4 passes).
                progressCount = 0;
            }
            progressCount++;
        }
    };

    @Override
    public void onPlayContent(DownloadEntry oContent) {
        String url = oContent.getUrl();
        Log.d("MyDownloadActivity", "onPlayContent: url: " + url);
        navigateToOfflinePlayer2(oContent.getId(), oContent.getTitle(), url);
    }

    /**
     * Removes the entry through the presenter, drops row pos from the adapter, and shows the empty
     * state once no rows remain; pos must still match the entry's position in the adapter.
     */
    public void deleteContent(DownloadEntry oContent, int pos) {
        Log.d("MyDownloadActivity", "onDeleteContent() called with: oContent = [" + oContent + "], pos = [" + pos + "]");
        presenter.removeContent(oContent);
        adapter.removeItem(pos);
        setContentVisible(adapter.getItemCount() > 0);
    }

    /**
     * The player screen receives id, url and title as intent extras under those keys.
     */
    public void navigateToOfflinePlayer2(String id, String title, String url) {
        Log.d("MyDownloadActivity", "navigateToOfflinePlayer() called with: id = [" + id + "], title = [" + title + "], url = [" + url + "]");
        Intent intent = new Intent(this, OfflinePlayerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onDownloadsLoaded(List<DownloadEntry> oContents) {
        // A null or empty result shows the empty state and leaves the current contents untouched.
        if (oContents != null && oContents.size() > 0) {
            setContentVisible(true);
            contents.clear();
            contents.addAll(oContents);
            // Sorts by DownloadEntry's own ordering, reversed, so the entry that compares highest
            // comes first; the entries must be comparable to one another.
            Collections.sort(contents, Collections.reverseOrder());
            adapter.notifyDataSetChanged();
        } else {
            setContentVisible(false);
        }
    }

    @Override
    public void onItemClick(DownloadEntry oContent, int position) {
        ContentModel model = oContent.getContent();
        if (model == null) {
            return;
        }
        Log.d("MyDownloadActivity", "onClickItem: getTitle: " + model.getTitle());
        Log.d("MyDownloadActivity", "onClickItem: getDefaultTitle: " + model.getTitle());
        String url = oContent.getUrl();
        Log.d("MyDownloadActivity", "onClickItem: url: " + url);
        Download oDownload = null;
        // Without a url there is no record to look up, so the entry falls through to the cancel
        // sheet.
        if (url != null) {
            oDownload = getPlayerHelper2().getDownloaded(url);
        }
        // Only a completed download record leads to resumeDownload; a missing record or any other
        // state, such as still downloading, opens the cancel sheet instead.
        if (oDownload != null && oDownload.state == Download.STATE_COMPLETED) {
            presenter.resumeDownload(oContent);
        } else {
            showCancelDialog(oContent, position);
        }
    }
    @Override
    public void onDeleteClick(DownloadEntry oContent, int position) {
        Log.d("MyDownloadActivity", "onClickDelete: oContent.getId: " + oContent.getId());
        Log.d("MyDownloadActivity", "onClickDelete: oContent.getTitle: " + oContent.getTitle());
        ContentModel model = oContent.getContent();
        // model may be null for an entry without content, so its fields are logged only when
        // present.
        if (model != null) {
            Log.d("MyDownloadActivity", "onClickDelete: getTitle: " + model.getTitle());
            Log.d("MyDownloadActivity", "onClickDelete: getDefaultTitle: " + model.getTitle());
            Log.d("MyDownloadActivity", "onClickDelete: url: " + model.getUrl());
        }
        showDeleteDialog(oContent, position);
    }

    @Override
    public void onConfirmDelete(DownloadEntry content, int position) {
        // Records the delete in analytics by title before the entry and its row are removed.
        AnalyticsTracker.getInstance().trackDownloadDelete(content.getTitle());
        deleteContent(content, position);
    }

    @Override
    public void onCancelDownload(DownloadEntry content, int position) {
        // Cancelling an unfinished download and removing a finished one take the same path: first
        // the player's download record is removed, then the entry and its row.
        removeDownloadedContent(content, position);
    }

    @Override
    public void onRemoveDownload(DownloadEntry content, int position) {
        removeDownloadedContent(content, position);
    }

    @OnClick(R.id.ivBackBTN)
    void onBackButtonPressed() {
        super.onBackPressed();
    }
    /**
     * Ignores events with no url or with a progress outside 0 to 100; otherwise the whole list is
     * redrawn, since the url is not used to find a single row.
     */
    private void updateProgress2(int state, int progress, String url) {
        Log.d("MyDownloadActivity", "updateProgress() called with: state = [" + state + "], progress = [" + progress + "], url = [" + url + "]");
        if (url == null) {
            return;
        }
        if (progress < 0) {
            return;
        }
        if (progress > 100) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * true shows the list and its heading and hides the empty-state layout; false does the
     * reverse.
     */
    private void setContentVisible(boolean visible) {
        rlEmptyContentsUI.setVisibility(visible ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvMyDownloads.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    // While downloading, only every few progress events refresh the list
    private boolean shouldUpdateProgress(int state, int progress) {
        // Any state other than downloading, such as completed or failed, refreshes at once without
        // waiting for the counter.
        if (state != Download.STATE_DOWNLOADING) {
            return true;
        }

        // Reaching 100 percent always refreshes, even if the counter has not yet passed 3.
        if (progress == 100) {
            return true;
        }

        return progressCount > 3;
    }
    private void showDeleteDialog(DownloadEntry oContent, int pos) {
        // The message takes its title from the adapter's item at pos, not from oContent, so both
        // must refer to the same row.
        String title = getString(R.string.offline_download_delete_dialog_message, adapter.getItem(pos).getTitle());
        DeleteDownloadBottomSheet oDeleteDownloadBottomSheet = new DeleteDownloadBottomSheet();
        oDeleteDownloadBottomSheet.init(title, oContent, pos);
        oDeleteDownloadBottomSheet.show(getSupportFragmentManager(), "DeleteDownloadBottomSheet");
    }
    private void showCancelDialog(DownloadEntry oContent, int pos) {
        CancelDownloadBottomSheet oCancelDownloadBottomSheet = new CancelDownloadBottomSheet();
        oCancelDownloadBottomSheet.init(oContent, pos);
        oCancelDownloadBottomSheet.show(getSupportFragmentManager(), "CancelDownloadBottomSheet");
    }
    private void removeDownloadedContent(DownloadEntry oContent, int position) {
        // Looks up the player library's download record by url and hands it to DownloadHelper for
        // removal before the list entry is deleted.
        DownloadHelper.removeDownload(getPlayerHelper2().getDownloaded(oContent.getUrl()));
        deleteContent(oContent, position);
    }
    private void displayLoading() {
        // Only creates the presenter; this must run before cancelLoading, which attaches the
        // presenter and calls it.
        presenter = new MyDownloadPresenter(this);
    }
    private void cancelLoading() {
        setupToolbar();
        setupRecyclerView();
        presenter.attach();
        // setupRecyclerView creates the adapter before this call, so the adapter exists when
        // loaded entries reach onDownloadsLoaded.
        presenter.loadContents();
    }
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DownloadAdapter(this, contents);
        adapter.setPlayListener(this);
        adapter.setItemActionListener(this);
        recyclerView.setAdapter(adapter);
    }
    private void setupToolbar() {
        if (toolbar != null) {
            // The search button is hidden and the action bar set only when the layout has a
            // toolbar.
            ivSearchBtn.setVisibility(View.INVISIBLE);
            setSupportActionBar(toolbar);
        }
    }
    private PlayerHelper getPlayerHelper2() {
        return BioscopeApplication.getInstance().getPlayerHelper();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().trackScreenView();
        ViewUtils.setStatusBarColor(getWindow(), this);
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_my_download);
        // Binding must come before cancelLoading, whose toolbar and list setup use the bound
        // views.
        ButterKnife.bind(this);
        displayLoading();
        cancelLoading();
        registerDownloadReceiver();
    }
    private void registerDownloadReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        // Only broadcasts with this action reach downloadReceiver.
        mIntentFilter.addAction("bplayer_offline_download_progress");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, mIntentFilter);
    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops progress events from touching the adapter and
        // views of a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}

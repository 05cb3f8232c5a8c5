/*
 * Shows the stored downloads in a list and turns taps into playback, pause and resume dialogs, or
 * deletions. MyDownloadPresenter loads the rows and calls back showDownloads, which builds a fresh
 * RVAdapterMyDownload. The adapter reports clicks, long clicks and selection changes back to this
 * fragment. Progress broadcasts from the player library are heard only between onStart and onStop,
 * and they redraw the rows whose URL matches. The selectionMode field and the adapter's selection
 * move together through setSelectionMode, which every path into or out of selection uses.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment;
import com.veltevia.ottandroidbuildvariant.databinding.FragmentMyDownloadBinding;
import com.veltevia.ottandroidbuildvariant.dynamictheme.MyDownloadFragmentThemeGenerator;
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.google.android.exoplayer2.offline.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads list of MyDownloadActivity: each stored download with its size, state and
 * progress; a completed one opens in the offline player, a running one can be paused or resumed,
 * and any can be deleted alone or in a selection. Expired downloads are dropped on opening.
 */
public class MyDownloadFragment extends BaseFragment implements MyDownloadContract.View,
        RVAdapterMyDownload.OnItemClickListener, RVAdapterMyDownload.OnItemLongClickListener {

    public FragmentMyDownloadBinding binding;
    public MyDownloadPresenter presenter;
    /**
     * Null until the presenter first calls showDownloads, so methods reached before then must
     * check it. It is replaced on every refresh.
     */
    public RVAdapterMyDownload adapter;
    /**
     * True while rows are being picked for deletion. While it is set, taps on rows open nothing
     * and the delete bar shows.
     */
    public boolean selectionMode = false;

    /**
     * Lets the library's receiver handle the broadcast first, then redraws the rows for that URL.
     */
    private final BplayerOfflineBroadcastReceiver offlineReceiver = new BplayerOfflineBroadcastReceiver() {
        @Override
        public void downloadProgress(int id, String url, float percent, long downloaded) {
            super.downloadProgress(id, url, percent, downloaded);
            onDownloadProgress(url);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new MyDownloadFragmentThemeGenerator(binding).applyTheme();
        presenter = new MyDownloadPresenter(this, BaseSingleton.getPreferencesHelper());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.ivEditDownloadList.setOnClickListener(v -> setSelectionMode(!selectionMode));
        binding.btnDeleteVideos.setOnClickListener(v -> deleteSelected());
        binding.btLogin.setOnClickListener(v -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).requestLogin("download", false);
            }
        });
        // Read once per view, so the button keeps this visibility until the view is created again.
        binding.btLogin.setVisibility(CommonUtilsOld.isLoggedIn(requireContext()) ? View.GONE : View.VISIBLE);

        // Expired downloads go first, then the list shows what is left.
        presenter.loadDownloads();
        presenter.refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bplayer_offline_download_progress");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(offlineReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(offlineReceiver);
    }

    @Override
    public void showDownloads(List downloadList) {
        // A null list shows the empty state. The rows are copied, so removals in the adapter leave
        // the presenter's list alone.
        List<OContent> items = downloadList == null ? new ArrayList<>() : new ArrayList<OContent>(downloadList);
        // Each refresh builds a new adapter, so both listeners are attached again here.
        adapter = new RVAdapterMyDownload(requireContext(), items);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        updateEmptyState();
    }

    @Override
    public void showContent(OContent content) {
        // Playback needs a BaseActivity host; under any other activity the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).navigateToOfflinePlayer(content.getId(), content.getTitle(), content.getUrl());
        }
    }

    public final void updateEmptyState() {
        // No adapter yet counts as empty, so the placeholder shows until the first list arrives.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        binding.rlEmptyContentsUI.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.ivEditDownloadList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Leaving selection mode on an empty list hides the delete bar when nothing is left to
        // pick.
        if (empty) setSelectionMode(false);
    }

    public final void onDownloadProgress(String url) {
        // A broadcast that arrives before the first list, or without a URL, is ignored.
        if (adapter == null || url == null) return;
        // Every row with that URL is redrawn, so duplicate rows of one download all follow its
        // progress. Each broadcast walks the whole list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (url.equals(adapter.getItem(i).getUrl())) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    public final void setSelectionMode(boolean selectionMode) {
        // Turning the mode off also empties the adapter's selection. The full redraw shows every
        // row in its new mode, and the delete bar follows even when there is no adapter.
        this.selectionMode = selectionMode;
        if (adapter != null) {
            adapter.setSelectionMode(selectionMode);
            if (!selectionMode) adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
        binding.llDeleteVideos.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    public final void deleteSelected() {
        if (adapter == null) return;
        // Walks a copy of the selection, so changes the deletions make to it do not disturb the
        // loop. Afterwards selection ends and the presenter is asked to refresh.
        for (OContent content : new ArrayList<>(adapter.getSelectedItems())) {
            presenter.cancelDownload(content);
        }
        setSelectionMode(false);
        presenter.refreshList();
    }

    /**
     * Needs a built adapter. The position must still be the row of content, because the row is
     * removed by position, not by item.
     */
    static void deleteDownload(MyDownloadFragment fragment, OContent content, int position) {
        // The player's download and the stored row both go, then the row leaves the list.
        fragment.presenter.cancelDownload(content);
        fragment.adapter.removeItem(position);
        fragment.updateEmptyState();
    }

    @Override
    public void onItemClicked(OContent content, int position) {
        // In selection mode a tap does nothing here.
        if (selectionMode) return;
        // The state comes from the player's own download record for the URL, not from the stored
        // row. Completed rows play, unfinished ones get the dialog, and any other state does
        // nothing.
        Download download = MainApplication.getInstance().getPlayerHelper().getDownloaded(content.getUrl());
        DownloadState state = MyDownloadUtils.getDownloadState(download);
        if (state == DownloadState.COMPLETED) {
            presenter.showContent(content);
        } else if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED || state == DownloadState.PAUSED) {
            // The positive button is labelled pause and the negative one resume. The listener gets
            // the content and position of the row.
            new BDialog.Builder(getChildFragmentManager())
                    .setLayoutRes(R.layout.custom_dialog_pl_nr)
                    .setTitleText(content.getTitle())
                    .setMessageText(getString(R.string.download_in_progress_msg))
                    .setPositiveText(getString(R.string.pause_download))
                    .setNegativeText(getString(R.string.resume_download))
                    .setListener(new MyDownloadFragmentClosure3(this, content, position))
                    .build()
                    .showDialog();
        }
    }

    @Override
    public void onPauseClicked(OContent content, int position) {
        presenter.pauseDownload(content);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onResumeClicked(OContent content, int position) {
        // Resume goes to the player helper directly as well as to the presenter, then only this
        // row is redrawn.
        MainApplication.getInstance().getPlayerHelper().resumeDownload(content.getUrl());
        presenter.resumeDownload(content);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCancelClicked(OContent content, int position) {
        // Nothing is deleted until the dialog's listener acts. The position is handed on so the
        // row can be removed.
        new BDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.custom_dialog_pl_nr)
                .setTitleText(getString(R.string.delete_download))
                .setMessageText(getString(R.string.delete_download_msg))
                .setPositiveText(getString(R.string.delete))
                .setNegativeText(getString(R.string.cancel_2))
                .setListener(new MyDownloadFragmentClosure4(this, content, position))
                .build()
                .showDialog();
    }

    @Override
    public void onItemLongClick(OContent content, int position) {
        // A long click outside selection mode first enters it, so the pressed row starts the
        // selection.
        if (!selectionMode) setSelectionMode(true);
        adapter.addToSelection(content, position);
    }

    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        // Only the delete bar follows here; the selectionMode field changes solely through
        // setSelectionMode.
        binding.llDeleteVideos.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAllItemsSelected() {
        onSelectionUpdated(true);
    }

    @Override
    public void onSelectionUpdated(boolean updated) {
        // With 3 rows picked, the label is the delete_videos_count text formatted with 3. Without
        // an adapter it shows 0.
        int count = adapter == null ? 0 : adapter.getSelectedItems().size();
        binding.tvDeleteVideos.setText(getString(R.string.delete_videos_count, count));
    }
}

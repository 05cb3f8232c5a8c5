/*
 * Lists stored offline contents, binding each row against the player helper's Download for its url
 * to show size, expiry, duration, progress and a pause or play icon. Row taps go to
 * OnItemClickListener (delete, open, or pause and resume through a popup) and long presses go to
 * OnItemLongClickListener; both are dereferenced unchecked, so they must be set before rows are
 * touched. Selection mode reuses each OContent's downloaded flag as its checked mark. The binding
 * and downloadActive fields are shared by all rows and hold whatever the last created or bound row
 * left in them.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.databinding.RowRvOfflineContentBinding;
import com.veltevia.ottandroidbuildvariant.dynamictheme.RVAdapterMyDownloadThemeGenerator;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.ContentDao;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.List;

public class RVAdapterMyDownload extends RecyclerView.Adapter<RVAdapterMyDownload.ViewHolder> {
   /**
    * Overwritten by every onCreateViewHolder, so it points at the most recently inflated row,
    * which is the only row updateProgress reaches.
    */
   public RowRvOfflineContentBinding binding;
   public final Context context;
   public RVAdapterMyDownload.ViewHolder currentHolder;
   public ContentDao dao = null;
   /**
    * Set by updateView for the last row bound with a download; bindCheckBox reads it to decide
    * whether ivDelete is shown outside selection mode.
    */
   public boolean downloadActive = false;
   public RVAdapterMyDownload.OnItemClickListener clickListener = null;
   public RVAdapterMyDownload.OnItemLongClickListener longClickListener = null;
   public final List<OContent> items;
   /**
    * Items checked in selection mode; each add and remove through this adapter also sets the
    * item's downloaded flag to match.
    */
   public final ArrayList<OContent> selectedItems = new ArrayList();
   public boolean selectionMode;

   public RVAdapterMyDownload(Context context, List<OContent> items) {
      this.context = context;
      this.items = items;
      this.dao = DbController.getInstance().getAppDb().contentDao();
   }

   /**
    * Maps the three popup entries to the matching listener calls; returning false for any other id
    * leaves the menu to handle it.
    */
   private boolean onPopupMenuItemClick(OContent content, int position, MenuItem item) {
      switch(item.getItemId()) {
      case R.id.mCancel:
         this.clickListener.onCancelClicked(content, position);
         return true;
      case R.id.mPause:
         this.clickListener.onPauseClicked(content, position);
         return true;
      case R.id.mResume:
         this.clickListener.onResumeClicked(content, position);
         return true;
      default:
         return false;
      }
   }

   private void onCheckChanged(OContent content, int position, CompoundButton button, boolean isChecked) {
      if (isChecked) {
         this.addToSelection(content, position);
      } else {
         this.removeFromSelection(content, position);
      }
   }

   public void showPopup(View view, OContent content, int position) {
      PopupMenu popupMenu;
      if (BuildUtils.isBioscopeSaas()) {
         // When isBioscopeSaas holds, the popup is built with an explicit gravity and the
         // PopupMenu style; otherwise it uses the default constructor.
         popupMenu = new PopupMenu(this.context, view, 17, 0, R.style.PopupMenu);
      } else {
         popupMenu = new PopupMenu(this.context, view);
      }

      popupMenu.setOnMenuItemClickListener(item -> this.onPopupMenuItemClick(content, position, item));
      popupMenu.getMenuInflater().inflate(R.menu.popup_menu_downloading_list, popupMenu.getMenu());
      String url = content.getUrl();
      DownloadState state = MyDownloadUtils.getDownloadState(this.getPlayerHelper().getDownloaded(url));
      // Queued and downloading items offer Pause, and paused items offer Resume. For completed or
      // unknown items, both entries keep the visibility set in the menu resource.
      if (state == DownloadState.DOWNLOADING || state == DownloadState.QUEUED) {
         popupMenu.getMenu().findItem(R.id.mPause).setVisible(true);
         popupMenu.getMenu().findItem(R.id.mResume).setVisible(false);
      } else if (state == DownloadState.PAUSED) {
         popupMenu.getMenu().findItem(R.id.mPause).setVisible(false);
         popupMenu.getMenu().findItem(R.id.mResume).setVisible(true);
      }

      popupMenu.show();
   }

   public final void addToSelection(OContent content, int position) {
      // The downloaded flag doubles as the checked mark that bindCheckBox reads back when the row
      // is redrawn.
      content.setDownloaded(true);
      this.selectedItems.add(content);
      this.clickListener.onSelectionModeChanged(true);
      this.notifyItemChanged(position);
      // Fires when the count reaches the list size, for example on the third check in a three-item
      // list. A content added twice counts twice.
      if (this.selectedItems.size() == this.getItemCount()) {
         this.clickListener.onAllItemsSelected();
      }

   }

   public final void bindCheckBox(RowRvOfflineContentBinding binding, OContent content, int position) {
      // The listener is removed before setChecked so that restoring a recycled row's state does
      // not fire addToSelection or removeFromSelection for the wrong item.
      binding.cbSelected.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
      binding.cbSelected.setChecked(content.isDownloaded());
      binding.cbSelected.setOnCheckedChangeListener((button, isChecked) -> this.onCheckChanged(content, position, button, isChecked));
      if (this.selectionMode) {
         binding.ivDelete.setVisibility(View.GONE);
         binding.cbSelected.setVisibility(View.VISIBLE);
      } else {
         // Outside selection mode, the delete icon is shown only when no download is active;
         // otherwise it keeps the visibility updateView gave it.
         if (!this.downloadActive) {
            binding.ivDelete.setVisibility(View.VISIBLE);
         }

         binding.cbSelected.setVisibility(View.GONE);
      }

   }

   public void clearSelection() {
      this.selectedItems.clear();

      for(int index = 0; index < this.items.size(); ++index) {
         OContent content = (OContent)this.items.get(index);
         content.setDownloaded(false);
         // The same object is written back, so the list's membership is unchanged; only each
         // item's flag is reset to false.
         this.items.set(index, content);
      }

      this.clickListener.onSelectionModeChanged(false);
      this.notifyDataSetChanged();
   }

   /**
    * Ends in the same state as clearSelection, which it calls after emptying the selection itself.
    */
   public void deselectAll() {
      this.selectedItems.clear();
      this.clearSelection();
      this.notifyDataSetChanged();
   }

   /**
    * Unlike MyDownloadUtils.getContentSize, a zero or negative length shows "N/A". For example,
    * 3,145,728 bytes gives "3 mb", and anything under one mebibyte gives "0 mb".
    */
   public final String formatSize(Download download) {
      if (download == null) {
         return "N/A";
      }
      long contentLength = download.contentLength;
      if (contentLength <= 0L) {
         return "N/A";
      }
      return (int)(contentLength / 1048576L) + " mb";
   }

   public final String getDuration(OContent content) {
      String duration = content.getDuration();
      // The literal text "null" is treated like a missing duration, so callers get null for both.
      if (duration != null && !duration.equals("null")) {
         return duration;
      }
      return null;
   }

   public final String getExpiryText(Content content) {
      DownloadOption downloadOption = content.getDownloadOption();
      if (downloadOption == null) {
         return "N/A";
      }
      // Text appears only when both an option and an expiry timestamp exist; the day count comes
      // from getExpiryDays, not from the timestamp here.
      if (downloadOption.getExpiryTimestamp() == null) {
         return "N/A";
      }
      return "Expires in " + downloadOption.getExpiryDays() + " days";
   }

   public OContent getItem(int position) {
      return (OContent)this.items.get(position);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final PlayerHelper getPlayerHelper() {
      return MainApplication.getInstance().getPlayerHelper();
   }

   public int getSelectedCount() {
      return this.selectedItems.size();
   }

   public ArrayList<OContent> getSelectedItems() {
      return this.selectedItems;
   }

   @Override
   public void onBindViewHolder(RVAdapterMyDownload.ViewHolder holder, int position) {
      // currentHolder ends up as the last holder bound, which is not necessarily a visible one.
      this.setCurrentHolder(holder);
      holder.bind((OContent)this.items.get(position), position);
   }

   @Override
   public RVAdapterMyDownload.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated without a parent, and themed once per created holder rather than on every bind.
      this.binding = RowRvOfflineContentBinding.inflate(LayoutInflater.from(parent.getContext()));
      (new RVAdapterMyDownloadThemeGenerator(this.binding)).applyTheme();
      return new RVAdapterMyDownload.ViewHolder(this.binding);
   }

   public void removeItem(int position) {
      try {
         if (this.items != null) {
            // The same object is dropped from the selection. An out-of-range position throws, is
            // caught and printed, and leaves both the list and the selection as they were.
            OContent removed = this.items.remove(position);
            this.selectedItems.remove(removed);
            this.notifyItemRemoved(position);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void removeFromSelection(OContent content, int position) {
      boolean hasSelection = false;
      if (content != null) {
         content.setDownloaded(false);
      }

      // A null content skips the flag reset. Selection mode stays on only while at least one item
      // remains checked, and onSelectionUpdated is sent with true every time.
      if (!this.selectedItems.isEmpty()) {
         this.selectedItems.remove(content);
      }

      OnItemClickListener listener = this.clickListener;
      if (this.selectedItems.size() >= 1) {
         hasSelection = true;
      }

      listener.onSelectionModeChanged(hasSelection);
      this.clickListener.onSelectionUpdated(true);
      this.notifyItemChanged(position);
   }

   public void selectAll() {
      this.selectedItems.clear();
      // Every item is put into the selection and flagged; unlike addToSelection, this does not
      // call onAllItemsSelected.
      this.selectedItems.addAll(this.items);

      for(int index = 0; index < this.items.size(); ++index) {
         OContent content = (OContent)this.items.get(index);
         content.setDownloaded(true);
         this.items.set(index, content);
      }

      this.clickListener.onSelectionModeChanged(true);
      this.notifyDataSetChanged();
   }

   public final void setCurrentHolder(RVAdapterMyDownload.ViewHolder holder) {
      this.currentHolder = holder;
   }

   public void setOnItemClickListener(RVAdapterMyDownload.OnItemClickListener listener) {
      this.clickListener = listener;
   }

   public void setOnItemLongClickListener(RVAdapterMyDownload.OnItemLongClickListener listener) {
      this.longClickListener = listener;
   }

   public void setSelectionMode(boolean selectionMode) {
      this.selectionMode = selectionMode;
      // A full redraw, so every row recomputes its checkbox, delete icon and progress visibility
      // for the new mode.
      this.notifyDataSetChanged();
   }

   public final void updateProgress(int progress) {
      // Only reaches the most recently inflated row, through the shared binding field.
      this.binding.progressBar.setProgress(progress);
   }

   public final void updateView(RowRvOfflineContentBinding binding, DownloadState state, Download download) {
      // COMPLETED hides progress, shows delete and returns. NONE leaves the views untouched. The
      // three unfinished states fall through to the shared tail below, which needs a non-null
      // download.
      switch(state) {
      case COMPLETED:
         this.downloadActive = false;
         binding.rlProgressBar.setVisibility(View.GONE);
         binding.ivDelete.setVisibility(View.VISIBLE);
         return;
      case QUEUED:
      case DOWNLOADING:
         this.downloadActive = true;
         // In selection mode, both the progress area and the pause icon are hidden.
         if (!this.selectionMode) {
            binding.rlProgressBar.setVisibility(View.VISIBLE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivPause.setImageDrawable(this.context.getDrawable(R.drawable.ic_pause_black_24dp));
            break;
         }
         binding.rlProgressBar.setVisibility(View.GONE);
         binding.ivPause.setVisibility(View.GONE);
         break;
      case PAUSED:
         this.downloadActive = true;
         if (!this.selectionMode) {
            binding.rlProgressBar.setVisibility(View.VISIBLE);
            // A paused row keeps its progress bar but makes ivPause invisible, while still loading
            // the play drawable into it.
            binding.ivPause.setVisibility(View.INVISIBLE);
            binding.ivPause.setImageDrawable(this.context.getDrawable(R.drawable.ic_play_arrow_black_24dp));
            break;
         }
         binding.rlProgressBar.setVisibility(View.GONE);
         binding.ivPause.setVisibility(View.GONE);
         break;
      default:
         return;
      }

      // an unfinished download hides the delete icon and shows its progress on this row
      binding.ivDelete.setVisibility(View.GONE);
      binding.progressBar.setProgress((int)download.getPercentDownloaded());
   }

   /**
    * All four clickable areas share one onClick that switches on the view id; a long press on the
    * row goes to the long-click listener instead.
    */
   public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public RowRvOfflineContentBinding binding;
      public MaterialCheckBox checkBox;

      public ViewHolder(RowRvOfflineContentBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         this.checkBox = (MaterialCheckBox)this.itemView.findViewById(R.id.cbSelected);
         binding.llParent.setOnClickListener(this);
         binding.ivDelete.setOnClickListener(this);
         binding.ivPause.setOnClickListener(this);
         binding.rlProgressBar.setOnClickListener(this);
         binding.llParent.setOnLongClickListener(view -> this.onContentLongClick(view));
      }

      private boolean onContentLongClick(View view) {
         // Returns true even when the row has no position, so the long press is consumed either
         // way.
         if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return true;
         RVAdapterMyDownload.this.longClickListener.onItemLongClick(RVAdapterMyDownload.this.getItem(this.getAdapterPosition()), this.getAdapterPosition());
         return true;
      }

      public void bind(OContent content, int position) {
         // details must be non-null, since its image url is loaded before any further check.
         Content details = content.getContent();
         String url = content.getUrl();
         this.binding.titleText.setText(content.getTitle());
         Download download = null;
         // With no url there is no lookup, and the row is handled like one without a download.
         if (url != null) {
            download = RVAdapterMyDownload.this.getPlayerHelper().getDownloaded(url);
         }

         Glide.with(RVAdapterMyDownload.this.context).load(details.getImageUrl()).placeholder(R.drawable.ph_content_landscape).into(this.binding.logoImage);
         // Rows with no player download show only their title, image and checkbox.
         if (download == null) {
            RVAdapterMyDownload.this.bindCheckBox(this.binding, content, position);
            return;
         }

         this.binding.sizeText.setText(RVAdapterMyDownload.this.formatSize(download));
         this.binding.expireText.setText(RVAdapterMyDownload.this.getExpiryText(details));
         String duration = RVAdapterMyDownload.this.getDuration(content);
         if (duration != null) {
            TextView durationText = this.binding.durationText;
            CommonUtils commonUtils = CommonUtils.INSTANCE;
            // The stored duration is seconds as text: "90" becomes 90000.0 ms before formatting.
            // Text that is not a number makes parseDouble throw.
            durationText.setText(commonUtils.formatDurationText(commonUtils.formatMillisAsTime(Double.parseDouble(duration) * 1000.0D)));
         } else {
            this.binding.durationText.setText("N/A");
         }

         // The truncated percentage is set on the in-memory item only; nothing here writes it to
         // the database.
         content.setDownloadedPercentage((int)download.getPercentDownloaded());
         // updateView runs before bindCheckBox so that this row's downloadActive is already set
         // when the delete icon's visibility is decided.
         RVAdapterMyDownload.this.updateView(this.binding, MyDownloadUtils.getDownloadState(download), download);
         RVAdapterMyDownload.this.bindCheckBox(this.binding, content, position);
      }

      @Override
      public void onClick(View view) {
         // A row being removed or not yet laid out has no position; its taps are ignored.
         if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
         switch(view.getId()) {
         case R.id.ivDelete:
            RVAdapterMyDownload.this.clickListener.onCancelClicked(RVAdapterMyDownload.this.getItem(this.getAdapterPosition()), this.getAdapterPosition());
            return;
         case R.id.ivPause:
         case R.id.rlProgressBar:
            RVAdapterMyDownload.this.showPopup(view, RVAdapterMyDownload.this.getItem(this.getAdapterPosition()), this.getAdapterPosition());
            return;
         case R.id.llParent:
            // Outside selection mode, a tap opens the item. Inside it, the downloaded flag decides
            // whether the tap checks or unchecks the row.
            if (!RVAdapterMyDownload.this.selectionMode) {
               RVAdapterMyDownload.this.clickListener.onItemClicked(RVAdapterMyDownload.this.getItem(this.getAdapterPosition()), this.getAdapterPosition());
            } else {
               OContent content = RVAdapterMyDownload.this.getItem(this.getAdapterPosition());
               if (!content.isDownloaded()) {
                  RVAdapterMyDownload.this.addToSelection(content, this.getAdapterPosition());
               } else {
                  RVAdapterMyDownload.this.removeFromSelection(content, this.getAdapterPosition());
               }
            }
         default:
         }
      }
   }

   /**
    * onSelectionModeChanged carries whether any item is still checked, and this adapter always
    * sends onSelectionUpdated with true.
    */
   public interface OnItemClickListener {
      void onAllItemsSelected();

      void onCancelClicked(OContent content, int position);

      void onItemClicked(OContent content, int position);

      void onPauseClicked(OContent content, int position);

      void onResumeClicked(OContent content, int position);

      void onSelectionModeChanged(boolean selectionMode);

      void onSelectionUpdated(boolean updated);
   }

   public interface OnItemLongClickListener {
      void onItemLongClick(OContent content, int position);
   }
}

/*
 * Adapts a two-button dialog to a delete confirmation. The positive button deletes the captured
 * content at its list position through the fragment's static deleteDownload; the negative button
 * does nothing and leaves the item in place.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;

class MyDownloadFragmentClosure4 implements BDialog.DialogListener {
   public MyDownloadFragment fragment;
   public OContent content;
   public int position;

   MyDownloadFragmentClosure4(MyDownloadFragment fragment, OContent content, int position) {
      this.fragment = fragment;
      this.content = content;
      this.position = position;
   }

   @Override
   public void onNegative() {
   }

   @Override
   public void onPositive() {
      MyDownloadFragment.deleteDownload(this.fragment, this.content, this.position);
   }
}

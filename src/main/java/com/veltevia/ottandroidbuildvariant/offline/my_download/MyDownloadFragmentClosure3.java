/*
 * Adapts a two-button dialog to the download screen: the negative button resumes the given item
 * and the positive button pauses it, both through the fragment, using the content and list
 * position captured at construction.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import com.veltevia.ottandroidbuildvariant.offline.view.BDialog;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;

class MyDownloadFragmentClosure3 implements BDialog.DialogListener {
   public MyDownloadFragment fragment;
   public OContent content;
   public int position;

   MyDownloadFragmentClosure3(MyDownloadFragment fragment, OContent content, int position) {
      this.fragment = fragment;
      this.content = content;
      this.position = position;
   }

   @Override
   public void onNegative() {
      this.fragment.onResumeClicked(this.content, this.position);
   }

   @Override
   public void onPositive() {
      this.fragment.onPauseClicked(this.content, this.position);
   }
}

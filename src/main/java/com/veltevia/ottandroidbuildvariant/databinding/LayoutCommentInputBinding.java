/*
 * Binds an already inflated comment-input layout: a FrameLayout root holding a LinearLayout, a
 * message EditText and a send ImageButton. bind is the only factory here, so callers pass in a
 * view they inflated themselves; it looks up the three children by id and either returns a filled
 * binding or throws a NullPointerException naming the first child it could not find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class LayoutCommentInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etTypedMessage;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final LinearLayout llTypeMessage;

  public LayoutCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etTypedMessage, @NonNull ImageButton ibSendMessage,
      @NonNull LinearLayout llTypeMessage) {
    this.rootView = rootView;
    this.etTypedMessage = etTypedMessage;
    this.ibSendMessage = ibSendMessage;
    this.llTypeMessage = llTypeMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentInputBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Order is etTypedMessage, ibSendMessage, llTypeMessage; if the send button is absent, id
    // stays at R.id.ibSendMessage and llTypeMessage is never searched, even if it is also absent.
    missingId: {
      id = R.id.etTypedMessage;
      EditText etTypedMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTypedMessage == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.llTypeMessage;
      LinearLayout llTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llTypeMessage == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong type fails with ClassCastException
      // only after all three children were found.
      return new LayoutCommentInputBinding((FrameLayout) rootView, etTypedMessage, ibSendMessage,
          llTypeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the live-chat layout onto sixteen typed child views plus its ConstraintLayout root. inflate
 * builds the tree detached, attaches it only on request, and calls bind. bind resolves every child
 * by id in a fixed sequence and constructs the binding only if all of them are found. The first
 * lookup that returns null ends the sequence, and later ids are never checked. The error reports
 * only that first missing view, so fixing one missing id can reveal the next one on the following
 * run.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBongoLogin;

  @NonNull
  public final ContentLoadingProgressBar clProgressBar;

  @NonNull
  public final CardView cvTopbar;

  @NonNull
  public final EditText etTypedMessage;

  @NonNull
  public final ImageButton ibCloseChat;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final LinearLayout llAfterLoginView;

  @NonNull
  public final LinearLayout llBeforeLoginView;

  @NonNull
  public final LinearLayout llProgressMessage;

  @NonNull
  public final LinearLayout llTypeMessage;

  @NonNull
  public final RelativeLayout rlListHolder;

  @NonNull
  public final RecyclerView rvChatMessages;

  @NonNull
  public final TextView tvLabelLiveChat;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvWelcomeMessage;

  public FragmentLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBongoLogin, @NonNull ContentLoadingProgressBar clProgressBar,
      @NonNull CardView cvTopbar, @NonNull EditText etTypedMessage,
      @NonNull ImageButton ibCloseChat, @NonNull ImageButton ibSendMessage,
      @NonNull LinearLayout llAfterLoginView, @NonNull LinearLayout llBeforeLoginView,
      @NonNull LinearLayout llProgressMessage, @NonNull LinearLayout llTypeMessage,
      @NonNull RelativeLayout rlListHolder, @NonNull RecyclerView rvChatMessages,
      @NonNull TextView tvLabelLiveChat, @NonNull TextView tvLoginLabel,
      @NonNull TextView tvProgressMessage, @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.btnBongoLogin = btnBongoLogin;
    this.clProgressBar = clProgressBar;
    this.cvTopbar = cvTopbar;
    this.etTypedMessage = etTypedMessage;
    this.ibCloseChat = ibCloseChat;
    this.ibSendMessage = ibSendMessage;
    this.llAfterLoginView = llAfterLoginView;
    this.llBeforeLoginView = llBeforeLoginView;
    this.llProgressMessage = llProgressMessage;
    this.llTypeMessage = llTypeMessage;
    this.rlListHolder = rlListHolder;
    this.rvChatMessages = rvChatMessages;
    this.tvLabelLiveChat = tvLabelLiveChat;
    this.tvLoginLabel = tvLoginLabel;
    this.tvProgressMessage = tvProgressMessage;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching it, and the returned view is the layout's own root.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // findChildViewById searches the descendants of rootView rather than rootView itself. Each id
    // must therefore belong to a view nested somewhere inside the root.
    missingId: {
      id = R.id.btnBongoLogin;
      // The generic return type is cast to the declared variable type, so an id that resolves to a
      // different widget class throws ClassCastException rather than taking the break.
      MaterialButton btnBongoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBongoLogin == null) {
        break missingId;
      }

      id = R.id.clProgressBar;
      // Like the other lookups, this one needs the id to name a ContentLoadingProgressBar. Placing
      // a plain ProgressBar under it would fail the implicit cast.
      ContentLoadingProgressBar clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.cvTopbar;
      CardView cvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (cvTopbar == null) {
        break missingId;
      }

      id = R.id.etTypedMessage;
      EditText etTypedMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTypedMessage == null) {
        break missingId;
      }

      id = R.id.ibCloseChat;
      ImageButton ibCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseChat == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      // This lookup and the next one each need their own LinearLayout; neither can be satisfied by
      // the other.
      id = R.id.llAfterLoginView;
      LinearLayout llAfterLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llAfterLoginView == null) {
        break missingId;
      }

      id = R.id.llBeforeLoginView;
      LinearLayout llBeforeLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeLoginView == null) {
        break missingId;
      }

      id = R.id.llProgressMessage;
      LinearLayout llProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (llProgressMessage == null) {
        break missingId;
      }

      id = R.id.llTypeMessage;
      LinearLayout llTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llTypeMessage == null) {
        break missingId;
      }

      id = R.id.rlListHolder;
      RelativeLayout rlListHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlListHolder == null) {
        break missingId;
      }

      id = R.id.rvChatMessages;
      RecyclerView rvChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.tvLabelLiveChat;
      TextView tvLabelLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLiveChat == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      TextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all sixteen children were found.
      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since many share a type, such
      // as four LinearLayouts and four TextViews, swapping two would still compile but bind the
      // wrong views.
      return new FragmentLiveChatBinding((ConstraintLayout) rootView, btnBongoLogin,
          clProgressBar, cvTopbar, etTypedMessage, ibCloseChat, ibSendMessage, llAfterLoginView,
          llBeforeLoginView, llProgressMessage, llTypeMessage, rlListHolder, rvChatMessages,
          tvLabelLiveChat, tvLoginLabel, tvProgressMessage, tvWelcomeMessage);
    }
    // id still holds the value that failed. getResourceName turns it into the resource's
    // type/entry name, which is appended to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the double-tap seek overlay. inflate loads the layout, attaches it to the
 * parent and looks up the five child views it needs. It returns a binding holding them all, or
 * throws naming the first one that is absent. The constructor takes views already found, and
 * getRoot gives the ConstraintLayout at the top of the layout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevio.bongoplayerlib.R;
import com.mirevio.bongoplayerlib.custom_overlay.views.CircleClipTapView;

public final class DoubleTapOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleClipTapView circleClipTapView;

  @NonNull
  public final FrameLayout forwardContainer;

  @NonNull
  public final FrameLayout rewindContainer;

  @NonNull
  public final TextView textviewForward;

  @NonNull
  public final TextView textviewRewind;

  public DoubleTapOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleClipTapView circleClipTapView, @NonNull FrameLayout forwardContainer,
      @NonNull FrameLayout rewindContainer, @NonNull TextView textviewForward,
      @NonNull TextView textviewRewind) {
    this.rootView = rootView;
    this.circleClipTapView = circleClipTapView;
    this.forwardContainer = forwardContainer;
    this.rewindContainer = rewindContainer;
    this.textviewForward = textviewForward;
    this.textviewRewind = textviewRewind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated with attachToRoot false and then added explicitly, so the view gets layout params
    // from parent and is already attached when inflate returns.
    View root = inflater.inflate(R.layout.double_tap_overlay, parent, false);
    parent.addView(root);
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was not found. Lookups run in a fixed order and stop at the first absent view.
    missingId: {
      id = R.id.circle_clip_tap_view;
      CircleClipTapView circleClipTapView = ViewBindings.findChildViewById(root, id);
      if (circleClipTapView == null) {
        break missingId;
      }

      id = R.id.forward_container;
      FrameLayout forwardContainer = ViewBindings.findChildViewById(root, id);
      if (forwardContainer == null) {
        break missingId;
      }

      id = R.id.rewind_container;
      FrameLayout rewindContainer = ViewBindings.findChildViewById(root, id);
      if (rewindContainer == null) {
        break missingId;
      }

      id = R.id.textview_forward;
      TextView textviewForward = ViewBindings.findChildViewById(root, id);
      if (textviewForward == null) {
        break missingId;
      }

      id = R.id.textview_rewind;
      TextView textviewRewind = ViewBindings.findChildViewById(root, id);
      if (textviewRewind == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DoubleTapOverlayBinding((ConstraintLayout) root, circleClipTapView,
          forwardContainer, rewindContainer, textviewForward, textviewRewind);
    }
    // getResourceName turns the id into its full resource name for the message, for example
    // package:id/textview_rewind.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

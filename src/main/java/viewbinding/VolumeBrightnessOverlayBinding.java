/*
 * View binding for the volume and brightness overlay. inflate loads the layout without attaching
 * it and finds the two progress bars and their value labels. It returns a binding holding them, or
 * throws naming the first view that could not be found. getRoot returns the layout's
 * RelativeLayout root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.mirevio.bongoplayerlib.R;

public final class VolumeBrightnessOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Brightness and volume each have a bar here and a TextView showing its value.
   */
  @NonNull
  public final RoundCornerProgressBar brightnessProgressBar;

  @NonNull
  public final TextView brightnessProgressValueTv;

  @NonNull
  public final RoundCornerProgressBar volumeProgressBar;

  @NonNull
  public final TextView volumeProgressValueTv;

  public VolumeBrightnessOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerProgressBar brightnessProgressBar,
      @NonNull TextView brightnessProgressValueTv,
      @NonNull RoundCornerProgressBar volumeProgressBar,
      @NonNull TextView volumeProgressValueTv) {
    this.rootView = rootView;
    this.brightnessProgressBar = brightnessProgressBar;
    this.brightnessProgressValueTv = brightnessProgressValueTv;
    this.volumeProgressBar = volumeProgressBar;
    this.volumeProgressValueTv = volumeProgressValueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeBrightnessOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the double-tap overlay binding, the root is never added to parent. The caller must
    // attach getRoot itself, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.volume_brightness_overlay, parent, false);
    int id;
    // id is updated before each lookup, so after a break it holds the id of the missing view,
    // which is then used in the exception message.
    missingId: {
      id = R.id.brightness_progress_bar;
      RoundCornerProgressBar brightnessProgressBar = ViewBindings.findChildViewById(root, id);
      if (brightnessProgressBar == null) {
        break missingId;
      }

      id = R.id.brightness_progress_value_tv;
      TextView brightnessProgressValueTv = ViewBindings.findChildViewById(root, id);
      if (brightnessProgressValueTv == null) {
        break missingId;
      }

      // The cast runs only after both brightness lookups succeed. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException only in that case.
      RelativeLayout resultviewparent = (RelativeLayout) root;

      id = R.id.volume_progress_bar;
      RoundCornerProgressBar volumeProgressBar = ViewBindings.findChildViewById(root, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      id = R.id.volume_progress_value_tv;
      TextView volumeProgressValueTv = ViewBindings.findChildViewById(root, id);
      if (volumeProgressValueTv == null) {
        break missingId;
      }

      return new VolumeBrightnessOverlayBinding(resultviewparent, brightnessProgressBar,
          brightnessProgressValueTv, volumeProgressBar, volumeProgressValueTv);
    }
    // Reached only through a break, since every successful path returns inside the block.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

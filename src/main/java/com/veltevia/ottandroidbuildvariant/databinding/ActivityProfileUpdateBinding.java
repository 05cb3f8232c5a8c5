/*
 * Binds thirty views of the activity_profile_update layout, plus the root, into final fields.
 * inflate builds the tree from the layout and passes its root to bind, and bind can also be called
 * on any tree whose root is a RelativeLayout. bind resolves the views in the order of the fields
 * and ends with the included action bar, throwing on the first one it cannot find, so a built
 * object always holds every reference. The object keeps no other state; callers read the public
 * fields and getRoot.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAdminLogin;

  @NonNull
  public final MaterialButton btUnmerge;

  @NonNull
  public final MaterialButton btUpdate;

  @NonNull
  public final EditText etBirthDateSelect;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etStInstitute;

  @NonNull
  public final EditText etStudentId;

  @NonNull
  public final CircularImageView ivProfilePic;

  @NonNull
  public final LinearLayout llStudentField;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbStOther;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RadioGroup rgOccupation;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvProfilePicText;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStInstitute;

  @NonNull
  public final TextView tvStudentId;

  /**
   * Typed as CardView, not TextView, because bind looks it up as a CardView, so text calls on it
   * will not compile.
   */
  @NonNull
  public final CardView tvStudentInfoMessage;

  @NonNull
  public final TextView tvStudentMssg;

  /**
   * Typed as RelativeLayout, so it offers no setText; callers can change its visibility or reach
   * its children through it.
   */
  @NonNull
  public final RelativeLayout tvWarningMessage;

  @NonNull
  public final ActionbarBinding viewActionbar;

  /**
   * Assigns all thirty-one references in parameter order and validates none; several neighbouring
   * parameters share a type, so a swapped argument would still compile and bind the wrong view.
   */
  public ActivityProfileUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAdminLogin, @NonNull MaterialButton btUnmerge,
      @NonNull MaterialButton btUpdate, @NonNull EditText etBirthDateSelect,
      @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etStInstitute, @NonNull EditText etStudentId,
      @NonNull CircularImageView ivProfilePic, @NonNull LinearLayout llStudentField,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbStOther, @NonNull RadioButton rbStudent,
      @NonNull RadioGroup rgOccupation, @NonNull RadioGroup rgSex,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvBirthDate,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvOccupation,
      @NonNull TextView tvProfilePicText, @NonNull TextView tvSex, @NonNull TextView tvStInstitute,
      @NonNull TextView tvStudentId, @NonNull CardView tvStudentInfoMessage,
      @NonNull TextView tvStudentMssg, @NonNull RelativeLayout tvWarningMessage,
      @NonNull ActionbarBinding viewActionbar) {
    this.rootView = rootView;
    this.btAdminLogin = btAdminLogin;
    this.btUnmerge = btUnmerge;
    this.btUpdate = btUpdate;
    this.etBirthDateSelect = etBirthDateSelect;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etStInstitute = etStInstitute;
    this.etStudentId = etStudentId;
    this.ivProfilePic = ivProfilePic;
    this.llStudentField = llStudentField;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.rbStOther = rbStOther;
    this.rbStudent = rbStudent;
    this.rgOccupation = rgOccupation;
    this.rgSex = rgSex;
    this.rlToolbar = rlToolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvOccupation = tvOccupation;
    this.tvProfilePicText = tvProfilePicText;
    this.tvSex = tvSex;
    this.tvStInstitute = tvStInstitute;
    this.tvStudentId = tvStudentId;
    this.tvStudentInfoMessage = tvStudentInfoMessage;
    this.tvStudentMssg = tvStudentMssg;
    this.tvWarningMessage = tvWarningMessage;
    this.viewActionbar = viewActionbar;
  }

  /**
   * Returns the same RelativeLayout given to the constructor, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere; a root that is not a ViewGroup makes
   * the first lookup return null, so the error names btAdminLogin.
   */
  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing view in
    // this order; if both etLastName and rbMale are absent, only etLastName is reported.
    missingId: {
      id = R.id.btAdminLogin;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a root
      // carrying this id does not satisfy the check.
      MaterialButton btAdminLogin = ViewBindings.findChildViewById(rootView, id);
      if (btAdminLogin == null) {
        break missingId;
      }

      id = R.id.btUnmerge;
      MaterialButton btUnmerge = ViewBindings.findChildViewById(rootView, id);
      if (btUnmerge == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      MaterialButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etBirthDateSelect;
      EditText etBirthDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDateSelect == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etStInstitute;
      EditText etStInstitute = ViewBindings.findChildViewById(rootView, id);
      if (etStInstitute == null) {
        break missingId;
      }

      id = R.id.etStudentId;
      EditText etStudentId = ViewBindings.findChildViewById(rootView, id);
      if (etStudentId == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircularImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llStudentField;
      LinearLayout llStudentField = ViewBindings.findChildViewById(rootView, id);
      if (llStudentField == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbStOther;
      RadioButton rbStOther = ViewBindings.findChildViewById(rootView, id);
      if (rbStOther == null) {
        break missingId;
      }

      id = R.id.rbStudent;
      RadioButton rbStudent = ViewBindings.findChildViewById(rootView, id);
      if (rbStudent == null) {
        break missingId;
      }

      id = R.id.rgOccupation;
      RadioGroup rgOccupation = ViewBindings.findChildViewById(rootView, id);
      if (rgOccupation == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvProfilePicText;
      TextView tvProfilePicText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePicText == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStInstitute;
      TextView tvStInstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvStInstitute == null) {
        break missingId;
      }

      id = R.id.tvStudentId;
      TextView tvStudentId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentId == null) {
        break missingId;
      }

      id = R.id.tvStudentInfoMessage;
      // The lookup is generic, so a view with this id but of another type passes the null check
      // and fails with ClassCastException on assignment instead.
      CardView tvStudentInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentInfoMessage == null) {
        break missingId;
      }

      id = R.id.tvStudentMssg;
      TextView tvStudentMssg = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentMssg == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      RelativeLayout tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // Looked up last, by the id view_actionbar; because this check comes after every other one,
      // a tree lacking both it and btUpdate reports btUpdate.
      id = R.id.view_actionbar;
      View viewActionbar = ViewBindings.findChildViewById(rootView, id);
      if (viewActionbar == null) {
        break missingId;
      }
      // ActionbarBinding.bind runs only after all other views are found, so a failure inside the
      // included layout surfaces from this call rather than from the labelled block.
      ActionbarBinding binding_viewActionbar = ActionbarBinding.bind(viewActionbar);

      // Reached only when every lookup succeeded; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityProfileUpdateBinding((RelativeLayout) rootView, btAdminLogin, btUnmerge,
          btUpdate, etBirthDateSelect, etFirstName, etLastName, etStInstitute, etStudentId,
          ivProfilePic, llStudentField, rbFemale, rbMale, rbOther, rbStOther, rbStudent,
          rgOccupation, rgSex, rlToolbar, tvBirthDate, tvFirstName, tvLastName, tvOccupation,
          tvProfilePicText, tvSex, tvStInstitute, tvStudentId, tvStudentInfoMessage, tvStudentMssg,
          tvWarningMessage, binding_viewActionbar);
    }
    // Runs only after a break; getResourceName turns the id into its resource name for the
    // message, and NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds each annotated view field of UpdateProfileActivity to its view under the given root, wires
 * the click handlers for the update, back and photo views, and undoes all of it in unbind. Every
 * lookup goes through Utils.findRequiredView or findRequiredViewAsType, and the quoted field
 * description is used when a view is missing or has the wrong type. The three clickable views are
 * also kept in their own fields so unbind can remove their listeners later. unbind nulls target
 * first, so it works once and a second call throws.
 */
package com.veltevia.bioscope.update_profile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private UpdateProfileActivity target;

    /**
     * Kept only so unbind can remove this listener; the next two fields serve the same purpose for
     * their views.
     */
    private View btnUpdateView;
    private View ivBackBtnView;
    private View ivProfilePicView;

    @UiThread
    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
        this.target = target;

        View view;
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.tiFirstName = Utils.findRequiredViewAsType(source, R.id.tiFirstName, "field 'tiFirstName'", TextViewRobotoBold.class);
        target.tiLastName = Utils.findRequiredViewAsType(source, R.id.tiLastName, "field 'tiLastName'", TextViewRobotoBold.class);
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextViewRobotoBold.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextViewRobotoBold.class);
        target.selectBirthDate = Utils.findRequiredViewAsType(source, R.id.selectBirthDate, "field 'selectBirthDate'", TextView.class);
        // Looked up and cast as two steps because the same view also gets a click listener; the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'updateProfile'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
        btnUpdateView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives while the previous
        // one is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateProfile();
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
        target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
        ivBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBTNClick();
            }
        });
        target.tvProfilePicText = Utils.findRequiredViewAsType(source, R.id.tvProfilePicText, "field 'tvProfilePicText'", TextViewRobotoRegular.class);
        view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'onProfileImageClick'");
        target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
        ivProfilePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileImageClick();
            }
        });
        target.tvToolbarText = Utils.findRequiredViewAsType(source, R.id.tvToolbarText, "field 'tvToolbarText'", TextViewRobotoMedium.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
        target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateProfileActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFirstName = null;
        target.etLastName = null;
        target.tiFirstName = null;
        target.tiLastName = null;
        target.tvBirthDate = null;
        target.tvSex = null;
        target.selectBirthDate = null;
        target.btnUpdate = null;
        target.radioGroup = null;
        target.toolbar = null;
        target.ivBackBTN = null;
        target.tvProfilePicText = null;
        target.ivProfilePic = null;
        target.tvToolbarText = null;
        target.radioMale = null;
        target.radioFemale = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        ivBackBtnView.setOnClickListener(null);
        ivBackBtnView = null;
        ivProfilePicView.setOnClickListener(null);
        ivProfilePicView = null;
    }
}

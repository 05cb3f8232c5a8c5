/*
 * Profile-edit screen that fills a form from stored preferences, lets the user change first and
 * last name, gender, birth date and photo, and hands the submit to a presenter through the
 * UpdateProfileView contract. onCreate binds the views, sets labels, seeds date-picker defaults
 * from today's date, and builds the loading dialog and presenter before loading stored values.
 * Form values are exposed through getters such as getFirstName, getBirthDate, getGender,
 * getImagePath, isImageChanged and getImageMediaType. Results come back through callbacks such as
 * onProfileUpdated, saveProfilePrefs, onPhotoUpdated, dismissLoading and handleTokenInvalid. A
 * gallery pick in onActivityResult sets imageChanged, imageUri and, when it can be resolved,
 * imagePath.
 */
package com.veltevia.bioscope.update_profile.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.update_profile.contract.UpdateProfilePresenter;
import com.veltevia.bioscope.update_profile.contract.UpdateProfileView;
import com.veltevia.bioscope.update_profile.presenter.UpdateProfilePresenterImpl;
import com.veltevia.bioscope.utils.LoadingDialog;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.b.j_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;

import okhttp3.MediaType;

public class UpdateProfileActivity extends BaseActivity implements UpdateProfileView {
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.tiFirstName)
    TextViewRobotoBold tiFirstName;
    @BindView(R.id.tiLastName)
    TextViewRobotoBold tiLastName;
    @BindView(R.id.tvBirthDate)
    TextViewRobotoBold tvBirthDate;
    @BindView(R.id.tvSex)
    TextViewRobotoBold tvSex;
    @BindView(R.id.selectBirthDate)
    TextView selectBirthDate;
    @BindView(R.id.btnUpdate)
    AppCompatButton btnUpdate;
    /**
     * Created in initLoadingDialog during onCreate; showLoadingDialog and dismissLoading assume it
     * already exists.
     */
    LoadingDialog loadingDialog3;
    @BindView(R.id.radio)
    RadioGroup radioGroup;
    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;
    @BindView(R.id.ivBackBTN)
    ImageViewToolbar ivBackBTN;
    @BindView(R.id.tvProfilePicText)
    TextViewRobotoRegular tvProfilePicText;
    @BindView(R.id.ivProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.tvToolbarText)
    TextViewRobotoMedium tvToolbarText;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    /**
     * Overwritten by getSelectedGender on every read, so the initial "male" is only a placeholder
     * until that runs.
     */
    String gender = "male";


    /**
     * Request code that lets onActivityResult tell the gallery pick apart from other results.
     */
    private static final int PICK_IMG_CODE_GALLERY = 1010;

    /**
     * Defaults handed to the date picker, with the month zero-based as Calendar.MONTH returns it;
     * they are set only on API 24 and up, and otherwise stay 0.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    private Calendar calendar;
    /**
     * Set to true as soon as a non-null pick result arrives, even if decoding or path lookup later
     * fails; nothing in this class resets it.
     */
    boolean imageChanged = false;
    View.OnClickListener permissionSettingsListener;
    /**
     * Filesystem path read from the MediaStore DATA column; stays null until a pick resolves one.
     */
    String imagePath;
    /**
     * Content URI of the picked image; getImageMediaType reads it, so it must be set by a pick
     * before that call.
     */
    Uri imageUri;

    UpdateProfilePresenter presenter;
    /**
     * These three hold the trimmed values that validateInput stores on each run.
     */
    String firstName;
    String lastName;
    String birthDate;

    private FirebaseAnalytics analytics;

    AppPreferences prefsManager;

    /**
     * DatePicker reports months zero-based, so one is added before display; picking 5 March 1990
     * arrives as month 2 and shows "1990-3-5".
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showBirthDate(year, month + 1, dayOfMonth);
                }
            };

    /**
     * Stretches to exactly wantedWidth by wantedHeight without keeping the aspect ratio; a 400x200
     * image scaled to 100x100 uses factors 0.25 and 0.5. Passing false turns off bilinear
     * filtering. Note that height comes before width in the parameters.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedHeight, int wantedWidth) {
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }

    /**
     * Finds the MediaStore image row whose DATA column equals filePath and returns its content
     * URI; when no row matches, it inserts a new row for that path and returns the URI that insert
     * gives back.
     */
    public static Uri getMediaStoreUri(final Context context, final String filePath) {
        final Cursor c = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null
        );

        Uri uri = null;
        if (c != null && c.moveToFirst()) {
            final int id = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
            c.close();

            // Builds the row URI by appending the numeric _ID to the images collection URI.
            uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id + ""
            );
        } else {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);

            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
            );
        }

        return uri;
    }

    /**
     * Writes the date without zero padding; this text is what validateInput and getBirthDate read
     * back.
     */
    private void showBirthDate(int year, int monthOfYear, int dayOfMonth) {
        selectBirthDate.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth));
    }

    /**
     * Any stored value that is empty leaves its view at the layout default. For gender, any
     * non-empty value other than "male" (compared case-insensitively) checks the female button.
     */
    private void loadSavedProfile() {
        String firstName = prefsManager.getString("USER_FIRST_NAME", "");
        String lastName = prefsManager.getString("USER_LAST_NAME", "");
        String genderx = prefsManager.getString("USER_GENDER", "");
        String dateX = prefsManager.getString("USER_B_DATE", "");
        String imagePath = prefsManager.getString("USER_PROFILE_PHOTO", "");

        if (!TextUtils.isEmpty(firstName)) {
            etFirstName.setText(firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            etLastName.setText(lastName);
        }

        if (!TextUtils.isEmpty(genderx)) {
            if (genderx.equalsIgnoreCase("male")) {
                radioMale.setChecked(true);
                radioFemale.setChecked(false);
            } else {
                radioMale.setChecked(false);
                radioFemale.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(dateX)) {
            selectBirthDate.setText(dateX);
        }

        if (!TextUtils.isEmpty(imagePath)) {
            // A stored value that lacks "https:" has it prepended before loading; a value that
            // already contains it anywhere is used as is.
            if (!imagePath.contains("https:")) {
                imagePath = "https:" + imagePath;
            }

            // Glide loads the photo into the round view, with profile_pic_placeholder as the
            // placeholder drawable.
            Glide.with(this)
                    .load(imagePath)
                    .b(false)
                    .a(j_2.b)
                    .a(R.drawable.profile_pic_placeholder)
                    .into(ivProfilePic);
        }

    }

    /**
     * Sets labels from string resources at runtime, so it must run after ButterKnife.bind.
     */
    private void setStaticTexts() {
        tvToolbarText.setText(R.string.update_profile);
        tiFirstName.setText(getString(R.string.first_name));
        tiLastName.setText(getString(R.string.last_name));
        radioMale.setHint(R.string.male);
        radioFemale.setText(R.string.female);
        btnUpdate.setText(R.string.update);
        tvBirthDate.setText(R.string.date_of_birth);
        tvSex.setText(R.string.sex);
        tvProfilePicText.setText(R.string.upload_change_photo);
    }

    private void setupActionBar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public String getGender() {
        return getSelectedGender();
    }

    private void initLoadingDialog() {
        loadingDialog3 = ViewUtils.createLoadingDialog(this, "Loading...");
    }

    /**
     * Asks the user about gallery access: Allow calls the callback's a() and Deny calls its b().
     */
    void checkGpNumber2(final p.a.a_2 callback) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_gallery)
                .setPositiveButton(getResources().getString(R.string.button_allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.a();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_deny), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.b();
                    }
                })
                .show();
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog3.show();
    }

    /**
     * Checks all three fields instead of stopping at the first failure, so every error shows at
     * once. Names must be at least 2 characters after trimming; " A " trims to "A" and fails. The
     * birth date only has to be non-empty text.
     */
    @Override
    public boolean validateInput() {

        boolean isValid = true;

        firstName = etFirstName.getText().toString().trim();
        lastName = etLastName.getText().toString().trim();
        birthDate = selectBirthDate.getText().toString();

        // An empty name also fails the length check; either way the error is set on the field
        // itself.
        if (TextUtils.isEmpty(firstName) || firstName.length() < 2) {
            isValid = false;
            etFirstName.setError("at least 2 characters");

        } else {
            // Clearing the error matters on a retry, after an earlier failure set it.
            etFirstName.setError(null);

        }

        if (TextUtils.isEmpty(lastName) || lastName.length() < 2) {
            isValid = false;
            etLastName.setError("at least 2 characters");

        } else {
            etLastName.setError(null);
        }

        // A missing date gets a toast instead of a field error, because selectBirthDate is a plain
        // TextView.
        if (TextUtils.isEmpty(birthDate)) {
            ToastUtils.showMessage("Select a Date");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void dismissLoading() {
        loadingDialog3.dismiss();
    }

    /**
     * Stores the new photo path under the key loadSavedProfile reads, then leaves the screen.
     */
    @Override
    public void onPhotoUpdated(String photoPath) {
        prefsManager.putString("USER_PROFILE_PHOTO", photoPath);
        onBackPressed();
        finish();
    }

    @Override
    public String getFirstName() {
        // Returns the raw text without trimming, unlike the copies stored by validateInput and the
        // result of getFullName.
        return etFirstName.getText().toString();
    }

    /**
     * A non-empty status sets the PROFILE_UPDATE flag and shows a success toast; an empty status
     * just finishes without setting the flag.
     */
    @Override
    public void onProfileUpdated(String status) {
        if (!status.isEmpty()) {
            onBackPressed();
            AppPreferences appPreferences = AppPreferences.getInstance();
            appPreferences.putBoolean("PROFILE_UPDATE", true);
            showInfo("Update Successful");
        }
        finish();
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public String getLastName() {
        return etLastName.getText().toString();
    }

    /**
     * Only for a non-empty status, stores the full name, birth-date text and gender. The first and
     * last names are not written to the USER_FIRST_NAME and USER_LAST_NAME keys that
     * loadSavedProfile reads.
     */
    @Override
    public void saveProfilePrefs(String status) {
        if (!status.isEmpty()) {
            prefsManager.putString("FACEBOOK_PROFILE_NAME", getFullName());
            prefsManager.putString("USER_B_DATE", getBirthDate().toString().trim());
            prefsManager.putString("USER_GENDER", getGender().trim());
        }
    }

    @Override
    public String getFullName() {
        // Joins the trimmed parts with one space; " Ann " and "Lee" give "Ann Lee".
        return etFirstName.getText().toString().trim() + " " + etLastName.getText().toString().trim();
    }

    @Override
    public String getBirthDate() {
        return selectBirthDate.getText().toString();
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public boolean isImageChanged() {
        return imageChanged;
    }

    /**
     * Asks the ContentResolver for the MIME type of imageUri and passes it to MediaType.b.
     */
    @Override
    public MediaType getImageMediaType() {
        return MediaType.b(getContentResolver().getType(imageUri));
    }

    /**
     * Sets a flag and restarts at SplashActivity with CLEAR_TOP and NEW_TASK; this method does not
     * finish this activity itself.
     */
    @Override
    public void handleTokenInvalid() {

        AppPreferences.getInstance().putBoolean("TOKEN INVALID", true);

        Intent mainIntent = new Intent(UpdateProfileActivity.this, SplashActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Opens a gallery chooser; its result arrives in onActivityResult under PICK_IMG_CODE_GALLERY.
     */
    public void launchImagePicker() {

        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_profile_img)),
                PICK_IMG_CODE_GALLERY);
    }

    /**
     * Handles only a successful gallery result. It previews the picked image at 100x100, then
     * resolves a filesystem path through the DATA column. If the first query gives no cursor, it
     * maps the URI's path to a MediaStore URI and queries again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == PICK_IMG_CODE_GALLERY)) {

            if (data == null) {
                ToastUtils.showAlert(getResources().getString(R.string.unable_pick_img_msg));
            } else {
                // Marked as changed before the URI is checked, so a null URI still leaves
                // imageChanged true.
                imageChanged = true;
                imageUri = data.getData();
                if (imageUri != null) {

                    try {
                        InputStream stream = getContentResolver().openInputStream(imageUri);
                        Bitmap selectedImageBitmap = BitmapFactory.decodeStream(stream);
                        Bitmap bitmap = scaleBitmap(selectedImageBitmap, 100, 100);
                        ivProfilePic.setImageBitmap(bitmap);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);

                    if (cursor != null) {
                        // An empty cursor or a missing DATA column leaves imagePath as it was.
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            imagePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    } else {
                        // Replaces imageUri with the MediaStore URI for the original URI's path,
                        // so getImageMediaType later reads this replaced URI.
                        imageUri = getMediaStoreUri(getAppContext(), imageUri.getPath());
                        String[] filePathColumn2 = {MediaStore.Images.Media.DATA};

                        Cursor cursor2 = getContentResolver()
                                .query(imageUri, filePathColumn, null, null, null);

                        if (cursor2 != null) {
                            int columnIndex = cursor2.getColumnIndex(filePathColumn2[0]);
                            if (cursor2.moveToFirst() && columnIndex >= 0) {
                                imagePath = cursor2.getString(columnIndex);
                            }
                            cursor2.close();
                        } else {
                            // The alert shows only when the second query also returns no cursor.
                            ToastUtils.showAlert(getResources().getString(R.string.unable_pick_img_msg));
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().startSession();
        ThemeHelper.apply(this);

        setContentView(R.layout.activity_update_profile);
        // Views must be bound before setStaticTexts, initToolbar and loadSavedProfile use them.
        ButterKnife.bind(this);

        ViewUtils.setupWindow(getWindow(), this);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, "Profile Update Panel", null);
        ScreenTracker.logScreen(this, "UpdateProfileActivity", "Profile Update Panel");

        prefsManager = AppPreferences.getInstance();
        setStaticTexts();
        // android.icu Calendar needs API 24; below that, the three picker defaults stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar = Calendar.getInstance();
            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH);
            birthDay = calendar.get(Calendar.DATE);
        }
        initToolbar();
        initLoadingDialog();
        initPresenter();
        loadSavedProfile();
    }

    /**
     * Id 999 is the one setDate passes to showDialog; any other id yields no dialog. Managed
     * dialogs are created once and reused, so later openings keep this instance rather than
     * rebuilding it from the defaults.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 999) {
            return new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
        }
        return null;
    }


    /**
     * Requires a network connection before the gallery permission flow starts; without one it
     * shows an alert.
     */
    @OnClick(R.id.ivProfilePic)
    void onProfileImageClick() {
        if (NetworkUtils.isConnected(this)){
            GalleryPermissionHelper.requestGalleryPermission(UpdateProfileActivity.this);
        }else {
            ToastUtils.showAlert("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Forwards the permission result to GalleryPermissionHelper after the base class has handled
     * it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GalleryPermissionHelper.handlePermissionResult(UpdateProfileActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.getInstance().trackPage("page_profile_edit", "page_profile_edit");
        AnalyticsTracker.getInstance().trackPage("page_profile_edit", "page_profile_edit");
    }

    @Override
    public Activity getActivity2() {
        return this;
    }


    /**
     * A retry from the base screen submits the form again through the presenter.
     */
    @Override
    public void onRetryButtonClicked() {
        super.onRetryButtonClicked();
        updateProfile();
    }

    void showGalleryPermissionDenied() {
        ToastUtils.showAlert(getResources().getString(R.string.permission_denied_gallery));
    }

    /**
     * Shows a long snackbar whose action opens this app's settings page.
     */
    void showPermissionSnackbar() {
        permissionSettingsListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppSettings();
            }
        };

        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), "Please allow all permission", Snackbar.LENGTH_LONG)
                .setAction("Permission Setting", permissionSettingsListener);
        // Changing action button text color
        snackbar.setActionTextColor(Color.CYAN);

        snackbar.show();
    }

    /**
     * Opens this package's details page in system settings; NO_HISTORY and EXCLUDE_FROM_RECENTS
     * keep that screen out of the back stack and the recents list.
     */
    void openAppSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(i);
    }

    public void initToolbar() {
        setupActionBar();
    }

    /**
     * Opens the date picker through managed dialog 999; the view argument is not used.
     */
    public void setDate(View view) {
        showDialog(999);
    }

    public void initPresenter() {
        presenter = new UpdateProfilePresenterImpl(this);
    }

    /**
     * Writes the result into the gender field as well; any checked id other than radioMale,
     * including -1 when nothing is checked, yields "female".
     */
    public String getSelectedGender() {
        int id = radioGroup.getCheckedRadioButtonId();
        if (id == R.id.radioMale) gender = "male";
        else gender = "female";
        return gender;
    }

    /**
     * Bound to the update button and also called on retry; the presenter exists once onCreate has
     * run.
     */
    @OnClick(R.id.btnUpdate)
    void updateProfile() {
        presenter.updateProfile();
    }

}

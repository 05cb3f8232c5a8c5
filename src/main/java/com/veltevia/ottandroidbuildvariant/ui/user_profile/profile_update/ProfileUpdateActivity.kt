/*
 * Drives the profile edit form, leaving the server writes to ProfileUpdatePresenter, which answers
 * through onProfileUpdated and onUpdateFailed. start stores the profile in the intent as Gson
 * JSON. onCreate inflates the binding, applies the theme, builds the presenter and wires the
 * listeners before it fills the form. submit turns the form into plain values for updateProfile,
 * and a picked avatar is copied into the cache and uploaded by its file path. A successful update
 * saves the full name, sets RESULT_OK and closes the screen.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.databinding.ActivityProfileUpdateBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.ProfileUpdateActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileContract
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import javax.inject.Inject

/**
 * Edit profile: name, birth date, sex, occupation (student id and institution) and the avatar.
 * The profile to edit comes with the intent; without one it is read from the server first.
 */
@AndroidEntryPoint
class ProfileUpdateActivity : Hilt_ProfileUpdateActivity(), ProfileContract.ProfileUpdateView {

    companion object {
        private const val KEY_PROFILE_INFO = "key_profile_info"
        /**
         * Request code that onActivityResult matches to recognise the image picker's result.
         */
        private const val REQUEST_PICK_IMAGE = 2101
        /**
         * These are the values sent as occupationType on submit; showProfile compares incoming
         * values with them ignoring case.
         */
        const val OCCUPATION_STUDENT = "student"
        const val OCCUPATION_OTHER = "other"

        /**
         * The profile travels as a Gson JSON string; a null profile leaves the extra out, which
         * onCreate then reads as null.
         */
        @JvmStatic
        fun start(context: Context, parent: String?, profileInfo: ProfileInfo?) {
            val intent = Intent(context, ProfileUpdateActivity::class.java)
            intent.putExtra(IntentHelper.parentKey, parent)
            profileInfo?.let { intent.putExtra(KEY_PROFILE_INFO, Gson().toJson(it)) }
            context.startActivity(intent)
        }

        /**
         * openWithProfile and open both go through start; open never passes a profile, so the
         * screen always fetches it.
         */
        @JvmStatic
        fun openWithProfile(context: Context, parent: String?, profileInfo: ProfileInfo?) {
            start(context, parent, profileInfo)
        }

        @JvmStatic
        fun open(context: Context, parent: String?) {
            start(context, parent, null)
        }
    }

    @Inject
    lateinit var userRepo: UserRepo

    lateinit var binding: ActivityProfileUpdateBinding

    private lateinit var presenter: ProfileContract.ProfileUpdatePresenter

    /**
     * Last profile shown or returned by an update; it is filled from the intent, from loadProfile
     * or from onProfileUpdated.
     */
    private var profileInfo: ProfileInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The theme generator works on the inflated binding, so it has to run after inflate and
        // setContentView.
        ProfileUpdateActivityThemeGenerator(binding).applyTheme()
        // The presenter is created before initView, whose update button calls into it.
        presenter = ProfileUpdatePresenter(this, userRepo, preferencesHelper)
        initView()

        profileInfo = intent.getStringExtra(KEY_PROFILE_INFO)?.let {
            Gson().fromJson(it, ProfileInfo::class.java)
        }
        if (profileInfo != null) {
            showProfile(profileInfo!!)
        } else {
            loadProfile()
        }
    }

    private fun initView() {
        setSupportActionBar(binding.viewActionbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewActionbar.ivSearchBtn.visibility = View.GONE
        binding.viewActionbar.btEdit.visibility = View.GONE
        binding.btAdminLogin.visibility = View.GONE
        binding.btUnmerge.visibility = View.GONE

        binding.rgOccupation.setOnCheckedChangeListener { _, checkedId ->
            binding.llStudentField.visibility =
                if (checkedId == binding.rbStudent.id) View.VISIBLE else View.GONE
        }
        binding.ivProfilePic.setOnClickListener { pickImage() }
        binding.btUpdate.setOnClickListener { submit() }
    }

    private fun loadProfile() {
        userRepo.getUserProfile(object : NRCallback<ProfileInfo> {
            override fun onSuccess(data: ProfileInfo?, callInfo: CallInfo?) {
                // Callbacks can arrive after the screen is gone; they are dropped then so no view
                // is touched. A successful call with null data leaves the form empty.
                if (isDestroyed) return
                data?.let {
                    profileInfo = it
                    showProfile(it)
                }
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                if (isDestroyed) return
                // A load failure is shown the same way as an update failure, with the server
                // message or the generic network error text.
                onUpdateFailed(th.message)
            }
        })
    }

    private fun showProfile(info: ProfileInfo) {
        binding.etFirstName.setText(info.firstName.orEmpty())
        binding.etLastName.setText(info.lastName.orEmpty())
        binding.etBirthDateSelect.setText(info.birthDate?.date.orEmpty())
        // Matching ignores case: "Male" checks rbMale, and any other non-empty value, such as
        // "unknown", checks rbOther.
        when (info.gender?.lowercase()) {
            "male" -> binding.rbMale.isChecked = true
            "female" -> binding.rbFemale.isChecked = true
            null, "" -> binding.rgSex.clearCheck()
            else -> binding.rbOther.isChecked = true
        }
        // Any casing of "student" checks rbStudent, any other non-empty type checks rbStOther, and
        // null or empty leaves the occupation group as it was.
        if (info.occupationType.equals(OCCUPATION_STUDENT, ignoreCase = true)) {
            binding.rbStudent.isChecked = true
        } else if (!info.occupationType.isNullOrEmpty()) {
            binding.rbStOther.isChecked = true
        }
        // Set from the final check state, so the student field is right even when nothing was
        // checked above.
        binding.llStudentField.visibility =
            if (binding.rbStudent.isChecked) View.VISIBLE else View.GONE
        // Student fields are filled whatever the occupation, so they already hold the values if
        // the user switches to student.
        binding.etStudentId.setText(info.occupationalId.orEmpty())
        binding.etStInstitute.setText(info.institutionName.orEmpty())
        loadAvatar(info.avatar)
    }

    private fun loadAvatar(url: String?) {
        // An empty URL keeps the image from the layout; loads are skipped once the activity is
        // destroyed, since Glide rejects loads for a destroyed activity.
        if (url.isNullOrEmpty() || isDestroyed) return
        Glide.with(binding.ivProfilePic.context)
            .load(url)
            .placeholder(R.drawable.ic_avatar)
            .into(binding.ivProfilePic)
    }

    /**
     * Inverse of the gender mapping in showProfile; with no button checked the gender is sent as
     * null.
     */
    private fun selectedGender(): String? = when (binding.rgSex.checkedRadioButtonId) {
        binding.rbMale.id -> "male"
        binding.rbFemale.id -> "female"
        binding.rbOther.id -> "other"
        else -> null
    }

    private fun submit() {
        val firstName = binding.etFirstName.text.toString().trim()
        // First name is the only required field; whitespace-only input counts as empty.
        if (firstName.isEmpty()) {
            binding.etFirstName.error = getString(R.string.first_name_required)
            return
        }
        val lastName = binding.etLastName.text.toString().trim()
        // A blank birth date is sent as null rather than "".
        val birthDate = binding.etBirthDateSelect.text.toString().trim().ifEmpty { null }
        val isStudent = binding.rbStudent.isChecked
        val occupationType = when {
            isStudent -> OCCUPATION_STUDENT
            binding.rbStOther.isChecked -> OCCUPATION_OTHER
            else -> null
        }
        // Student id and institution are sent only for students: with rbStOther checked they
        // become null even if the hidden fields still hold text. With no occupation checked,
        // occupationType is null as well.
        val studentId = if (isStudent) binding.etStudentId.text.toString().trim() else null
        val institution = if (isStudent) binding.etStInstitute.text.toString().trim() else null
        presenter.updateProfile(
            firstName, lastName, selectedGender(), birthDate, occupationType, studentId, institution
        )
    }

    @Suppress("DEPRECATION")
    private fun pickImage() {
        // Any app offering image content can answer; if none can, or starting fails for another
        // reason, the exception is printed and nothing else happens.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks end here.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        // Falls back to image/jpeg when the resolver reports no type for the URI.
        val type = contentResolver.getType(uri) ?: "image/jpeg"
        // When the copy fails nothing is uploaded and the old avatar stays.
        val file = copyToCache(uri) ?: return
        presenter.uploadImage(file.absolutePath, type.toMediaTypeOrNull())
        // The preview is drawn from the local copy right after the upload starts, without waiting
        // for its outcome.
        Glide.with(binding.ivProfilePic.context).load(file).into(binding.ivProfilePic)
    }

    /** The upload reads a file path, so the picked content is copied to the cache first. */
    private fun copyToCache(uri: Uri): File? {
        return try {
            // Every pick reuses this one cache file and overwrites the previous copy.
            val file = File(cacheDir, "profile_image_upload")
            // If openInputStream returns null, the whole call returns null; use closes both
            // streams on every path.
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onProfileUpdated(profileInfo: ProfileInfo?) {
        // A null profile still counts as success: the message shows and the screen closes, but the
        // stored name is left as it was.
        profileInfo?.let {
            this.profileInfo = it
            preferencesHelper.setFullName(it.fullName)
        }
        showMessage(getString(R.string.profile_updated))
        // RESULT_OK tells an opener that started this screen for a result that the profile
        // changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onUpdateFailed(msg: String?) {
        showMessage(msg ?: getString(R.string.network_error_msg))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow acts exactly like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter stop reporting to this finished view.
        presenter.detachView()
    }
}

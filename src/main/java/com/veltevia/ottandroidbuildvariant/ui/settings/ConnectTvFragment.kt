/*
 * Lets the user pair a TV by entering a six-digit code in six single-character boxes or by
 * scanning a QR code, then asks the shared AppSettingsViewModel for the TV's details. Typing,
 * pasting and scanning all lead to the same state: each box holds one character, focus moves
 * forward or back through the boxes, and updateSubmitButton enables the connect button only when
 * the joined code passes the six-digit check. The fragment is itself the TextWatcher and
 * delete-key listener for all six boxes, so callbacks are told apart by the focused view rather
 * than by the listener instance. Results arrive through LiveData observed from onCreate: a TV
 * result opens the authorization modal, and an error either marks the boxes red or resets them.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.ConnectTvFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText
import com.veltevia.ottandroidbuildvariant.ui.login_otp.OtpUtils
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConnectTvBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class ConnectTvFragment : Hilt_ConnectTvFragment<FragmentConnectTvBinding>(FragmentConnectTvBinding::inflate),
    DeleteCallbackEditText.IDeleteCallbackListener, TextWatcher {

    private val TAG = "ConnectTvFragment"

    /**
     * Scoped to the host activity, so the title set in setupViews and the pairing LiveData are
     * shared with the activity and its other fragments.
     */
    internal val viewModel: AppSettingsViewModel by activityViewModels()
    /**
     * Set by fillDigitsFromPaste and never cleared there, so the next afterTextChanged call only
     * clears it and returns without moving focus or updating the button.
     */
    private var isFillingDigits: Boolean = false

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED. ScanContract yields null contents when the scan is cancelled,
     * so only a real scan fills the boxes and shows the raw contents in a toast.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        Log.d(TAG, "registerForActivityResult() called with: result = $result")
        if (result.contents != null) {
            fillDigitsFromCode(result.contents)
            showLongToast(requireContext(), result.contents)
        }
    }

    /**
     * Observing here rather than in onViewCreated ties the observers to the fragment's lifecycle,
     * so they are added once per fragment instance and not again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        logPage("connect_tv_method_screen", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The theme is applied before setupViews, so any listeners and button states set
        // afterwards are not overwritten by it.
        createThemeGenerator().applyTheme()

        setupViews()
    }

    // Generate your theme generator by passing binding into it's constructor.
    override fun createThemeGenerator(): AbstractThemeGenerator {
        return ConnectTvFragmentThemeGenerator(binding)
    }

    /**
     * Passes fromScan as the tracker's online flag: true when the code came from a QR scan, false
     * when it came from the connect button. The paid flag is taken from SubsUtils at the moment of
     * the call.
     */
    private fun trackPageView(fromScan: Boolean) {
        EventsTracker.trackPageState(
            pageInfo = PageInfo(
                screenName = "connect_tv_method_screen",
                className = "connect_tv_method_screen"
            ),
            userInfo = CommonUtilsOld.getUserInfo(requireContext()),
            online = fromScan,
            extraInfo = ExtraInfo().apply { isPaid = SubsUtils.needsSubscriptionFlow() }
        )
    }

    private fun observeViewModel() {
        // The safe call means nothing is observed if the getter returns null. On a result, the
        // error text is hidden and the result's user_code and device_name are passed as navigation
        // arguments to the authorization modal.
        viewModel.getTvInfoLiveData()?.observe(this) { pairTv ->
            binding.viewTVloginOtpInputBox.errorText.hide()

            val action =
                ConnectTvFragmentDirections.actionToTvAuthorizationModalFragment(
                    pairTv.user_code,
                    pairTv.device_name
                )
            findNavController().navigate(action)
        }
        // Whether the boxes hold any text decides the reaction: with text, the code is shown as
        // wrong; with all boxes empty, the error styling is cleared instead.
        viewModel.getErrorLiveData()?.observe(this) {
            if (getEnteredCode().isNotEmpty()) {
                showWrongCodeError()
            } else {
                resetDigitBoxes()
            }
        }
    }

    /**
     * The submit button starts disabled; only updateSubmitButton, called from the text and delete
     * callbacks, enables it.
     */
    private fun setupViews() {
        viewModel.setTitle(getString(R.string.title_connect_tv))

        setDeleteListeners()
        addDigitWatchers()
        disableSubmitButton()

        binding.btnScanCode.setOnClickListener {
            scanLauncher.launch(createScanOptions())
        }

        binding.btnConnectTv.setOnClickListener {
            trackPageView(fromScan = false)

            // Sends whatever is in the boxes at click time, which passed the six-digit check when
            // the button was last enabled.
            callConnectTvInfoApi(getEnteredCode())
        }
    }

    /**
     * Codes shorter than six characters are ignored without a message. Longer codes use only their
     * first six, so "123456789" fills the boxes with 1 to 6 and sends "123456". Each setText runs
     * with the watchers still attached, so afterTextChanged runs for each box as it is filled.
     */
    private fun fillDigitsFromCode(code: String?) {
        code ?: return
        if (code.length < 6) {
            return
        }
        binding.viewTVloginOtpInputBox.etDigit01.setText(code[0].toString())
        binding.viewTVloginOtpInputBox.etDigit02.setText(code[1].toString())
        binding.viewTVloginOtpInputBox.etDigit03.setText(code[2].toString())
        binding.viewTVloginOtpInputBox.etDigit04.setText(code[3].toString())
        binding.viewTVloginOtpInputBox.etDigit05.setText(code[4].toString())
        binding.viewTVloginOtpInputBox.etDigit06.setText(code[5].toString())

        trackPageView(fromScan = true)

        callConnectTvInfoApi(code.take(6))
    }

    /**
     * Only the backgrounds and the error text are reset; the digits already typed stay in the
     * boxes.
     */
    internal fun resetDigitBoxes() {
        binding.viewTVloginOtpInputBox.errorText.hide()
        binding.viewTVloginOtpInputBox.etDigit01.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit02.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit03.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit04.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit05.setBackgroundResource(R.drawable.round_background_unselected_dark)
        binding.viewTVloginOtpInputBox.etDigit06.setBackgroundResource(R.drawable.round_background_unselected_dark)
    }

    /**
     * Every box gets the error stroke, whichever digit was wrong, and the toast repeats the
     * message shown in errorText.
     */
    internal fun showWrongCodeError() {
        showLongToast(requireContext(), getString(R.string.error_wrong_login_code))

        binding.viewTVloginOtpInputBox.errorText.show()
        binding.viewTVloginOtpInputBox.etDigit01.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit02.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit03.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit04.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit05.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
        binding.viewTVloginOtpInputBox.etDigit06.setBackgroundResource(R.drawable.round_background_selected_error_stroke)
    }

    /**
     * The same instance is added to all six boxes; removeDigitWatchers must remove it from the
     * same six, or a box would keep firing callbacks during a paste.
     */
    private fun addDigitWatchers() {
        binding.viewTVloginOtpInputBox.etDigit01.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.addTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.addTextChangedListener(this)
    }

    private fun setDeleteListeners() {
        binding.viewTVloginOtpInputBox.etDigit01.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.setOnDelectClickListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.setOnDelectClickListener(this)
    }

    private fun removeDigitWatchers() {
        binding.viewTVloginOtpInputBox.etDigit01.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit02.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit03.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit04.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit05.removeTextChangedListener(this)
        binding.viewTVloginOtpInputBox.etDigit06.removeTextChangedListener(this)
    }

    /**
     * launchWhenStarted holds the request until the lifecycle is at least STARTED, so a scan
     * result delivered earlier is sent once the fragment starts. A null code is sent as an empty
     * string.
     */
    private fun callConnectTvInfoApi(code: String?): Job {
        return lifecycleScope.launchWhenStarted {
            viewModel.callForTvInfo(code.orEmpty())
        }
    }

    /**
     * Runs after every edit, delete and paste, so the button always follows the current contents.
     * For example, "12345" leaves it disabled, while "123456", if OtpUtils.matchesSixDigitOtp
     * accepts it, enables it.
     */
    private fun updateSubmitButton() {
        val enteredCode = getEnteredCode()
        if (OtpUtils.matchesSixDigitOtp(enteredCode)) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * Empty boxes add nothing to the result, so digits in boxes 1, 2 and 4 give a three-character
     * string with no gap marker.
     */
    internal fun getEnteredCode(): String {
        return (binding.viewTVloginOtpInputBox.etDigit01.text.toString() + binding.viewTVloginOtpInputBox.etDigit02.text.toString()
                + binding.viewTVloginOtpInputBox.etDigit03.text.toString() + binding.viewTVloginOtpInputBox.etDigit04.text.toString()
                + binding.viewTVloginOtpInputBox.etDigit05.text.toString() + binding.viewTVloginOtpInputBox.etDigit06.text.toString())
    }

    private fun enableSubmitButton() {
        enableButton(binding.btnConnectTv)
    }

    private fun disableSubmitButton() {
        disableButton(binding.btnConnectTv)
    }

    /**
     * The background follows the text rather than the focus, so an emptied box returns to the
     * unselected look.
     */
    private fun updateDigitBackground(editText: EditText) {
        if (TextUtils.isEmpty(editText.text)) {
            editText.setBackgroundResource(R.drawable.round_background_unselected_dark)
        } else {
            editText.setBackgroundResource(R.drawable.round_background_selected_dark_stroke)
        }
    }

    /**
     * Limited to QR codes, with no beep and a locked orientation; the prompt text comes from
     * resources.
     */
    private fun createScanOptions(): ScanOptions {
        val options = ScanOptions().apply {
            setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            setPrompt(getString(R.string.info_scan_for_login))
            setBeepEnabled(false)
            setOrientationLocked(true)
            setBarcodeImageEnabled(true)
        }
        return options
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    /**
     * count above one means several characters were inserted in one edit, as a paste does. Only an
     * all-digit insert is spread across the boxes; a pasted "12a4" stays in the single box.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count > 1 && TextUtils.isDigitsOnly(s)) {
            fillDigitsFromPaste(s.toString())
        }
    }

    /**
     * A null Editable, or the flag left by a paste, ends the call early. An emptied box only
     * updates the button, so focus stays where it is.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null || isFillingDigits) {
            isFillingDigits = false
            return
        }
        if (s.toString().isEmpty()) {
            updateSubmitButton()
            return
        }

        // The focused box decides which box is current and which box gets focus next. Without
        // focus, or with focus on box 6 or any other view, current stays box 6 and next stays
        // null, so focus does not move.
        var current = binding.viewTVloginOtpInputBox.etDigit06
        var next: EditText? = null

        when (requireActivity().currentFocus?.id) {
            R.id.etDigit01 -> {
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit01)
                current = binding.viewTVloginOtpInputBox.etDigit01
                next = binding.viewTVloginOtpInputBox.etDigit02
            }
            R.id.etDigit02 -> {
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit02)
                current = binding.viewTVloginOtpInputBox.etDigit02
                next = binding.viewTVloginOtpInputBox.etDigit03
            }
            R.id.etDigit03 -> {
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit03)
                current = binding.viewTVloginOtpInputBox.etDigit03
                next = binding.viewTVloginOtpInputBox.etDigit04
            }
            R.id.etDigit04 -> {
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit04)
                current = binding.viewTVloginOtpInputBox.etDigit04
                next = binding.viewTVloginOtpInputBox.etDigit05
            }
            R.id.etDigit05 -> {
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit05)
                current = binding.viewTVloginOtpInputBox.etDigit05
                next = binding.viewTVloginOtpInputBox.etDigit06
            }
            // No focused view: only the last box is used, its background stays as is
            null -> {}
            else ->
                updateDigitBackground(binding.viewTVloginOtpInputBox.etDigit06)
        }

        // Typing into a box that already holds a digit leaves two characters, for example "3" then
        // "7" gives "37". The box is reset to "7" with its watcher detached, so the reset does not
        // call this method again, and the cursor is put at the end.
        if (s.toString().length > 1) {
            current.removeTextChangedListener(this)
            current.setText(s.toString().getLastCharacter())
            current.setSelection(current.text.toString().length)
            current.addTextChangedListener(this)
        }

        next?.requestFocus()

        updateSubmitButton()
    }

    /**
     * Returns the last character as a new string; calling this on an empty string throws, so
     * callers must check length first.
     */
    private fun String.getLastCharacter(): CharSequence {
        return this[this.length - 1].toString()
    }

    /**
     * Moves focus one box back and puts the cursor after its digit; a delete in box 1, or in any
     * other view, leaves focus where it is. The box's text is not changed here.
     */
    override fun onDeleteKey(focusedEditTextId: Int) {
        if (focusedEditTextId == binding.viewTVloginOtpInputBox.etDigit02.id) {
            binding.viewTVloginOtpInputBox.etDigit01.requestFocus()
            binding.viewTVloginOtpInputBox.etDigit01.setSelection(binding.viewTVloginOtpInputBox.etDigit01.text.toString().length)
        } else if (focusedEditTextId == binding.viewTVloginOtpInputBox.etDigit03.id) {
            binding.viewTVloginOtpInputBox.etDigit02.requestFocus()
            binding.viewTVloginOtpInputBox.etDigit02.setSelection(binding.viewTVloginOtpInputBox.etDigit02.text.toString().length)
        } else if (focusedEditTextId == binding.viewTVloginOtpInputBox.etDigit04.id) {
            binding.viewTVloginOtpInputBox.etDigit03.requestFocus()
            binding.viewTVloginOtpInputBox.etDigit03.setSelection(binding.viewTVloginOtpInputBox.etDigit03.text.toString().length)
        } else if (focusedEditTextId == binding.viewTVloginOtpInputBox.etDigit05.id) {
            binding.viewTVloginOtpInputBox.etDigit04.requestFocus()
            binding.viewTVloginOtpInputBox.etDigit04.setSelection(binding.viewTVloginOtpInputBox.etDigit04.text.toString().length)
        } else if (focusedEditTextId == binding.viewTVloginOtpInputBox.etDigit06.id) {
            binding.viewTVloginOtpInputBox.etDigit05.requestFocus()
            binding.viewTVloginOtpInputBox.etDigit05.setSelection(binding.viewTVloginOtpInputBox.etDigit05.text.toString().length)
        }
        updateSubmitButton()
    }

    /**
     * Watchers are detached during the fill so the setText calls do not run afterTextChanged,
     * which would move focus at each box. chunked(1) splits the text into single-character
     * strings, and at most six are used.
     */
    private fun fillDigitsFromPaste(otp: String) {
        isFillingDigits = true
        removeDigitWatchers()
        val digits = otp.chunked(1).toTypedArray()
        var nextEditText = binding.viewTVloginOtpInputBox.etDigit01
        // Focus ends on the box after the last one filled, or on box 6 when six or more digits are
        // given. For example, "1234" fills boxes 1 to 4 and focuses box 5.
        for (digitIndex in 0 until if (digits.size < 6) digits.size else 6) {
            when (digitIndex) {
                0 -> {
                    binding.viewTVloginOtpInputBox.etDigit01.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit02
                }
                1 -> {
                    binding.viewTVloginOtpInputBox.etDigit02.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit03
                }
                2 -> {
                    binding.viewTVloginOtpInputBox.etDigit03.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit04
                }
                3 -> {
                    binding.viewTVloginOtpInputBox.etDigit04.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit05
                }
                4 -> {
                    binding.viewTVloginOtpInputBox.etDigit05.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit06
                }
                5 -> {
                    binding.viewTVloginOtpInputBox.etDigit06.setText(digits[digitIndex])
                    nextEditText = binding.viewTVloginOtpInputBox.etDigit06
                }
                else -> {
                    //Not reachable
                }
            }
        }
        nextEditText.requestFocus()
        nextEditText.setSelection(nextEditText.text.toString().length)
        updateSubmitButton()
        // Watchers are added back only after the focus change and the button update, so neither of
        // these runs the watcher callbacks.
        addDigitWatchers()
    }

    companion object
}

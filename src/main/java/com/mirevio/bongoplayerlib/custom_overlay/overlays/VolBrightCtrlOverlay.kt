/*
 * Shows a full-height overlay with either a brightness bar or a volume bar. Vertical scroll deltas
 * on the left half of the screen change the activity window's brightness, and on the right half
 * they change the STREAM_MUSIC volume. The volume keys step the system volume by one device step.
 * initVolBrightProgressValues must run first: it sets the activity, the settings store, the
 * AudioManager and the real maximum volume that the scroll and key paths read. Brightness is saved
 * under "set_selected_brightness" and restored at init, and the overlay hides visibilityDurationMs
 * after a scroll ends or a key is released.
 */
package com.mirevio.bongoplayerlib.custom_overlay.overlays

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mirevio.bongoplayerlib.R
import com.mirevio.bongoplayerlib.custom_overlay.PlayerScrollListener
import com.mirevio.bongoplayerlib.custom_overlay.VolumeKeyListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import viewbinding.VolumeBrightnessOverlayBinding
import util.ScreenUtil
import settings.PlayerSettingsStore
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Overlay showing brightness (left half) and volume (right half) bars,
 * driven by vertical scrolls and the volume keys.
 */
class VolBrightCtrlOverlay : ConstraintLayout, PlayerScrollListener, VolumeKeyListener {
    private val attributeSet: AttributeSet?

    private var playerView: StyledPlayerView? = null
    private var activity: Activity? = null
    private var showCenterProgressValue = false
    private var audioManager: AudioManager? = null

    /**
     * Last stream volume read or set, in device steps from 0 to maxStreamVolume.
     */
    private var currentSystemVolume = 0

    /**
     * Running totals of absolute scroll pixels. They are never reset, so the update condition
     * depends on the whole history of scrolls.
     */
    private var accumulatedVolumeDelta = 0
    private var accumulatedBrightnessDelta = 0
    /**
     * Bar positions, kept between 0 and the bar maximum of 100.
     */
    private var volumeProgress = 0
    private var brightnessProgress = 0

    private var preferences: PlayerSettingsStore? = null

    private var brightnessEnabled = false
    private var volumeEnabled = false

    private var visibilityDurationMs = 500L

    /**
     * Placeholder until init replaces it with AudioManager.getStreamMaxVolume.
     */
    private var maxStreamVolume = 15
    private val volumeBarMax = 100
    private val brightnessBarMax = 100
    private val volumeProgressScale = 100

    private val binding: VolumeBrightnessOverlayBinding?

    constructor(context: Context?) : this(context, null) {
        // Only this constructor starts the overlay hidden; inflation from XML keeps the layout's
        // own visibility.
        this.visibility = View.GONE
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        attributeSet = attrs
        // The bars are inflated into this overlay and shown inside it.
        binding = VolumeBrightnessOverlayBinding.inflate(LayoutInflater.from(context), this)
        addView(binding.root)
        loadAttributes()
    }

    private fun loadAttributes() {

        if (attributeSet == null) return

        val attributes: TypedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.VolBrightCtrlOverlay,
            0,
            0
        )

        attributes.getResourceId(
            R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_playerView, -1
        )
        // The duration attribute is read as an int in milliseconds, and the 500 ms default is kept
        // when it is absent.
        visibilityDurationMs = attributes.getInt(
            R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_visibilityDuration,
            visibilityDurationMs.toInt()
        ).toLong()
        showCenterProgressValue = attributes.getBoolean(
            R.styleable.VolBrightCtrlOverlay_vol_bright_control_overlay_show_center_progress_value,
            false
        )

        attributes.recycle()
    }

    fun updateVolumeFromSystem() {
        // Converts device steps to the 0..100 bar with truncation, e.g. 7 of 15 gives 46.67, which
        // becomes 46.
        this.volumeProgress = (currentSystemVolume.toDouble() / maxStreamVolume * volumeProgressScale).toInt()
        setVolumeProgress(volumeProgress)
        setVolumeProgressText(volumeProgress.toString())
    }

    fun adjustBrightness(deltaY: Float) {
        // Pixels of scroll per bar unit, e.g. a 2000 px tall screen gives 2000 / 2 / 100 = 10.
        val pixelPerBrightnessBarProgress: Int =
            ScreenUtil.getScreenHeight(context) / 2 / brightnessBarMax
        // The delta is truncated before abs, so moves under one pixel add nothing.
        accumulatedBrightnessDelta += abs(deltaY.toInt())

        // Fires only when the running total lands exactly on a multiple, e.g. with 10 px per unit
        // totals of 10 and 20 trigger, but a jump from 8 to 13 does not.
        if (accumulatedBrightnessDelta != 0 && accumulatedBrightnessDelta % pixelPerBrightnessBarProgress == 0) {
            showIndicator(BRIGHTNESS_TAG)

            // The bar moves by deltaY itself and its sign sets the direction, e.g. progress 40
            // with deltaY 6 becomes 46, then it is clamped to 0..100.
            val targetProgress: Float = brightnessProgress + deltaY
            val playerBrightnessBarFinalProgress: Int = if (targetProgress > brightnessBarMax) {
                brightnessBarMax
            } else if (targetProgress < 0) 0 else targetProgress.toInt()
            brightnessProgress = playerBrightnessBarFinalProgress

            // Saved so the next initVolBrightProgressValues restores this level.
            val editor = preferences?.editor
            editor?.putInt("set_selected_brightness", playerBrightnessBarFinalProgress)
            editor?.commit()
            setBrightnessProgress(brightnessProgress)
            setBrightnessProgressText(brightnessProgress.toString())

            // Maps 0..100 to the window's 0..1 brightness, e.g. 46 becomes 0.46.
            val finalBrightness: Float =
                (playerBrightnessBarFinalProgress.toDouble() / brightnessBarMax).toFloat()
            val layoutParams = activity?.window?.attributes
            // Needs init to have found an Activity, otherwise the !! throws and onScrollActionMove
            // does not catch it.
            layoutParams!!.screenBrightness = finalBrightness
            // Assigning the attributes back is what applies the new brightness to the window.
            activity?.window?.attributes = layoutParams
        }
    }

    fun adjustVolume(deltaY: Float) {
        val pixelPerVolumeBarProgress: Int =
            ScreenUtil.getScreenHeight(context) / 2 / volumeBarMax
        accumulatedVolumeDelta += abs(deltaY.toInt())

        if (accumulatedVolumeDelta != 0 && accumulatedVolumeDelta % pixelPerVolumeBarProgress == 0) {
            showIndicator(VOLUME_TAG)
            val targetProgress: Float = volumeProgress + deltaY
            val playerVolumeBarFinalProgress: Int = if (targetProgress > volumeBarMax) {
                volumeBarMax
            } else if (targetProgress < 0) 0 else targetProgress.toInt()
            this.volumeProgress = playerVolumeBarFinalProgress
            setVolumeProgress(playerVolumeBarFinalProgress)
            setVolumeProgressText(volumeProgress.toString())

            // Maps the bar back to device steps with rounding, e.g. 46 of 100 with a maximum of 15
            // gives 6.9, which becomes 7.
            val finalStreamVolume =
                (playerVolumeBarFinalProgress.toDouble() / volumeBarMax * maxStreamVolume).roundToInt()
            // Flags of 0 change the volume without the system volume panel.
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, finalStreamVolume, 0)
        }
    }

    /**
     * Sets the icon, shows only the bar for the tag, hides the player controls and stretches the
     * overlay to the full screen height. A tag other than the two constants leaves both bars as
     * they were.
     */
    fun showIndicator(tag: String?) {
        setIconImageView(tag)

        //Show only the bar that belongs to the tag
        if (tag == VOLUME_TAG) {
            binding?.brightnessProgressBar?.visibility = GONE
            binding?.brightnessProgressValueTv?.visibility = GONE
            binding?.volumeProgressBar?.visibility = VISIBLE
        } else if (tag == BRIGHTNESS_TAG) {
            binding?.volumeProgressBar?.visibility = GONE
            binding?.volumeProgressValueTv?.visibility = GONE
            binding?.brightnessProgressBar?.visibility = VISIBLE
        }


        //check if progress value need to show
        if (showCenterProgressValue) {
            if (tag == VOLUME_TAG) {
                binding?.volumeProgressValueTv?.visibility = VISIBLE
            } else if (tag == BRIGHTNESS_TAG) {
                binding?.brightnessProgressValueTv?.visibility = VISIBLE
            }
        } else {
            binding?.volumeProgressValueTv?.visibility = GONE
            binding?.brightnessProgressValueTv?.visibility = GONE
        }

        // Hides the player's controller so it does not cover the bar.
        if (playerView?.isControllerFullyVisible == true) playerView?.hideController()
        // Requires layout params to be set already, which holds once the overlay sits in a parent.
        val params = this.layoutParams as ViewGroup.LayoutParams
        params.height = ScreenUtil.getScreenHeight(context)
        this.layoutParams = params
        this.visibility = View.VISIBLE
    }

    private fun setBrightnessProgress(progress: Int) {
        binding?.brightnessProgressBar?.setProgress(progress)
    }

    private fun setBrightnessProgressText(progressText: String) {
        binding?.brightnessProgressValueTv?.text = progressText
    }

    private fun setIconImageView(tag: String?) {
        if (tag == VOLUME_TAG) {
            binding?.volumeProgressValueTv?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_volume),
                null,
                null,
                null
            )
        } else if (tag == BRIGHTNESS_TAG) {
            binding?.brightnessProgressValueTv?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_brightness),
                null,
                null,
                null
            )
        }
    }

    private fun setVolumeProgress(progress: Int) {
        binding?.volumeProgressBar?.setProgress(progress)
    }

    private fun setVolumeProgressText(progressText: String) {
        binding?.volumeProgressValueTv?.text = progressText
    }

    /**
     * Sets up shared state for the scroll and key paths; brightness and volume are each
     * initialised only when enabled.
     */
    fun initVolBrightProgressValues(
        activityContext: Context,
        brightnessEnabled: Boolean,
        volumeEnabled: Boolean,
    ) {
        // Prefers activityContext and falls back to the view's own context; when neither is an
        // Activity, brightness changes and the AudioManager lookup get no window or service.
        if (activityContext is Activity){
            activity = activityContext
        } else if (context is Activity){
            activity = context as Activity
        }

        preferences = PlayerSettingsStore(context)

        this.brightnessEnabled = brightnessEnabled
        this.volumeEnabled = volumeEnabled

        if (brightnessEnabled) {
            val layoutParams = activity?.window?.attributes
            // -1 means no level has been saved yet, so the default of 50 gives a brightness of
            // 0.5.
            if (preferences?.preferences?.getInt("set_selected_brightness", -1) == -1) {
                layoutParams!!.screenBrightness = 50 / 100f
                brightnessProgress = 50
            } else {
                val previousBrightness =
                    preferences!!.preferences?.getInt("set_selected_brightness", -1) ?: 0
                layoutParams!!.screenBrightness =
                    (previousBrightness.toDouble() / brightnessBarMax).toFloat()
                brightnessProgress = previousBrightness
            }

            activity?.window?.attributes = layoutParams

            setBrightnessProgress(brightnessProgress)
            setBrightnessProgressText(brightnessProgress.toString())
        }

        if (volumeEnabled) {
            // Needs an Activity; with a null activity, the cast of null to AudioManager fails.
            audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            currentSystemVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            maxStreamVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // Syncs the volume bar with the current system level.
            updateVolumeFromSystem()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Returning false lets the caller treat the key as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Releasing any key schedules the overlay to hide.
        this.onScrollActionUp()
        return false
    }

    /**
     * Picks the control by the touch position against the display width: the left half or centre
     * controls brightness, the right half controls volume.
     */
    override fun onScrollActionMove(e: MotionEvent?, deltaY: Float) {
        val x = e?.x
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()

        if (x != null) {
            try {
                if (x <= screenWidth / 2) {
                    if (brightnessEnabled) adjustBrightness(deltaY)
                } else {
                    if (volumeEnabled) adjustVolume(deltaY)
                }
            } catch (ignored: IllegalArgumentException) {
                // A failed update leaves the overlay unchanged
            } catch (ignored: IndexOutOfBoundsException) {
                // A failed update leaves the overlay unchanged
            }
        }
    }

    override fun onScrollActionUp() {
        // Hides after the configured delay, and only if the overlay is still visible then; the
        // Handler is tied to the calling thread's Looper.
        Handler().postDelayed({
            if (visibility == View.VISIBLE) visibility = View.GONE
        }, visibilityDurationMs)
    }

    fun requestKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var isHandled = false
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                isHandled = true
                showIndicator(VOLUME_TAG)

                // Rereads the stream volume so changes made elsewhere are counted. The
                // audioManager!! requires init with volume enabled.
                currentSystemVolume =
                    audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

                // At the maximum the indicator still shows, but the volume and the bar stay the
                // same.
                if (currentSystemVolume < maxStreamVolume) {
                    currentSystemVolume += 1
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentSystemVolume,
                        0
                    )

                    updateVolumeFromSystem()
                }

            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                isHandled = true
                showIndicator(VOLUME_TAG)

                currentSystemVolume =
                    audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

                if (currentSystemVolume > 0) {
                    currentSystemVolume -= 1
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentSystemVolume,
                        0
                    )

                    updateVolumeFromSystem()
                }

            }
        }
        // Keys other than volume up and down go to onKeyDown, which returns false.
        return if (!isHandled) {
            onKeyDown(keyCode, event)
        } else {
            isHandled
        }
    }


    fun requestKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Always returns false, because onKeyUp only schedules the hide.
        return onKeyUp(keyCode, event)
    }

    fun setPlayerView(playerView: StyledPlayerView) {
        this.playerView = playerView
    }

    companion object {
        /**
         * VOLUME_TAG and BRIGHTNESS_TAG are compared by equality in showIndicator and
         * setIconImageView.
         */
        const val TAG = ".VolBrightCtrlOverlay"
        const val VOLUME_TAG = "Volume"
        const val BRIGHTNESS_TAG = "Brightness"
    }
}

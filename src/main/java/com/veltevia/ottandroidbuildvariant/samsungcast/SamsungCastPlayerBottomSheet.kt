/*
 * Shows a bottom sheet that controls media cast to a Samsung device. On view creation it expands,
 * applies its theme, and fills the thumbnail, title, icons and volume from
 * SamsungCastPlaybackControls. After that, taps and seek bar drags go as commands to
 * SamsungCastMediaLauncherSingleton. Each command path first checks that
 * SamsungCastStateMachineSingleton reports CONNECTED. imageUrl and subtitle are read only at view
 * creation, so they must be set before it.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import androidx.core.content.res.ResourcesCompat

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.VideoType
import com.veltevia.ottandroidbuildvariant.databinding.LayoutSamsungCastPlayerBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.SamsungCastPlayerThemeGenerator
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SamsungCastPlayerBottomSheet :
    Hilt_SamsungCastPlayerBottomSheet<LayoutSamsungCastPlayerBinding>(LayoutSamsungCastPlayerBinding::inflate),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private val tag = "SamsungCastPlayerBottomSheet"
    /**
     * Must be assigned before the stop-casting button is tapped, otherwise reading this lateinit
     * property throws.
     */
    lateinit var samsungCastPlayerBottomSheetListener: SamsungCastPlayerBottomSheetListener
    var imageUrl: String? = null
    var subtitle: String? = null

    /**
     * Hold the last values the user dragged the video and volume bars to; both start at 0 and are
     * what onStopTrackingTouch sends.
     */
    private var progress = 0
    private var volume = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a BottomSheetDialog has a behavior to expand; any other dialog, or none, leaves the
        // sheet as it is.
        val dialog = dialog
        (if (dialog is BottomSheetDialog) dialog else null)
            ?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        createThemeGenerator().applyTheme()

        bindClickListeners()
    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return SamsungCastPlayerThemeGenerator(binding)
    }

    private fun bindClickListeners() {
        updateViewState()
        binding.btCancel.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnPlay.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnStop.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnForward.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnRewind.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnMute.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnNext.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btnPrevious.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        binding.btStopCasting.setOnClickListener(this@SamsungCastPlayerBottomSheet)
        // Both bars are set to determinate mode; one listener serves both, and the callbacks tell
        // them apart by comparing with the binding's bars.
        binding.videoSeekBar.isIndeterminate = false
        binding.videoSeekBar.setOnSeekBarChangeListener(this@SamsungCastPlayerBottomSheet)
        binding.volumeSeekBar.isIndeterminate = false
        binding.volumeSeekBar.setOnSeekBarChangeListener(this@SamsungCastPlayerBottomSheet)
    }

    private fun updateViewState() {
        (if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(requireContext())
                .load(imageUrl)
                .error(R.drawable.cast_image_background)
                .skipMemoryCache(true)
        } else {
            Glide.with(requireContext())
                .load(R.drawable.cast_image_background)
        }).into(binding.thumbnail)
        if (subtitle != null) {
            binding.title.text = subtitle
        }

        // The button shows the action a tap would take: pause while playing, play otherwise.
        if (SamsungCastPlaybackControls.getInstance(context).isPlaying()) {
            showPauseIcon()
        } else {
            showPlayIcon()
        }

        // The skip buttons are shown only for the vod video type; every other type hides them.
        if (SamsungCastPlaybackControls.getInstance(context).getVideoType() != VideoType.vod) {
            binding.btnForward.visibility = View.GONE
            binding.btnRewind.visibility = View.GONE
        } else {
            binding.btnForward.visibility = View.VISIBLE
            binding.btnRewind.visibility = View.VISIBLE
        }

        binding.volumeSeekBar.progress = SamsungCastPlaybackControls.getInstance(context).getVolume()
        // This follows the same pattern as play: when muted, the button shows volume up, because a
        // tap would unmute.
        if (SamsungCastPlaybackControls.getInstance(context).isMuted()) {
            showVolumeUpIcon()
        } else {
            showMuteIcon()
        }
    }

    fun hideStatusView() {
        binding.playbackControlsLayout.visibility = View.GONE
    }

    fun showPlayIcon() {
        binding.btnPlay.background = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_cast_play, null
        )
    }

    fun showPauseIcon() {
        binding.btnPlay.background = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_cast_pause, null
        )
    }

    fun showMuteIcon() {
        binding.btnMute.background = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_cast_mute, null
        )
    }

    fun showVolumeUpIcon() {
        binding.btnMute.background = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_cast_volume_up, null
        )
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // View.findViewById returns the view itself when its own id matches, so each comparison
        // checks which button was tapped.
        if (view == view.findViewById(R.id.btCancel)) {
            dismiss()
        } else if (view == view.findViewById(R.id.btStopCasting)) {
            dismiss()
            samsungCastPlayerBottomSheetListener.onStopCasting()
        }

        // All remaining buttons act only while the state machine reports CONNECTED and the
        // launcher reports playing; otherwise the tap does nothing.
        if (SamsungCastStateMachineSingleton.getInstance().getState() != SamsungCastStates.CONNECTED) {
            return
        }

        if (!SamsungCastMediaLauncherSingleton.getInstance(activity).isPlaying()) {
            return
        }

        if (view == view.findViewById(R.id.btnPlay)) {
            // The icon is switched before the pause or resume command, based on the controls'
            // playing state at the moment of the tap.
            if (SamsungCastPlaybackControls.getInstance(context).isPlaying()) {
                showPlayIcon()
                SamsungCastMediaLauncherSingleton.getInstance(activity).pause()
            } else {
                showPauseIcon()
                SamsungCastMediaLauncherSingleton.getInstance(activity).resume()
            }
        } else if (view == view.findViewById(R.id.btnStop)) {
            SamsungCastMediaLauncherSingleton.getInstance(activity).stop()
        } else if (view == view.findViewById(R.id.btnForward)) {
            SamsungCastMediaLauncherSingleton.getInstance(activity).fastForward()
        } else if (view == view.findViewById(R.id.btnRewind)) {
            SamsungCastMediaLauncherSingleton.getInstance(activity).rewind()
        } else if (view == view.findViewById(R.id.btnMute)) {
            if (SamsungCastPlaybackControls.getInstance(context).isMuted()) {
                SamsungCastMediaLauncherSingleton.getInstance(activity).unmute()
            } else {
                SamsungCastMediaLauncherSingleton.getInstance(activity).mute()
            }
        } else if (view == view.findViewById(R.id.btnNext)) {
            SamsungCastMediaLauncherSingleton.getInstance(activity).next()
        } else if (view == view.findViewById(R.id.btnPrevious)) {
            SamsungCastMediaLauncherSingleton.getInstance(activity).previous()
        }

    }

    override fun onProgressChanged(seekBar: SeekBar, setProgress: Int, fromUser: Boolean) {
        if (SamsungCastStateMachineSingleton.getInstance().getState() != SamsungCastStates.CONNECTED) {
            return
        }

        // Only drags are recorded; progress set in code, such as the volume value set in
        // updateViewState, is ignored.
        if (fromUser) {
            when (seekBar) {
                binding.videoSeekBar -> {
                    progress = setProgress
                }
                binding.volumeSeekBar -> {
                    volume = setProgress
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The connection is checked again at release, so a drag that began while connected sends
        // nothing if the connection dropped in the meantime.
        if (SamsungCastStateMachineSingleton.getInstance().getState() != SamsungCastStates.CONNECTED) {
            return
        }

        // Example: dragging the volume bar to 40 stores volume = 40 during the drag; on release
        // the bar is set to 40 and setVolume(40) is sent once.
        when (seekBar) {
            binding.videoSeekBar -> {
                binding.videoSeekBar.progress = progress
                SamsungCastMediaLauncherSingleton.getInstance(activity).seekTo(progress)
            }
            binding.volumeSeekBar -> {
                binding.volumeSeekBar.progress = volume
                SamsungCastMediaLauncherSingleton.getInstance(activity).setVolume(volume)
            }
        }
    }

    /**
     * The host implements this to learn that the user asked to stop casting; it is called right
     * after the sheet is dismissed.
     */
    interface SamsungCastPlayerBottomSheetListener {

        fun onStopCasting()
    }
}

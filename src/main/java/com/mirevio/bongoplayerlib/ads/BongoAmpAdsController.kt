/*
 * Overlays timed image ads, a corner "dog" image and an L-shaped frame, on a BongoPlayerView
 * during content playback. loadNonLinearAds clears earlier state, asks the shared loader for the
 * ad tag and stores its creatives through adsResListener. The host then feeds playback positions
 * to onContentProgress, which walks the creatives in list order using currentIndex and
 * totalDogToPlay and shows each one while the content second lies in its start–end window.
 * setImageLayoutParam sizes, aligns and loads the chosen image with Glide, then reports impression
 * or failure to the listeners. IMA events hide the overlay while a linear ad runs, and
 * onOrientationChanged reloads the current creative at the new size.
 */
package com.mirevio.bongoplayerlib.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.R
import com.mirevio.bongoplayerlib.helper.PlayerHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import util.ScreenUtil

class BongoAmpAdsController(
  val playerView: BongoPlayerView?
) {

  /**
   * Marks that no creative index or total is known yet; currentIndex starts here so the first
   * increment selects index 0.
   */
  private val UNSET_VALUE = -1
  /**
   * Stored in totalDogToPlay once the index runs past the last creative, which stops
   * onContentProgress for the rest of this ad tag.
   */
  private val COMPLETED_CREATIVE = -2

  private val TAG = "NonLinearAdsController"
  var ivDogAdsWrapperPrevState: Int = -11

  // fields
  var portraitPlayer: Boolean = false
  /**
   * When true, seeks never reselect a creative, because a live position has no fixed creative
   * window.
   */
  var isLive: Boolean = false

  // amp ads stuff
  private var adsTag: AmpAdsTagRes? = null
  private var currentCreativesItem: CreativesItem? = null
  private var contentPosition: Long = UNSET_VALUE.toLong()
  /**
   * Index of the creative now selected; selectCurrentCreative increments it before reading the
   * list.
   */
  private var currentIndex = UNSET_VALUE
  /**
   * Last valid index in the creatives list, for example 2 for three creatives; an empty list gives
   * -1, so the first selection goes straight to the completed state.
   */
  private var totalDogToPlay = UNSET_VALUE
  /**
   * getImageSize overwrites this and fixIvDogAdsMeasurement reads it, so sizing must run before
   * the layout params are applied.
   */
  private var ivDogAdsMargin = ScreenUtil.defaultMargin()
  /**
   * Set while IMA has paused content for a linear ad, and blocks selecting a new creative.
   */
  private var isImaAdsShowing: Boolean = false

  // view
  var ivLshaped: ImageView? = null
  var ivDogAds: ImageView? = null
  var ivDogAdsWrapper: FrameLayout? = null


  // listener
  var nonLinearAdsShowListener: DogAdsAssetListener? = null
  var bongoAmpAdsEventListener: BongoAmpAdsEventListener? = null

  /**
   * Views are looked up once at construction; with a null playerView every view stays null and the
   * view calls become no-ops.
   */
  init {
    initView()
  }

  /**
   * Receives the loader result; a null response leaves adsTag null, so onContentProgress does
   * nothing.
   */
  private val adsResListener = object : BongoAmpAdsLoader.AdsResListener {
    override fun onFailed(error: String?) {
      bongoAmpAdsEventListener?.onAmpAdsFailed(error)
    }

    override fun onGetAdsData(adTagRes: AmpAdsTagRes?) {
      adTagRes?.let {
        adsTag = it
        it.creatives?.let { creatives -> totalDogToPlay = creatives.lastIndex }
      }
      Log.d(
        TAG,
        "onGetAdsData() called with: adTagRes = $adTagRes"
      )
    }

  }

  /**
   * Resets first, so even a null URL or a missing player clears any ad already on screen.
   */
  fun loadNonLinearAds(adsTagUrl: String?) {
    resetAmpAds()
    if (adsTagUrl == null) return
    playerView?.player ?: return
    PlayerHelper.getBongoAmpAdsLoader().loadAdsTag(
      adsTagUrl,
      adsResListener
    )
    (playerView?.player as ExoPlayer).addAnalyticsListener(
      object : AnalyticsListener {
        override fun onPositionDiscontinuity(
          eventTime: AnalyticsListener.EventTime,
          oldPosition: Player.PositionInfo,
          newPosition: Player.PositionInfo,
          reason: Int
        ) {
          // Only seek discontinuities matter here; period transitions and ad insertions are
          // ignored.
          if (reason == Player.DISCONTINUITY_REASON_SEEK) onSeekProcessed(eventTime)
        }

        // After a seek, picks the first creative whose isFoundCurPos accepts the new second. If it
        // differs from the current one, the index jumps to it, so later progress continues from
        // that creative instead of an earlier one.
        fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
          if (isLive) return
          val curPos = playerView?.player?.currentPosition?.div(1000)
          curPos?.let {
            val selected: CreativesItem? =
              adsTag?.creatives?.firstOrNull { it?.isFoundCurPos(curPos) == true }
            selected?.let { creativesItem ->
              if ((currentCreativesItem != null
                    && currentCreativesItem != creativesItem)
                || currentCreativesItem == null
              ) {
                totalDogToPlay = adsTag?.creatives?.lastIndex!!
                // Setting the index to the found creative means the next selectCurrentCreative
                // call advances to the one after it.
                currentIndex = adsTag?.creatives?.indexOf(creativesItem)!!
                currentCreativesItem = creativesItem
                setImageLayoutParam(
                  adsTag,
                  currentCreativesItem
                )
              }
            } ?: run {
              // With no matching creative only the dog image is hidden and cleared;
              // currentCreativesItem is left as it was.
              ivDogAds?.visibility = View.GONE
              ivDogAds?.let { Glide.with(it.context).clear(it) }
            }
          }
          Log.d(
            TAG,
            "onSeekProcessed() called with: curPos = $curPos"
          )
        }
      })
  }

  /**
   * Called with the content position in milliseconds, which is truncated to whole seconds; for
   * example 65400 becomes 65.
   */
  fun onContentProgress(progress: Long) {
    adsTag ?: return
    if (totalDogToPlay == COMPLETED_CREATIVE) return
    val contentPos = progress / 1000
    // A new creative is chosen only when none is active and no IMA ad is showing, so creatives
    // advance one at a time.
    if (adsTag != null
      && currentCreativesItem == null
      && !isImaAdsShowing
    ) {
      selectCurrentCreative(contentPos)
    }

    // delegate creatives life span link here
    currentCreativesItem?.let {
      // A missing start or end returns from the whole method, not just this block.
      it.creativeStart ?: return
      it.creativeEnd ?: return
      // Covers a creative that starts at 0, because the window test below uses a strict
      // greater-than and would not match second 0.
      if (contentPos == 0L && it.creativeStart == 0) {
        ivDogAds?.visibility = View.VISIBLE
        ivLshaped?.visibility = View.VISIBLE
        return
      }

      // Shows the ad for start < pos <= end; with start 10 and end 20, seconds 11 to 20 show it
      // and second 21 clears it.
      if (contentPos > it.creativeStart) {
        if (it.creativeEnd >= contentPos) {
          ivLshaped?.visibility = View.VISIBLE
          ivDogAds?.visibility = View.VISIBLE
          return@let
        }
      }

      // Clearing the current creative lets the next progress tick select the following creative in
      // the list.
      if (it.creativeEnd < contentPos) {
        currentCreativesItem = null
        ivDogAds?.visibility = View.GONE
        ivLshaped?.visibility = View.GONE
      }
    }
  }

  /**
   * A height of -1 makes getImageSize size the image from the screen height instead.
   */
  fun onOrientationChanged(height: Int) {
    Log.d(
      TAG,
      "onOrientationChanged() called with: height = $height"
    )
    refreshImageLayoutParam(
      adsTag,
      currentCreativesItem,
      height
    )
  }

  /**
   * Hides the whole dog overlay while IMA plays a linear ad, and shows it again when content
   * resumes.
   */
  fun onImaAdEvent(adEvent: AdEvent) {
    if (adEvent.type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
      ivDogAdsWrapper?.visibility = View.GONE
      isImaAdsShowing = true
    }
    if (adEvent.type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) {
      ivDogAdsWrapper?.visibility = View.VISIBLE
      isImaAdsShowing = false
    }
  }

  /**
   * Advances to the next creative whatever contentPos is, and loads its image at once; visibility
   * is still decided by onContentProgress. With totalDogToPlay 2 the index goes 0, 1, 2, then 3
   * exceeds it and the ads are marked complete.
   */
  private fun selectCurrentCreative(contentPos: Long) {
    val res = adsTag
    currentIndex++
    if (currentIndex <= totalDogToPlay) {
      currentCreativesItem = res?.creatives?.get(currentIndex)
      setImageLayoutParam(
        res,
        currentCreativesItem
      )
      Log.d(
        TAG,
        "selectCurrentCreative() called with: " + "currentCreativesItem = ${currentCreativesItem}"
      )
    } else {
      ivDogAds?.visibility = View.GONE
      ivLshaped?.visibility = View.GONE
      totalDogToPlay = COMPLETED_CREATIVE
    }

    Log.d(
      TAG,
      "creative logic checked  with: " + "currentPosition = $contentPos currentIndex = $currentIndex totalDogToPlay = $totalDogToPlay" + " "
    )
  }

  /**
   * Clearing the Glide requests stops a pending load from drawing into the views after reset;
   * isImaAdsShowing is not touched.
   */
  fun resetAmpAds() {
    ivDogAds?.visibility = View.GONE
    ivDogAds?.let { Glide.with(it.context).clear(it) }
    ivLshaped?.visibility = View.GONE
    ivLshaped?.let { Glide.with(it.context).clear(it) }
    contentPosition = UNSET_VALUE.toLong()
    currentCreativesItem = null
    currentIndex = UNSET_VALUE
    adsTag = null
    totalDogToPlay = UNSET_VALUE
  }

  /**
   * Each place method changes only the gravity and needs the view to sit in a FrameLayout, or the
   * cast throws.
   */
  fun placeLeftTop(iv: ImageView) {
    val llp = iv.layoutParams as FrameLayout.LayoutParams
    llp.gravity = Gravity.TOP or Gravity.LEFT
    iv.layoutParams = llp
  }

  fun placeRightTop(iv: ImageView) {
    val llp = iv.layoutParams as FrameLayout.LayoutParams
    llp.gravity = Gravity.TOP or Gravity.RIGHT
    iv.layoutParams = llp
  }

  fun placeLeftBottom(iv: ImageView) {
    val llp = iv.layoutParams as FrameLayout.LayoutParams
    llp.gravity = Gravity.BOTTOM or Gravity.LEFT
    iv.layoutParams = llp
  }

  fun placeRightBottom(iv: ImageView) {
    val llp = iv.layoutParams as FrameLayout.LayoutParams
    llp.gravity = Gravity.BOTTOM or Gravity.RIGHT
    iv.layoutParams = llp
  }

  /**
   * With a 1080-pixel-wide screen, a landscape player and height 600, a portrait or landscape
   * creative gets (162, 90) and a square one (120, 120), with a 30-pixel margin. A null height
   * gives a height of 100 and no margin.
   */
  private fun getImageSize(
    creativesItem: CreativesItem?,
    height: Int?
  ): Pair<Int, Int> {
    val isSquare = "square".equals(creativesItem?.creativeOrientation, true)
    // System metrics describe the whole device screen, not the player view.
    val metrics = Resources.getSystem().displayMetrics
    val outWidth: Int = metrics.widthPixels
    val outHeight: Int = metrics.heightPixels
    Log.d(
      TAG,
      "device_screen_size  = [w = $outWidth, h = $outHeight]"
    )

    // A portrait player uses 4.35% of the height for both square and other shapes, with a 1%
    // margin.
    val dogHeightPer: Double = (if (portraitPlayer) 0.0435 else 0.2)
    val marginHeightPer: Double = (if (portraitPlayer) 0.01 else 0.05)

    var wrapperW = (outWidth * 0.15).toInt()
    var wrapperH: Int

    // calculation
    if (isSquare) {
      wrapperH = if (height == null) 100 else (height * dogHeightPer).toInt()
    } else {
      wrapperH = if (height == null) 100 else (height * (if(portraitPlayer) dogHeightPer else 0.15)).toInt()
    }

    ivDogAdsMargin = if (height == null) 0 else (height * marginHeightPer).toInt()

    // a height of -1 sizes the dog from the screen height instead
    if (height != null && height == -1) {
      wrapperH =
        if (isSquare) (outHeight * dogHeightPer).toInt() else (outHeight * 0.15).toInt()

      ivDogAdsMargin = (outHeight * marginHeightPer).toInt()
      Log.d(
        TAG,
        " for portrait player height = ${playerView?.height}"
      )
    }

    Log.d(
      TAG,
      "dog_container_size  = [w = $wrapperW, h = $wrapperH]"
    )

    // This match is case-sensitive while isSquare is not, so any value other than exactly these
    // three gets the fixed 192 by 108.
    return when (creativesItem?.creativeOrientation) {
      "square" -> Pair(
        wrapperH,
        wrapperH
      )
      "portrait" -> Pair(
        wrapperW,
        wrapperH
      )
      "landscape" -> Pair(
        wrapperW,
        wrapperH
      )
      else -> Pair(
        192,
        108
      )
    }
  }

  /**
   * Both Glide callbacks return false, so Glide still sets the drawable itself; the callbacks
   * report currentCreativesItem rather than the parameter.
   */
  private fun setImageLayoutParam(
    adsTag: AmpAdsTagRes?,
    creativesItem: CreativesItem?
  ) {
    Log.d(
      TAG,
      "setImageLayoutParam() called with: adsTag = $adsTag, creativesItem = $creativesItem"
    )
    creativesItem ?: return
    val requestListener = object : RequestListener<Drawable?> {
      override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable?>, isFirstResource: Boolean
      ): Boolean {
        Log.d(
          TAG,
          "onLoadFailed() called with: e = $e, model = $model, target = $target," + " isFirstResource = $isFirstResource"
        )
        nonLinearAdsShowListener?.onAdsAssetShowing(
          false,
          currentCreativesItem
        )
        bongoAmpAdsEventListener?.onAmpAdsFailed("Exception = ${e?.message},  target = $target")
        return false
      }

      override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable?>?,
        dataSource: DataSource, isFirstResource: Boolean
      ): Boolean {
        Log.d(
          TAG,
          "onResourceReady() called with: resource = $resource, model = $model," + " target = $target, dataSource = $dataSource, isFirstResource = $isFirstResource"
        )
        nonLinearAdsShowListener?.onAdsAssetShowing(
          true,
          currentCreativesItem
        )
        bongoAmpAdsEventListener?.onAmpAdsImpression(adsTag, currentCreativesItem)
        return false
      }
    }

    // With no ad tag nothing is loaded, even though a creative was passed.
    if (adsTag != null) {
      val imageSize = getImageSize(creativesItem, playerView?.height)
      val wrapperSize = imageSize
      Log.d(
        TAG,
        "setImageLayoutParam() called imageSize: $imageSize ivDogAds: $ivDogAds ivDogAdsWrapper: $ivDogAdsWrapper"
      )
      // L-shaped creatives load the asset URL unchanged into ivLshaped, with no sizing or
      // alignment.
      if (creativesItem.creativeType?.contains("l-Shaped") == true) {
        val iv = ivLshaped ?: return
        val context = iv.context ?: return
        Glide.with(context)
          .load(creativesItem.creativeAssetUrl)
          .listener(requestListener)
          .into(iv)
        return
      }
      // for rz dog ad
      val isGif: Boolean = creativesItem.creativeMimeType?.contains("image/gif") == true
      this.fixIvDogAdsMeasurement(wrapperSize)
      if (isGif) {
        this.alignImageView(creativesItem.creativeAlignment, this.ivDogAds)
        val iv = this.ivDogAds ?: return
        val context = iv.context?: return
        Glide.with(context).load(creativesItem.creativeAssetUrl).listener(requestListener).into(iv)
        return
      }
        this.alignImageView(creativesItem.creativeAlignment, this.ivDogAds)
        val rzAssetUrl =
          (creativesItem.creativeAssetUrl + "?" + "width=" + wrapperSize.first + "&height=" + wrapperSize.second)
        val iv = this.ivDogAds
        iv?.let {
          Glide.with(it.context)
          .load(rzAssetUrl)
          .listener(requestListener)
          .into(iv)
        }

        Log.d(
          TAG,
          "setImageLayoutParam() called with: rzAssetUrl = $rzAssetUrl"
        )
      }
    }

  /**
   * An unknown alignment string leaves the existing gravity in place.
   */
  private fun alignImageView(align: String?, iv: ImageView?) {
    iv ?: return
    align ?: return
    when (align) {
      "top-right" -> placeRightTop(iv)
      "top-left" -> placeLeftTop(iv)
      "bottom-left" -> placeLeftBottom(iv)
      "bottom-right" -> placeRightBottom(iv)
    }
  }

  /**
   * Mirrors setImageLayoutParam with a given height, but its callbacks only log. A reload after
   * rotation therefore reports no impression or failure, and the GIF path has no listener at all.
   */
  private fun refreshImageLayoutParam(
    adsTag: AmpAdsTagRes?,
    creativesItem: CreativesItem?,
    previousHeightBeforeFullScreen: Int
  ) {
    Log.d(
      TAG,
      "setImageLayoutParam() called with: adsTag = $adsTag, creativesItem = $creativesItem"
    )
    creativesItem ?: return
    val requestListener = object : RequestListener<Drawable?> {
      override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable?>, isFirstResource: Boolean
      ): Boolean {
        Log.d(
          TAG,
          "onLoadFailed() called with: e = $e, model = $model, target = $target," + " isFirstResource = $isFirstResource"
        )
        return false
      }

      override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable?>?,
        dataSource: DataSource, isFirstResource: Boolean
      ): Boolean {
        Log.d(
          TAG,
          "onResourceReady() called with: resource = $resource, model = $model," + " target = $target, dataSource = $dataSource, isFirstResource = $isFirstResource"
        )
        return false
      }
    }

    if (adsTag != null) {
      val imageSize = getImageSize(creativesItem, previousHeightBeforeFullScreen)
      val wrapperSize = imageSize
      Log.d(
        TAG,
        "setImageLayoutParam() called imageSize: $imageSize"
      )

      if (creativesItem.creativeType?.contains("l-Shaped") == true) {
        val iv = ivLshaped ?: return
        val context = iv.context ?: return
        Glide.with(context)
          .load(creativesItem.creativeAssetUrl)
          .listener(requestListener)
          .into(iv)
        return
      }

      val isGif: Boolean = creativesItem.creativeMimeType?.contains("image/gif") == true
      this.fixIvDogAdsMeasurement(wrapperSize)
      if (!isGif) {
        this.alignImageView(creativesItem.creativeAlignment, this.ivDogAds)
        val iv = this.ivDogAds?: return
        val context = iv.context ?: return
           val rzAssetUrl = (creativesItem.creativeAssetUrl
            + "?" + "width=" + wrapperSize.first
            + "&height=" + wrapperSize.second)

        Glide.with(context).load(rzAssetUrl).listener(requestListener)
          .into(iv)

        Log.d(
          TAG,
          "setImageLayoutParam() called with: rzAssetUrl = $rzAssetUrl"
        )
        return
      }
        this.alignImageView(creativesItem.creativeAlignment, this.ivDogAds)
        val iv = this.ivDogAds?: return
        val context =  iv.context ?: return
        Glide.with(context).load(creativesItem.creativeAssetUrl).into(iv)
    }
  }

  /**
   * Assigning the layout params back to the view is what makes the new size and margins take
   * effect.
   */
  private fun fixIvDogAdsMeasurement(imageSize: Pair<Int, Int>) {
    ivDogAds?.layoutParams?.let{
      (it as FrameLayout.LayoutParams).apply {
        width = imageSize.first
        height = imageSize.second
        setMargins(ivDogAdsMargin, ivDogAdsMargin, ivDogAdsMargin, ivDogAdsMargin)
        ivDogAds?.layoutParams = it
      }
    }
  }

  /**
   * A URL with no app to open it is only logged.
   */
  private fun openTargetUrl(targetUrl: String) {
    val uri =
      Uri.parse(targetUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
      playerView?.context?.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Log.d(TAG, "openTargetUrl() no activity for: targetUrl = $targetUrl")
    }
  }

  /**
   * Taps on the dog ad are ignored while the player controller is fully shown. Otherwise the
   * target URL opens if there is one, and a click is reported even when there is none.
   */
  private fun initView() {
    ivLshaped = playerView?.findViewById(R.id.ivLshaped)
    ivDogAds = playerView?.findViewById(R.id.ivDogAds)
    ivDogAdsWrapper = playerView?.findViewById(R.id.exo_dog_overlay)

    // handle click
    ivDogAds?.setOnClickListener {
      if (playerView?.isControllerFullyVisible == true) return@setOnClickListener
      currentCreativesItem?.creativeTargetUrl?.let { openTargetUrl(it) }
      bongoAmpAdsEventListener?.onAmpAdsClick(adsTag, currentCreativesItem)
    }
  }

  private fun toggle(visible: Boolean) {
    val d = Fade()
    d.duration = 600L

    ivLshaped?.let {
      d.addTarget(it)
      val parent = it.parent as ViewGroup
      TransitionManager.beginDelayedTransition(parent, d)
      it.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }

  /**
   * Delegates tracking to the shared loader; the result comes back through the given listener.
   */
  fun sendAmpEvent(endpoint: String?, ampAnalyticsUpdateListener: BongoAmpAdsLoader.AmpAnalyticsUpdateListener) {
    PlayerHelper.getBongoAmpAdsLoader().trackAmpEvent(endpoint, ampAnalyticsUpdateListener)
  }


  /**
   * onAmpAdsImpression fires when an image finishes loading in setImageLayoutParam. onAmpAdsFailed
   * fires for a loader failure or an image load failure.
   */
  interface BongoAmpAdsEventListener {
    fun onAmpAdsImpression(res: AmpAdsTagRes?, creativesItem: CreativesItem?)
    fun onAmpAdsClick(res: AmpAdsTagRes?, creativesItem: CreativesItem?)
    fun onAmpAdsFailed(e: String?)
  }

  /**
   * success is true when the asset drew and false when its load failed.
   */
  interface DogAdsAssetListener {
    fun onAdsAssetShowing(success: Boolean,  item: CreativesItem ?)
  }
}

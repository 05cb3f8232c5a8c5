/*
 * Shows a full-screen value-proposition dialog with two exits: buying a plan or skipping.
 * onCreateView creates the view binding and themes it before returning it. onViewCreated then
 * builds a FeaturePresenter and wires up the logo, the cast row, the banner and both buttons. When
 * the host activity implements SubscriptionContract.View, it gets a progress reset on every
 * resume. Buying needs a network connection; it clears the selected content, opens
 * SubscriptionActivity and logs user info. Skipping clears the shared subscription flags and logs
 * the button press, and both paths end by dismissing the dialog.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.feature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.view.BaseFullScreenDialogFragment
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentSubscriptionFeatureBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.FeatureFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils

class FeatureFragment : BaseFullScreenDialogFragment(), SubscriptionContract.FeatureView {

  /**
   * Created in onViewCreated and detached in onDestroy, so it must not be touched before the view
   * exists.
   */
  private lateinit var presenter: SubscriptionContract.FeaturePresenter
  /**
   * Host activity callback; it stays null when the attaching context does not implement the
   * contract, and its only use goes through a safe call.
   */
  private var view: SubscriptionContract.View? = null

  private var _binding: FragmentSubscriptionFeatureBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because the backing field is null.
   */
  private val binding get() = _binding!!

  /**
   * No-op: this dialog ignores menu configuration.
   */
  override fun updateMenuConfig(configarations: Configarations?, menus: Menus?) {}

  override fun getTheme(): Int = R.style.full_screen_dialog_theme

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is SubscriptionContract.View) {
      this.view = activity as SubscriptionContract.View
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
  ): View {
    _binding = FragmentSubscriptionFeatureBinding.inflate(inflater, container, false)
    // The theme is applied to the fresh binding before its root is handed back to the framework.
    FeatureFragmentThemeGenerator(binding).applyTheme()
    return binding.root
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    // onDestroy detaches this presenter, so it is assigned here on every view creation.
    initPresenter()
    bindViews()
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding once the view is gone keeps the fragment from holding on to the
    // destroyed view hierarchy.
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Resets the host's progress each time the dialog resumes; this does nothing when no contract
    // host is attached.
    view?.setProgress(0)
    trackPageView("page_value_proposition", null)
  }

  private fun initPresenter() {
    presenter = FeaturePresenter(this, BaseSingleton.getPreferencesHelper())
  }

  private fun bindViews() {
    // The logo follows the current theme: the white variant in dark mode, the other drawable
    // otherwise.
    binding.ivBongoLogo.setImageDrawable(
      ContextCompat.getDrawable(
        requireContext(),
        if (CommonUtilsOld.isDarkTheme()) R.drawable.ic_bongo_logo_white else R.drawable.bongo_nav_header_logo_tr
      )
    )

    // The cast feature row is shown only when the dynamic config enables it; otherwise it is
    // removed from the layout.
    binding.featureChromeCast.visibility =
      if (DynamicConfigUtils.chromeCastEnabled) View.VISIBLE else View.GONE

    binding.llModalTop.background = ContextCompat.getDrawable(requireContext(),
      R.drawable.img_pricing_banner_small
    )

    binding.btBuyPlan.setOnClickListener { onSubscribeClick(requireContext()) }
    binding.ivBackNotNow.setOnClickListener { onSkipClick(requireContext()) }
  }

  private fun onSubscribeClick(context: Context) {
    // Without a connection the dialog stays open and only shows a message.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      showMessage(getString(R.string.msg_no_internet))
      return
    }

    // Clears any previously selected content before the subscription screen is opened with a null
    // argument.
    RMemory.setSelectedContent(null)
    // Sets the shared flag to true here; onSkipClick sets it back to false.
    BaseSingleton.debugMode = true
    SubscriptionActivity.start(requireContext(), null)
    EventsTracker.trackUserInfo(CommonUtilsOld.getUserInfo(requireContext()),BaseSingleton.defaultCategory)
    dismiss()
  }

  private fun onSkipClick(context: Context) {
    // Clears both shared flags before logging the skip, so code that reads them afterwards sees
    // false.
    BaseSingleton.debugMode = false
    CommonUtilsOld.isSubscriptionFlow = false
    FirebaseAnalyticsHelper.trackBackOrNotNowButton(CommonUtilsOld.getUserInfo(requireContext()))
    dismiss()
  }

  companion object
}

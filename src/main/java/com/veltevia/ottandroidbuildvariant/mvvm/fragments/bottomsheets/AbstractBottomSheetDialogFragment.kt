/*
 * Base class for bottom-sheet dialogs whose layout comes from a ViewBinding inflater that each
 * subclass passes in. onCreateView sets a show listener that fully expands the sheet, then
 * inflates and stores the binding; onDestroyView clears it, so the binding is valid only between
 * those two calls. onStart removes the dim behind the dialog and makes its status bar transparent,
 * and enableDimBehind restores dimming. The class also registers itself as the LoginModal listener
 * in showLoginModal, with empty callbacks for subclasses to override.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

abstract class AbstractBottomSheetDialogFragment<VB : ViewBinding?>(inflate: Function3<LayoutInflater, ViewGroup?, Boolean, VB>, ) : BottomSheetDialogFragment() , LoginModal.Listener {
   private var _binding: VB? = null
   private val inflate: Function3<LayoutInflater, ViewGroup?, Boolean, VB>
   private val tag: String = "AbstractBottomSheetDial"

   /**
    * The screen's theme generator; each screen applies it itself once its binding exists.
    */
   open fun createThemeGenerator(): AbstractThemeGenerator? = null
   /**
    * None of these lateinit fields is assigned in this class, so each must be set before first use
    * or reading it throws UninitializedPropertyAccessException.
    */
   public lateinit var gson: Gson
   public lateinit var localData: LocalData
   public lateinit var viewUtils: ViewUtils
   public lateinit var preferencesHelper: PreferencesHelper
   public lateinit var appDataStore: AppDataStore
   public lateinit var dbController: DbController

   init {
      this.inflate = inflate
   }

   /**
    * Throws NullPointerException if read before onCreateView or after onDestroyView, because
    * _binding is null at those times.
    */
   val binding: VB
      get() = this._binding!!

   public override fun getTheme(): Int {
      return R.style.CustomBottomSheetDialogTheme
   }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      // With no dialog, no show listener is set and the sheet opens in its default state rather
      // than expanded.
      val dialog = this.dialog
      if (dialog != null)
          dialog.setOnShowListener { dialogInterface ->
             // Open the sheet fully expanded once the dialog is shown
             val bottomSheetInternal: View? = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
             if (bottomSheetInternal != null) {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
             }
          }
      // Passing false leaves attaching the returned root to the fragment framework instead of
      // adding it to the container here.
      this._binding = this.inflate.invoke(inflater, container, false)
      return this._binding!!.root
   }

   public override fun onDestroyView(): Unit {
      super.onDestroyView()
      // Dropping the binding after the view is gone keeps the fragment from holding the destroyed
      // view hierarchy.
      this._binding = null
   }

   public override fun onStart() {
      super.onStart()
      // Because this runs on every start, the background stays undimmed unless enableDimBehind is
      // called after onStart.
      val window: Window? = (if (this.dialog != null) this.dialog!!.getWindow() else null)
      if (window != null)
          window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      val dialog = this.dialog
      val dialogWindow: Window? = (if (dialog != null) dialog.getWindow() else null)
      dialogWindow?.setStatusBarColor(ContextCompat.getColor(this.requireContext(), R.color.transparent))
   }

   /**
    * Does nothing while there is no dialog, and a later onStart clears the flag again.
    */
   public fun enableDimBehind() {
      val window: Window? = (if (this.dialog != null) this.dialog!!.getWindow() else null)
      if (window != null)
          window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
   }

   /**
    * This fragment is registered as the listener, so the modal's results reach the callbacks
    * below.
    */
   public open fun showLoginModal(pageName: String?, signup: Boolean) {
      LoginModal.Builder(this.requireActivity().getSupportFragmentManager())
          .setListener(this).setSignup(signup).setPageName(pageName).build().showDialog()
   }

   /**
    * Sets only the height, from the bundle's "height" key; a bundle without that key gives
    * getInt's default of 0, and a null bundle leaves the view's layout unchanged.
    */
   public fun applySheetHeight(savedInstance: Bundle?, llSheet: View) {
      if (savedInstance != null) {
         val layoutParams: ViewGroup.LayoutParams = llSheet.getLayoutParams()
         layoutParams.height = savedInstance.getInt("height")
         llSheet.setLayoutParams(layoutParams)
      }
   }

   /**
    * Login callbacks here have no effect unless subclasses override them.
    */
   public override fun onLoginSucceeded(token: String?, msisdn: String?, loginType: String?) {
   }

   public override fun onLoginFailed(msg: String?) {
   }

   public override fun onCancelled() {
   }

   public override fun onProfileInfoReceived(profileInfo: ProfileInfo?, token: String?, msisdn: String?, loginType: String?) {
   }

   public override fun onModalCompleted(profileInfo: ProfileInfo?, isSubscribed: Boolean, shouldProceedMerge: Boolean, token: String?, msisdn: String?, loginType: String?) {
   }

   public override fun onViewDestroyed() {
   }
}

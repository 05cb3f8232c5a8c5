/*
 * Base for bottom sheet dialogs. A subclass passes its binding's inflate function, onCreateView
 * inflates it and onDestroyView clears it, so binding can only be read between those two calls.
 * The base also fixes the sheet's theme and holds the injected helpers.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base

import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The lambda receives the inflater, the container and an attach flag. This class always passes
 * false, so the root is returned from onCreateView rather than added to the container.
 */
abstract class BaseBottomSheetWithDimmedBg<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    /**
     * The screen's theme generator; each screen applies it itself once its binding exists.
     */
    open fun createThemeGenerator(): AbstractThemeGenerator? = null
    /**
     * Injected fields are lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject lateinit var appDataStore: AppDataStore
    @Inject
    lateinit var localData: LocalData
    @Inject
    lateinit var viewUtils: ViewUtils
    @Inject lateinit var preferencesHelper: PreferencesHelper
    @Inject lateinit var dbController: DbController
    private var _binding: VB? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    fun openHome(){
        // requireContext throws IllegalStateException if the fragment is not attached.
        HomeActivity.start(requireContext())


    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop it holding the
        // old view hierarchy.
        _binding = null
    }
}

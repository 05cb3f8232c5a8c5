/*
 * Base for dialog fragments built on a view binding. The binding is inflated in onCreateView and
 * cleared in onDestroyView, so it can only be read between the two. The class sets the dialog
 * theme and applies a fading window animation on each start.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base

import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.google.gson.Gson
import javax.inject.Inject

/**
 * bindingInflater is always called with false for attachToParent, so the root view is returned
 * from onCreateView rather than added to the container.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /**
     * The screen's theme generator; each screen applies it itself once its binding exists.
     */
    open fun createThemeGenerator(): AbstractThemeGenerator? = null
    /**
     * Each injected field is lateinit, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var appDataStore: AppDataStore
    @Inject
    lateinit var localData: LocalData
    @Inject
    lateinit var viewUtils: ViewUtils
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var dbController: DbController

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that arrives late.
     */
    val binding: VB
        get() = _binding!!

    override fun getTheme(): Int {
        return R.style.DialogFragmentTheme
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
        // The fragment instance can outlive its view, so the reference is dropped here.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart. If either the dialog or its window is null, the call is
        // skipped.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationFading)
    }
}

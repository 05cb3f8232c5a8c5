/*
 * Shows a themed bottom-sheet dialog with three sort choices and a cancel button. onCreateDialog
 * inflates the binding, applies SortBottomSheetThemeGenerator, sets the content and takes the
 * BottomSheetBehavior that initViews and onStart rely on. Picking an option stores its index in
 * the shared sortPosition, collapses and dismisses the sheet, then reports the sort key and
 * direction to the listener given through setListener. The index lives in the companion, so the
 * next sheet opens with the same option checked.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDialogSortBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.SortBottomSheetThemeGenerator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortBottomSheet : BottomSheetDialogFragment() {

  private var binding: BottomSheetDialogSortBinding? = null
  private var listener: BottomSheetListener? = null
  private var behavior: BottomSheetBehavior<View>? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = requireContext()

    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

    binding = BottomSheetDialogSortBinding.inflate(LayoutInflater.from(context))
    val view = binding!!.root

    SortBottomSheetThemeGenerator(binding!!).applyTheme()

    dialog.setContentView(view)

    // This must come after setContentView, because the content view only has the dialog's
    // container as its parent once it has been set.
    behavior = BottomSheetBehavior.from(view.parent as View)

    initViews()

    return dialog
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Resets the sheet to collapsed each time the dialog starts, so it never opens expanded.
    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  fun setListener(l: BottomSheetListener) {
    listener = l
  }

  private fun initViews() {

    behavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(
        bottomSheet: View,
        newState: Int
      ) {
      }

      override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
      ) {
      }
    })


    binding!!.apply {
      rbNameAZ.setOnClickListener(::onNameAscClick)
      rbNameZA.setOnClickListener(::onNameDescClick)
      rbPopularity.setOnClickListener(::onPopularityClick)
      btCancel.setOnClickListener(::onCancelClick)

      // Any other value, including the initial -1, leaves every option unchecked.
      if (sortPosition == 0) {
        rbNameAZ.isChecked = true
      }
      if (sortPosition == 1) {
        rbNameZA.isChecked = true
      }
      if (sortPosition == 2) {
        rbPopularity.isChecked = true
      }
    }
  }

  /**
   * Index 0 is name ascending, 1 is name descending and 2 is popularity descending. These indices
   * must match the checks in initViews.
   */
  private fun onNameAscClick(view: View) {
    onItemClick(0, "name", false)
  }

  private fun onNameDescClick(view: View) {
    onItemClick(1, "name", true)
  }

  private fun onPopularityClick(view: View) {
    onItemClick(2, "popularity", true)
  }

  private fun onCancelClick(view: View) {
    dismiss()
  }

  interface BottomSheetListener {
    fun onSortChanged(
      sortBy: String,
      isDesc: Boolean
    )
  }

  companion object {
    // Selected sort option, shared across sheet instances; -1 means none selected
    private var sortPosition = -1

    fun setSortPosition(sortPosition: Int) {
      Companion.sortPosition = sortPosition
    }
  }

  fun onItemClick(
    pos: Int,
    sortBy: String,
    isDesc: Boolean
  ) {
    // The choice is saved before the listener is called, so a sheet the listener opens already
    // shows it checked.
    sortPosition = pos

    // first collapse the bottom sheet
    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

    dismiss()

    // With no listener, the choice is still saved in sortPosition, but nothing else is told about
    // it.
    if (listener != null) {
      listener!!.onSortChanged(sortBy, isDesc)
    }
  }
}

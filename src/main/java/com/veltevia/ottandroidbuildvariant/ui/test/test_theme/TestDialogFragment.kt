/*
 * Shows a screen of test buttons, each of which opens a BDialog. Every dialog uses the same title
 * and message strings, but each button picks a different mix of layout resource, optional thumb
 * drawable, and positive and negative button texts. onCreateView inflates the view binding first.
 * onViewCreated then runs prepareViews, prepareData and setClickListeners in that order, so every
 * listener is attached after binding is set. Each tap builds a new dialog through BDialog.Builder
 * and shows it, and this class keeps no reference to any dialog.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTestDialogBinding
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestDialogFragment : Hilt_TestDialogFragment() {

    /**
     * Assigned in onCreateView and read by every click listener. Reading it before onCreateView
     * has run throws UninitializedPropertyAccessException, so setClickListeners is only called
     * from onViewCreated.
     */
    private lateinit var binding: FragmentTestDialogBinding

    /**
     * Empty; onViewCreated calls it before prepareData and setClickListeners.
     */
    private fun prepareViews() {
    }

    /**
     * Attaches one listener per test button. The calls differ only in the layout passed to
     * setLayoutRes, whether setThumbRes is called, and whether setPositiveText, setNegativeText or
     * both are called. All strings are read with getString when the button is tapped, not when the
     * listener is attached.
     */
    private fun setClickListeners() {
        binding.buttonA.setOnClickListener{
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity. The dialog is handed the activity's fragment manager rather than this
            // fragment's child manager, and a new builder and dialog are made on every tap.
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonB.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pl_nr)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonC.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pt_nb)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        // Same layout and texts as buttonA, plus the ic_success thumb.
        binding.buttonAA.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pr_nl)
                .setThumbRes(R.drawable.ic_success)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        // Same as buttonA but without a setNegativeText call, so only the positive text is
        // supplied.
        binding.buttonBB.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .build().showDialog()
        }
        // Same as buttonA but without a setPositiveText call, so only the negative text is
        // supplied.
        binding.buttonCC.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        // buttonX, buttonY and buttonZ each use a custom_dialog_c_ layout with both button texts
        // and no thumb.
        binding.buttonX.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonY.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pc_nc)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonZ.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pt_nb)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        // buttonXX, buttonYY and buttonZZ all use custom_dialog_c_pr_nl. XX sets both texts and
        // the ic_pending thumb, YY sets only the positive text, and ZZ sets only the negative
        // text.
        binding.buttonXX.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pr_nl)
                .setThumbRes(R.drawable.ic_pending)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonYY.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .build().showDialog()
        }
        binding.buttonZZ.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pr_nl)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        // buttonXC, buttonYC and buttonZC all use custom_dialog_c_pc_nc with a thumb. XC uses
        // ic_pending with both texts, YC uses ic_success with only the positive text, and ZC uses
        // ic_icon_error with only the negative text.
        binding.buttonXC.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pc_nc)
                .setThumbRes(R.drawable.ic_pending)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
        binding.buttonYC.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pc_nc)
                .setThumbRes(R.drawable.ic_success)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setPositiveText(getString(R.string.confirm))
                .build().showDialog()
        }
        binding.buttonZC.setOnClickListener{
            BDialog.Builder(requireActivity().supportFragmentManager)
                .setLayoutRes(R.layout.custom_dialog_c_pc_nc)
                .setThumbRes(R.drawable.ic_icon_error)
                .setTitleText(getString(R.string.title))
                .setMessageText(getString(R.string.unsubscription_confirmation_msg))
                .setNegativeText(getString(R.string.cancel_2))
                .build().showDialog()
        }
    }

    /**
     * Empty; runs between prepareViews and setClickListeners.
     */
    private fun prepareData() {
    }

    override fun onCreateView(
        inflater     : LayoutInflater,
        container    : ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself; passing container still lets the root's layout params be resolved against it.
        binding = FragmentTestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view             : View,
        savedInstanceState   : Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews()
        prepareData()
        setClickListeners()
    }

    companion object {
        /**
         * Sets an empty Bundle as arguments, so arguments is non-null but has no keys, and nothing
         * in this class reads them.
         */
        fun newInstance() = TestDialogFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}

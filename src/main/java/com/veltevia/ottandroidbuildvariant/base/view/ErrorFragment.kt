/*
 * Fragment that shows either a generic error message or a no-internet panel. The message and type
 * travel through arguments set by newInstance and read in onCreate. The view is inflated and
 * themed in onCreateView and filled in onViewCreated. Retry clicks go to the host, which must
 * implement OnRetryClickListener.
 */
package com.veltevia.ottandroidbuildvariant.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentNetworkErrorBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ErrorFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils

class ErrorFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set from the "error_msg" argument; shown in tvErrorMsg only when the generic panel is
     * chosen.
     */
    private var errorMessage: String? = null
    private var errorType: String? = null
    private var retryListener: OnRetryClickListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so late
     * callbacks leave views untouched.
     */
    var binding: FragmentNetworkErrorBinding? = null

    private fun isNetworkError(): Boolean {

        // No available network counts as a network error too, so the no-internet panel shows even for
        // other error types. Type matching ignores case.
        return "NO_NETWORK".equals(errorType, ignoreCase = true) || !isNetworkAvailable() ||
                "DATA_CONNECTION_ERROR".equals(errorType, ignoreCase = true)
    }

    /**
     * Example: type "no_network" with the network up matches ignoring case, so the no-internet
     * panel shows; type "SERVER" with the network up shows llError with errorMessage.
     */
    private fun updateErrorViews() {
        val isError = isNetworkError()
        if(isError) {
            binding?.llError?.visibility = View.GONE
            binding?.noInternet?.root?.visibility = View.VISIBLE
        } else {
            binding?.llError?.visibility = View.VISIBLE
            binding?.noInternet?.root?.visibility = View.GONE

            binding?.tvErrorMsg?.text = errorMessage
        }
        // Checked on its own through LoginUtils: when offline, the offline text and the My
        // Downloads button inside the no-internet panel are hidden too.
        if(!LoginUtils.isNetworkAvailable()) {
            binding?.noInternet?.tvOfflineMsg?.visibility = View.GONE
            binding?.noInternet?.btGoToMyDownload?.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not an OnRetryClickListener throws, so the host must
        // implement it.
        if(context is OnRetryClickListener) {
            retryListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

    }

    /**
     * Only btTryAgain uses this listener; the downloads button has its own lambda.
     */
    override fun onClick(v: View) {
        retryListener?.onRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both fields null, which selects the generic panel unless the
        // network is unavailable.
        arguments?.let {
            errorMessage = arguments?.getString("error_msg")
            errorType = arguments?.getString("error_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNetworkErrorBinding.inflate(inflater)
        // Apply theme
        val themeGenerator = ErrorFragmentThemeGenerator(binding!!)
        themeGenerator.applyTheme()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so a later click forwards to nothing.
        retryListener = null
    }

    interface OnRetryClickListener{
        fun onRetry()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen records the page again.
        logPage("page_error",null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btTryAgain?.setOnClickListener(this)
        binding?.noInternet?.btGoToMyDownload?.setOnClickListener { showMyDownloads() }
        updateErrorViews()
    }

    companion object {

        /**
         *
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param errorMessage - error Message.
         * @param errorType - error type.
         * @return A new instance of fragment ErrorFragment.
         */
        @JvmStatic
        fun newInstance(errorMessage : String?, errorType : String?) : ErrorFragment{
            val errorFragment = ErrorFragment()

            // Keys must match those read in onCreate; null values are stored and read back as
            // null.
            val args = Bundle()
            args.putString("error_msg", errorMessage)
            args.putString("error_type", errorType)
            errorFragment.arguments = args

            return errorFragment
        }
    }
}

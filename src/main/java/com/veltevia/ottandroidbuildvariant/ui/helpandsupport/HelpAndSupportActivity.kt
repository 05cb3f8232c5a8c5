/*
 * Shows the help-and-support screen: a vertical list of options, the app version and a toolbar
 * with an up button. The activity implements UserSettingsView and passes itself to the adapter as
 * its Context. When a row is tapped, the adapter calls back into it, and each callback opens a
 * fixed web page or an email chooser. onCreate attaches the layout, themes it and then fills it;
 * onResume logs the page and sets the heading every time the screen comes back.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.veltevia.bioscope.BuildConfig
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ActivityHelpAndSupportBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.HelpAndSupportActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpAndSupportActivity : HelpAndSupportContract.UserSettingsView,Hilt_HelpAndSupportActivity() {

    private val tag = "HelpAndSupportActivity"

    private lateinit var optionsAdapter: HSupportAdapter

    private lateinit var binding: ActivityHelpAndSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Steps run in order: attach the layout, apply the theme, then fill the list and version
        // text.
        HelpAndSupportActivityThemeGenerator(binding).applyTheme()
        setupViews()
    }

    private fun buildOptions(): ArrayList<HelpAndSupportItem> {

        // Insertion order is the on-screen row order. The speed test row is first and is added
        // only when BuildUtils.isSpeedTestSupported() is true, so the list holds 6 or 5 items.
        val items = ArrayList<HelpAndSupportItem>().apply {
            if (BuildUtils.isSpeedTestSupported()) {
                add(
                    HelpAndSupportItem(
                        name = getString(R.string.text_internet_speed_check),
                        type = OptionType.INTERNET_SPEED_TEST,
                        isClickable = true
                    )
                )
            }
            add(
                HelpAndSupportItem(
                    name = getString(R.string.text_login_terms_of_use),
                    type = OptionType.TERMS_OF_USE,
                    isClickable = true
                )
            )
            add(
                HelpAndSupportItem(
                    name = getString(R.string.frequently_asked_questions),
                    type = OptionType.FAQ,
                    isClickable = true
                )
            )
            add(
                HelpAndSupportItem(
                    name = getString(R.string.privacy_policy),
                    type = OptionType.PRIVACY_POLICY,
                    isClickable = true
                )
            )
            add(
                HelpAndSupportItem(
                    name = getString(R.string.send_feedback),
                    type = OptionType.FEEDBACK,
                    isClickable = true
                )
            )
            add(
                HelpAndSupportItem(
                    name = getString(R.string.contact_us),
                    type = OptionType.CONTACT,
                    isClickable = true
                )
            )
        }
        return items
    }

    private fun setupViews(){
        binding.rvHelpAndSupport.layoutManager  = androidx.recyclerview.widget.LinearLayoutManager(this,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,false)
        // Passing this as the Context is what allows the adapter's cast to UserSettingsView to
        // succeed.
        optionsAdapter = HSupportAdapter(buildOptions(),this)
        binding.rvHelpAndSupport.adapter = optionsAdapter

        // The version text is formatted into the app_version string resource.
        binding.tvAppVersion.text = getString(R.string.app_version, getAppVersionText())

        setupToolbar()

        // Returning true consumes the long press, so no normal click is delivered after it.
        binding.tvAppVersion.setOnLongClickListener {
            onVersionLongPress()
            true
        }

        binding.tvSupport.setOnLongClickListener {
            onSupportLongPress()
            true
        }
    }


    private fun getAppVersionText() : String{

        // The selected language and VERSION_NAME go to CommonUtilsOld.convertEngNumericsToBangla,
        // and its result is shown unchanged.
        val version: String = CommonUtilsOld.convertEngNumericsToBangla(preferencesHelper.getSelectedLanguage(), BuildConfig.VERSION_NAME)

        return version
    }

    private fun setupToolbar() {
        // supportActionBar refers to the toolbar set here, so this call must come before the two
        // null checks below.
        setSupportActionBar(binding.llActionbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The search button in the shared toolbar layout is hidden on this screen.
        binding.llActionbar.ivSearchBtn.hide()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a browser or an email app logs the page again.
        logPage("page_help_and_support", null)
        setActionBarHeading(getString(R.string.title_help_support))
    }

    override fun openSpeedTest() {
        // The speed test goes through openUrl, while the other pages use openWebPage with the Help
        // & Support title.
        openUrl("https://speedtest.videohub.example/")
    }

    override fun openDisclaimer() {
        openWebPage("https://www.streaming.example/disclaimer")
    }

    override fun openFaq() {
        openWebPage("https://www.streaming.example/faq")
    }

    override fun openTerms() {
        openWebPage("https://www.streaming.example/terms")
    }

    override fun openContact() {
        openWebPage("https://www.streaming.example/contact")
    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the targets to email apps, and the chooser lets the
     * user pick one. Any exception is caught and printed, so a failure leaves the screen open.
     */
    override fun sendEmail() {
        try {
            val intent =
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@streaming.example", null)
                )
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))
            startActivity(Intent.createChooser(intent, "Send email..."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands url, which may be null, to navigateToBrowser unchanged, with the Help & Support title.
     */
    fun openWebPage(url:String?)
    {
        navigateToBrowser(url, "Help & Support", null)
    }

    private fun onVersionLongPress() {
    }

    private fun onSupportLongPress() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up button acts like back and finishes this screen instead of
            // navigating to a parent activity.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

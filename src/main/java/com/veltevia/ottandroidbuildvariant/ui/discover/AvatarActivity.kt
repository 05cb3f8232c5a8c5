/*
 * Shows the profile screen for one artist. start() puts the type "artist", the artist id and the
 * first name into intent extras. onCreate inflates the binding, sets up the toolbar, reads those
 * extras back and places a SourceProfileFragment in R.id.frame as the only entry, with an empty
 * back stack. The keys written in start() must match the ones loadFromIntent() reads. On every
 * resume the toolbar title is reset to the discover string, and the home item is sent to back
 * navigation.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.Artist
import com.veltevia.ottandroidbuildvariant.databinding.ActivityAvatarBinding
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile.SourceProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AvatarActivity: Hilt_AvatarActivity(), AvatarContract.View, View.OnClickListener {

    private lateinit var binding: ActivityAvatarBinding

    companion object {
        /**
         * This is the entry point that writes the three extras loadFromIntent() reads. The type is
         * always "artist", and the name comes from firstName only.
         */
        fun start(context: Context, artist: Artist) {
            Timber.d("open() called with: context = $context, artist = $artist")
            val intent = Intent(context, AvatarActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString("key_type", "artist")
                putString("key_bongo_id", artist.id)
                putString("key_name", artist.firstName)
            })
            context.startActivity(intent)
        }
    }

    fun navigateToSourceProfile(type: String?, bongoId: String?, name: String?) {
        Timber.d("navigateToSourceProfile() called with: type = $type, bongoId = $bongoId, name = $name")
        // A missing type or bongoId returns early, so no fragment is added to the frame. The name
        // may be null and is passed through as it is.
        if (type == null) return
        if (bongoId == null) return
        val fragment = SourceProfileFragment.newInstance(type, bongoId, name, "AvatarActivity")
        // The back stack is cleared and this transaction is not added to it, so pressing back on
        // the profile leaves the activity instead of showing an empty frame.
        showFragment(fragment, "SourceProfileFragment", addToBackStack = false, clearBackStack = true)
    }

    /**
     * popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry. Both the pop
     * and commit() are queued and run in that order. The tag lets the fragment be found later by
     * name, and it is also the back stack entry name when addToBackStack is true.
     */
    fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(R.id.frame, fragment, tag)
        if (addToBackStack) tx.addToBackStack(tag)
        tx.commit()
    }

    fun setupViews() {}
    fun setupListeners() {}

    /**
     * Must run after setContentView, because setupToolbar() looks up R.id.toolbar and reads
     * binding.
     */
    fun loadFromIntent() {
        setupToolbar()
        val type = intent.getStringExtra("key_type")
        val bongoId = intent.getStringExtra("key_bongo_id")
        val name = intent.getStringExtra("key_name")
        navigateToSourceProfile(type, bongoId, name)
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // If the layout has no R.id.toolbar view, nothing here runs. The !! calls hold because
        // setSupportActionBar was just given a non-null toolbar.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.actionbarWrapper.logo.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before loadFromIntent(), which reaches binding.actionbarWrapper
        // through setupToolbar().
        binding = ActivityAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        loadFromIntent()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate on each resume, so the action bar is already set when the title is
        // applied.
        setToolbarTitle(getString(R.string.discover))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in setupToolbar(). The result still comes from
        // super.
        if (item.itemId==android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}

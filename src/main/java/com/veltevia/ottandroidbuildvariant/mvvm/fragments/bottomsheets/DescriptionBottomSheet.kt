/*
 * Parses content details from the "dataJson" argument in onCreate, then, once the view exists,
 * applies the theme and fills the sheet with synopsis, director and starring rows, and genre text.
 * onCreate runs before onViewCreated, so setupView sees the parsed content. Missing or unparseable
 * arguments leave contentDetails null: the synopsis is left unset and both artist rows come out
 * empty. Tapping an artist dismisses the sheet and opens AvatarActivity for that artist, and the
 * sheet height is re-applied from the arguments on every resume.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import android.os.Bundle
import android.view.View
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.Artist
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDescriptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.DirectorHorizontalAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.StaringHorizontalAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.DescriptionBottomSheetThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.ui.discover.AvatarActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Modal bottom sheet showing full content description, cast, crew, and genres.
 *
 * Data is passed in as a Json-serialized [ContentDetailsResponse] via arguments.
 */
@AndroidEntryPoint
class DescriptionBottomSheet :
    Hilt_DescriptionBottomSheet<BottomSheetDescriptionBinding>(BottomSheetDescriptionBinding::inflate) {

    private val TAG = "DescriptionBottomSheet"

    /**
     * Null until onCreate parses the arguments, and stays null on missing or bad JSON; every later
     * read goes through safe calls.
     */
    private var contentDetails: ContentDetailsResponse? = null

    override fun createThemeGenerator(): AbstractThemeGenerator = DescriptionBottomSheetThemeGenerator(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            try {
                contentDetails = gson.fromJson(args.getString("dataJson"), ContentDetailsResponse::class.java)
            } catch (e: Exception) {
                // Unparseable arguments leave the sheet without content
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, sizing llBottomSheet from the same arguments bundle that supplied
        // the content.
        applySheetHeight(arguments, binding.llBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme is applied before setupView fills the views, with a fresh generator built from
        // the current binding.
        createThemeGenerator().applyTheme()
        setupView()
    }

    private fun setupView() {
        binding.inHeaderBottom.tvSheetTitle.text = resources.getString(R.string.description)
        binding.inHeaderBottom.ibClose.setOnClickListener { dismiss() }

        // Synopsis
        contentDetails?.let { content ->
            val synopsis = if (CommonUtils.isTeaser(content)) {
                // For teasers use the teaser synopsis
                var synopsis: String? = null

                // If teaser is null the synopsis stays null, which clears the text view rather
                // than falling back to the VOD synopsis.
                content.teaser?.let {
                    synopsis = it.synopsis
                }

                synopsis

            } else {
                content.vod?.synopsis
            }
            binding.tvVideoDescription.text = synopsis
        }

        // Cast & Crew — each CastAndCrewItem wraps an Artist with a list of roles
        val starArtists = mutableListOf<Artist>()
        val directorArtists = mutableListOf<Artist>()

        // Each matching role adds the artist once, so roles ["Director", "Singer"] place one
        // artist in both lists. Roles matching none of the strings below are ignored, and the
        // match is an exact equals comparison.
        contentDetails?.castAndCrew?.forEach { person ->
            person?.roles?.forEach { role ->
                when {
                    // Either of these two strings sends the artist to the directors row.
                    role.equals("Director") ||
                        role.equals("\u09aa\u09b0\u09bf\u099a\u09be\u09b2\u0995") -> {
                        person?.artist?.let { directorArtists.add(it) }
                    }
                    role.equals("Lead Actor") ||
                        role.equals("Lead Actress") ||
                        role.equals("\u09aa\u09cd\u09b0\u09a7\u09be\u09a8 \u0985\u09ad\u09bf\u09a8\u09c7\u09a4\u09cd\u09b0\u09c0") ||
                        role.equals("\u09aa\u09cd\u09b0\u09a7\u09be\u09a8 \u0985\u09ad\u09bf\u09a8\u09c7\u09a4\u09be") ||
                        role.equals("Singer") ||
                        role.equals("\u0995\u09a8\u09cd\u09a0 \u09b6\u09bf\u09b2\u09cd\u09aa\u09c0") -> {
                        person?.artist?.let { starArtists.add(it) }
                    }
                }
            }
        }

        // toMutableSet keeps first-seen order and drops artists that are equal under Artist's
        // equals, such as one person listed with two starring roles.
        binding.rvStarring.adapter = StaringHorizontalAdapter(
            items = starArtists.toMutableSet(),
            callback = { item ->
                openAvatar(item)
            }
        )
        binding.rvDirectors.adapter = DirectorHorizontalAdapter(
            items = directorArtists.toMutableSet(),
            callback = { item->
                openAvatar(item)
            }
        )

        // Genres
        val genres = contentDetails?.genre?.filterNotNull()

        // genres is null when the content or its genre list is missing, and it is passed on to
        // joinGenreNames unchanged.
        binding.tvGenres.text = CommonUtils.joinGenreNames(genres, requireContext())
    }

    private fun openAvatar(item: Artist){
        // The sheet is dismissed before the activity starts; requireActivity still returns the
        // host right after dismiss is requested.
        dismiss()
        AvatarActivity.start(requireActivity(), item)
    }
}

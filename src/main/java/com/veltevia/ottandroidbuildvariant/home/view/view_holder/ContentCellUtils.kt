/*
 * Maps a widget's orientation and size strings to the layout resource ID of a content cell.
 * getContentCellForSelector uses the size to choose between the large and default tables. Each
 * table function then picks a portrait, landscape or square layout by comparing the orientation,
 * in upper case, against the OrientationType names.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.mirevio.view.model.pages.SizeType
import com.veltevia.mirevio.view.utils.orFalse

object ContentCellUtils {
    fun getContentCellForSelector(orientation: String?, size: String?): Int {
        // The size is matched against SizeType.LARGE ignoring case, so "large" and "LARGE" both
        // pick the large table, and any other value gets the default one. Example: ("portrait",
        // "Large") gives cell_content_portrait_large.
        return if (size?.equals(SizeType.LARGE.name, true).orFalse())
            getLargeContentCell(orientation)
        else
            getDefaultContentCell(orientation)
    }

    fun getSmallContentCell(orientation: String?): Int {
        // A null or empty orientation, and any name outside the three known ones, falls back to
        // the landscape cell. Kotlin's uppercase() does not depend on the device locale.
        return if (orientation.isNullOrEmpty()) {
            R.layout.cell_content_landscape_cs
        } else {
            when (orientation?.uppercase()) {
                OrientationType.PORTRAIT.name -> R.layout.cell_content_portrait_cs
                OrientationType.LANDSCAPE.name -> R.layout.cell_content_landscape_cs
                OrientationType.SQUARE.name -> R.layout.cell_content_square_cs
                else -> R.layout.cell_content_landscape_cs
            }
        }
    }

    fun getLargeContentCell(orientation: String?): Int {
        return if (orientation.isNullOrEmpty()) {
            R.layout.cell_content_landscape_large
        } else {
            when (orientation?.uppercase()) {
                OrientationType.PORTRAIT.name -> R.layout.cell_content_portrait_large
                OrientationType.LANDSCAPE.name -> R.layout.cell_content_landscape_large
                OrientationType.SQUARE.name -> R.layout.cell_content_square_large
                else -> R.layout.cell_content_landscape_large
            }
        }
    }

    fun getDefaultContentCell(orientation: String?): Int {
        return if (orientation.isNullOrEmpty()) {
            R.layout.cell_content_landscape
        } else {
            when (orientation?.uppercase()) {
                OrientationType.PORTRAIT.name -> R.layout.cell_content_portrait
                OrientationType.LANDSCAPE.name -> R.layout.cell_content_landscape
                OrientationType.SQUARE.name -> R.layout.cell_content_square
                else -> R.layout.cell_content_landscape
            }
        }
    }

    fun getLargeGridContentCell(orientation: String?): Int {
        // Unlike the other tables, this one falls back to the square grid cell, which is why
        // SQUARE needs no branch of its own.
        return if (orientation.isNullOrEmpty()) {
            R.layout.cell_content_square_grid_large
        } else {
            when (orientation?.uppercase()) {
                OrientationType.PORTRAIT.name -> R.layout.cell_content_portrait_grid_large
                OrientationType.LANDSCAPE.name -> R.layout.cell_content_landscape_grid_large
                else -> R.layout.cell_content_square_grid_large
            }
        }
    }
}

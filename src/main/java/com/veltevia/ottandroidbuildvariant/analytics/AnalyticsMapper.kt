/*
 * Turns cast-and-crew lists into analytics name lists and comma-joined strings. getCastNames and
 * getDirectorNames join the lists built by getCastList and getDirectorList. A cast entry is kept
 * only when isValidCast finds one of its allowed roles, while directors are picked role entry by
 * role entry. A null input list gives null all the way through, not an empty result.
 */
package com.veltevia.ottandroidbuildvariant.analytics

import com.veltevia.mirevio.view.model.CastAndCrewItem
import timber.log.Timber

object AnalyticsMapper {

    fun getCastList(items: List<CastAndCrewItem>?): List<String>? {
        Timber.d("getCastList() called with: items = $items")
        // Cast names are first names with spaces trimmed; entries with no artist or no first name
        // are dropped after the role filter.
        return items?.filter { isValidCast(it) }?.mapNotNull {
            it.artist?.firstName?.trim()
        }?.also { Timber.d("getCastList: $it")
        }
    }

    fun getCastNames(items: List<CastAndCrewItem>?): String? {
        // joinToString uses ", " by default, so ["Rafi", "Mim"] becomes "Rafi, Mim"; an empty list
        // gives an empty string, not null.
        return getCastList(items)?.joinToString()
    }

    /**
     * The English match is a case-insensitive substring test, so "Assistant Director" also counts,
     * while the Bengali role must match exactly. Names here are not trimmed.
     */
    fun getDirectorList(items: List<CastAndCrewItem>?): List<String>? {
        Timber.d("getDirectorList() called with: items = $items")
        // One entry per matching role, so an artist with several director roles appears more than once
        return items?.flatMap { content ->
            content.roles.orEmpty().filter { it?.contains("Director", true) == true || it == "পরিচালক" }
                .mapNotNull { content.artist?.firstName }
        }?.also { Timber.d("getDirectorList: $it")
        }
    }

    fun getDirectorNames(items: List<CastAndCrewItem>?): String? {
        return getDirectorList(items)?.joinToString()
    }

    fun isValidCast(item: CastAndCrewItem): Boolean {
        // Matching is exact and case-sensitive, so "lead actor" or "Lead Actor " are not allowed.
        val allowedRoles = listOf("Lead Actor", "Lead Actress", "Singer", "প্রধান অভিনেতা", "প্রধান অভিনেত্রী", "কন্ঠ শিল্পী")
        // Null roles give false, and null role entries never match.
        return item.roles?.any {
            allowedRoles.contains(it)
                .also { valid ->
                    if (valid) Timber.d("isValidCast: $it")
                }
        } ?: false
    }
}

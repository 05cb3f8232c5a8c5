/*
 * Two page identifiers, search and others, with lowercase constant names.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class Pages {
    search,others
}

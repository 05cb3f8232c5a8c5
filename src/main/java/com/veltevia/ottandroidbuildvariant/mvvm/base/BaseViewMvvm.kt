/*
 * Marker interface with no members, implemented by BaseViewFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base

interface BaseViewMvvm

/*
 * Declares ItemClickListener, an interface that has no members.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter

interface ItemClickListener

/*
 * CoordinatorLayout behavior that slides a BottomNavigationView out of sight while nested content
 * scrolls one way, and back while it scrolls the other. onStartNestedScroll decides which nested
 * scrolls reach onNestedPreScroll, which picks hide or show from the sign of dy. No scroll
 * distance is consumed, so the content scrolls as usual.
 */
package com.veltevia.ottandroidbuildvariant.ui.home

import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationBehavior :
    CoordinatorLayout.Behavior<BottomNavigationView>() {

    private val TAG = "BottomNavigationBehavio"

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        directTargetChild: View,
        target: View, nestedScrollAxes: Int
    ): Boolean {
        Log.d(TAG, "onStartNestedScroll() called with: coordinatorLayout = ${coordinatorLayout}, child = ${child}, directTargetChild = ${directTargetChild}, target = ${target}, nestedScrollAxes = ${nestedScrollAxes}")
        // Exact equality, so a scroll reporting both axes (vertical | horizontal) is rejected and
        // gets no pre-scroll callbacks.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        Log.d(TAG, "onNestedPreScroll() called with: coordinatorLayout = ${coordinatorLayout}, child = ${child}, target = ${target}, dx = ${dx}, dy = ${dy}, consumed = ${consumed}")
        // A dy of zero leaves the view where it is, and consumed is never written.
        when {
            dy < 0 -> {
                showBottomNavigationView(child)
            }
            dy > 0 -> {
                hideBottomNavigationView(child)
            }
        }
    }

    fun hideBottomNavigationView(view: BottomNavigationView) {
        Log.d(TAG, "hideBottomNavigationView() called with: view = ${view}")
        // Moves the view down by its full height, so a 168 px tall view ends at translationY 168.
        view.animate().translationY(view.height.toFloat())
    }

    fun showBottomNavigationView(view: BottomNavigationView) {
        Log.d(TAG, "showBottomNavigationView() called with: view = ${view}")

        view.animate().translationY(0F)
    }
}

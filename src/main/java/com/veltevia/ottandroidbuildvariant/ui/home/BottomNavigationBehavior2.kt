/*
 * Applies the Material library's HideBottomViewOnScrollBehavior to a BottomNavigationView without
 * overriding any of its scroll handling.
 */
package com.veltevia.ottandroidbuildvariant.ui.home

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView

class  BottomNavigationBehavior2 : HideBottomViewOnScrollBehavior<BottomNavigationView>(){

    private val TAG = "BottomNavigationBehavio"


}

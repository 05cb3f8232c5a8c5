/*
 * Makes ToastUtils a singleton object extending BaseActivity, adding no members.
 */
package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity

object ToastUtils : BaseActivity()

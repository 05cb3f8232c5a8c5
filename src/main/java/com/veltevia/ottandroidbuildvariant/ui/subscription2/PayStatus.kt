/*
 * Lowercase payment outcome names, which @Keep protects from R8/ProGuard renaming or removal.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import androidx.annotation.Keep

@Keep
enum class PayStatus {
    success,
    inprogress,
    aborted,
    failure;
}

/*
 * Two-valued status of a package: ACTIVE or INACTIVE.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

enum class PackageStatus {
    ACTIVE,
    INACTIVE;
}

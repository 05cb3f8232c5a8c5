/*
 * Names the three server sets that Config.buildType can select.
 */
package com.veltevia.mirevio.view.di

enum class BuildType {

    STAGE,
    LIVE,
    DEV
}

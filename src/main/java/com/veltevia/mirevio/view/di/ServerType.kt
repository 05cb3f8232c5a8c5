/*
 * Selects among the three base URLs in DataModule.getBaseUrl and Config.getBaseUrl.
 */
package com.veltevia.mirevio.view.di

enum class ServerType {
    SAAS, LEGACY, LEGACY_HTTP
}

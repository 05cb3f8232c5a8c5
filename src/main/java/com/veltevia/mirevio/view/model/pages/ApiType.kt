/*
 * Enum with two constants, COMPLETE and PARTIAL, for classifying an API.
 */
package com.veltevia.mirevio.view.model.pages

enum class ApiType {
    COMPLETE,
    PARTIAL

}

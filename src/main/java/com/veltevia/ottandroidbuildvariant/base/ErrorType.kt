/*
 * Failure categories that the view layer's showError receives along with a numeric code.
 */
package com.veltevia.ottandroidbuildvariant.base

enum class ErrorType {

    NO_NETWORK,
    INVALID_TOKEN,
    SERVER_ERROR,
    CONTENT_NOT_FOUND

    , DATA_CONNECTION_ERROR

    , UNKNOWN_ERROR;
}

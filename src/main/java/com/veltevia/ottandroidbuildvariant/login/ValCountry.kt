/*
 * Lists the four country codes BD, IN, SA and MY as enum constants.
 */
package com.veltevia.ottandroidbuildvariant.login

enum class ValCountry {
    BD, IN, SA, MY;
}

/*
 * Declares no members, so implementing it only adds a shared supertype.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

interface TGInterface {
}

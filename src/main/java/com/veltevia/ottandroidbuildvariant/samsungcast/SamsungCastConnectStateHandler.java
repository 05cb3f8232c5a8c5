/*
 * Declares an empty, package-private interface with no members.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

interface SamsungCastConnectStateHandler {
}

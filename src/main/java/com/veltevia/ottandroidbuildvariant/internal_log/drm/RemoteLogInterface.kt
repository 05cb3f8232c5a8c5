/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm

interface RemoteLogInterface {
}

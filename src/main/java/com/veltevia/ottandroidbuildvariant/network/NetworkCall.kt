/*
 * Declares no members; NetworkCallImpl below implements it as a marker.
 */
package com.veltevia.ottandroidbuildvariant.network

interface NetworkCall

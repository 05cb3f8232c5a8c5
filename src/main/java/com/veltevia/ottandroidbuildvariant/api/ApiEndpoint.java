/*
 * Deprecated Retrofit interface that declares no endpoints.
 */
package com.veltevia.ottandroidbuildvariant.api;

@Deprecated
public interface ApiEndpoint {
}

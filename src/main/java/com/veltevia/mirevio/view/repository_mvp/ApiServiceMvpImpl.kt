/*
 * Wraps an ApiServiceMvp given at construction and exposes it as a read-only property.
 */
package com.veltevia.mirevio.view.repository_mvp

class ApiServiceMvpImpl(val apiServiceMvp: ApiServiceMvp)

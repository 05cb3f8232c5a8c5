/*
 * Keeps the ApiServiceMvpImpl passed to its constructor as a public read-only property.
 */
package com.veltevia.mirevio.view.repository_mvp

class ContentDetailsRepository(val apiServiceMvp: ApiServiceMvpImpl)

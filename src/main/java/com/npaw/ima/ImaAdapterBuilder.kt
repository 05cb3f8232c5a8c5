/*
 * Declares an empty builder class with no members or behavior.
 */
package com.npaw.ima

class ImaAdapterBuilder

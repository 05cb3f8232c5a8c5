/*
 * Empty marker interface for listener types; it declares no members.
 */
package com.veltevia.ottandroidbuildvariant.base

interface BaseListener

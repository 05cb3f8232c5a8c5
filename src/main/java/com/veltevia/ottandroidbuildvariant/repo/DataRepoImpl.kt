/*
 * Implements the empty data repository with only an empty companion object.
 */
package com.veltevia.ottandroidbuildvariant.repo

class DataRepoImpl : DataRepo {

    companion object
}

/*
 * Declares an empty repository type for data access, with no members.
 */
package com.veltevia.ottandroidbuildvariant.repo

interface DataRepo

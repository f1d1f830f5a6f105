// Stands in for the CAS request base.
package com.velvovik.internal

interface RequestBase {
    val typeName: String
}

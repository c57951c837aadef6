/*
 * Categories of site, serialized by constant name by default.
 */
package com.bratetix.nimbus.myportal

enum class SiteType {
    RESIDENTIAL,
    COMMERCIAL,
    TERTIARY,
}

/*
 * Three kinds of site a request can name: residential, commercial, tertiary.
 */
package com.bratetix.mycomelit

enum class SiteRequestType {
    RESIDENTIAL,
    COMMERCIAL,
    TERTIARY,
}

/*
 * Declares three fixed site categories: residential, commercial and tertiary.
 */
package com.bratetix.mycomelit.api.services

enum class SiteRequestType { RESIDENTIAL, COMMERCIAL, TERTIARY }

/*
 * Plain-function forms of the visible and gone view extensions.
 */
package com.bratetix.extensions.view

import android.view.View

fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()

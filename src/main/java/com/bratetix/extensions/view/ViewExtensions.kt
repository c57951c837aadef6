/*
 * Kotlin extension helpers for Android views: lazy view lookup, visibility switches, soft keyboard
 * control, debounced clicks, password toggling, underlining and fade animations. The fades reuse
 * visible and gone, so alpha and visibility change together.
 */
package com.bratetix.extensions.view

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

/**
 * This is the minimum gap between two handled clicks, measured on the elapsedRealtime clock.
 */
private const val SAFE_CLICK_INTERVAL_MS = 1000L
private const val ANIMATION_DURATION_MS = 300L

/**
 * The lookup waits until first access, so the content view must be set by then. The lazy is
 * unsynchronized and should be read on one thread.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.bind(@IdRes idRes: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(idRes) as T }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Ignores a click that comes within a second of the last one handled, so a double tap acts once.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Each listener captures its own time, so separate views are throttled independently. Zero
    // means no click has been handled yet.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // For example, with clicks at 5000 ms and 5600 ms only the first runs. A click at 6000 ms
        // runs, because a gap of 1000 is not below the interval.
        if (lastClickTime == 0L || now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

/**
 * Shows or hides the password; the toggle shows [showIcon] while the password is hidden and
 * [hideIcon] while it is shown.
 */
fun EditText.togglePassword(toggle: ImageView, @DrawableRes showIcon: Int, @DrawableRes hideIcon: Int) {
    if (transformationMethod is PasswordTransformationMethod) {
        transformationMethod = HideReturnsTransformationMethod.getInstance()
        toggle.setImageResource(hideIcon)
    } else {
        transformationMethod = PasswordTransformationMethod.getInstance()
        toggle.setImageResource(showIcon)
    }
    // Puts the cursor after the last character once the display mode has changed.
    setSelection(text.length)
}

fun TextView.underline() {
    // OR keeps any paint flags that are already set and adds the underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.animateShow() {
    // Starting from alpha 0 makes the fade visible even if the view was already fully shown.
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
}

fun View.animateHide() {
    // The view turns GONE only when the fade ends, so it keeps its layout space while it fades.
    animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction { gone() }.start()
}

/*
 * Hosts the profile update screen by inflating its layout and giving the status bar the background
 * color resource.
 */
package com.bratetix.mycomelit.ui.profile

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.BaseActivity

class UpdateProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_profile)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background)
    }

}

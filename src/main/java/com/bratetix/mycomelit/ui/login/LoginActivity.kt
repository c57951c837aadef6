/*
 * Hosts the login navigation graph. It sets the layout and uses dark status bar icons unless night
 * mode is on. It passes any username extra from the launching intent to the graph's start
 * destination under the same key, then sets the status bar color to the background color.
 */
package com.bratetix.mycomelit.ui.login

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.BaseActivity

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
            // Assigning the flag replaces any other system UI visibility flags instead of adding
            // to them.
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        //Read extras
        val initialUserName = intent?.getStringExtra("key_username")
        //Call navigation
        val startDestinationArgs = Bundle()
        startDestinationArgs.putString("key_username", initialUserName)
        // The graph is set with the argument bundle so the start destination gets the username,
        // which may be null.
        findNavController(R.id.login_nav_host_fragment).setGraph(R.navigation.login_nav_graph,startDestinationArgs)
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.background)
    }
}

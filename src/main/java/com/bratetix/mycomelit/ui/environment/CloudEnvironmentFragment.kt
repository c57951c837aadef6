/*
 * Shows the cloud environment settings screen through a data-bound layout tied to an injected view
 * model. Each time the fragment pauses, it asks the view model to save, so edits are stored when
 * the user leaves.
 */
package com.bratetix.mycomelit.ui.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.FragmentCloudEnvironmentBinding
import org.koin.android.ext.android.inject

class CloudEnvironmentFragment : Fragment() {

    private val mViewModel by inject<CloudEnvironmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentCloudEnvironmentBinding>(
            inflater,
            R.layout.fragment_cloud_environment,
            container,
            false
        ).apply {
            viewModel = mViewModel
            // The view lifecycle owner makes bound LiveData stop updating the layout once the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onPause() {
        super.onPause()
        mViewModel.saveEnvironment()
    }
}

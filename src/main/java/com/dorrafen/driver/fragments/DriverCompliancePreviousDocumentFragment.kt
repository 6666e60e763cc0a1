/*
 * Shows the previous-documents screen inside RootActivity. When injection happens, it shows the
 * toolbar with the title "Previous Documents" and a back icon, hides the tabs and gets an AppUtils
 * instance from the activity. Once the view exists, it binds the layout to its generated binding
 * class.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.utils.AppUtils
import app.utils.NavigationIcon
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.DriverCompliancePrevioudDocumentViewBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverCompliancePreviousDocumentFragment : ContentFragment<Void> () {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DriverCompliancePrevioudDocumentViewBinding
    override fun getLayout(): Int =
        LayoutIds.driver_compliance_previoud_document_view

    private var appUtils: AppUtils? = null

    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)

        // The cast requires a RootActivity host; any other host makes it throw ClassCastException.
        val rootActivity = activity as RootActivity
        showToolBar()

        rootActivity.setToolBar(
            rootActivity.mToolBar,
            "Previous Documents",
            NavigationIcon.BACK,
            true
        )
        rootActivity.hideTabs()
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding = DriverCompliancePrevioudDocumentViewBinding.bind(view)

    }




}

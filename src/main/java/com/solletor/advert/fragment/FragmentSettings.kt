/*
 * A settings screen that inflates its layout, fills each option row with a title, description and
 * icon, and sends taps on those rows to navigation helpers, in-app website loading or logout.
 * Logout runs in two halves: a tap shows a progress dialog and asks the view model to log out, and
 * later one of two observers dismisses that dialog and either clears local user data and leaves
 * the screen, or shows a failure dialog. onViewCreated fills the views first and then creates the
 * view model and its observers, and logout depends on that view model being in place.
 */
package com.solletor.advert.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.UserProfileViewModel

class FragmentSettings : FragmentBase(), View.OnClickListener {
    /**
     * Holds the progress dialog shown by handleLogOut so that either observer can dismiss it; the
     * safe call makes dismissal do nothing when no dialog was ever shown.
     */
    private var mDialog: Dialog? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the launcher is handed to goToAddressesScreen when the
     * address row is tapped.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data
            }
        }

    /**
     * Assigned only in setUpViewModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userProfileViewModel: UserProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi needs the view from onCreateView, and setUpViewModel must run here rather than
        // earlier because its observers bind to viewLifecycleOwner.
        initData()
        initUi()
        setUpViewModel()
    }

    /**
     * Adds nothing to the base implementation; it is kept as an override point.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * Every option row is a view with its own tvTitle, tvDesc and ivLogo children, so one helper
     * fills them all. Both order rows share the same description string and icon.
     */
    private fun initUi() {
        requireView().findViewById<TextView>(R.id.toolbar_title).text =
            getString(R.string.txt_settings)

        requireView().findViewById<View>(R.id.llMyCompanies).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_my_companies),
                getString(R.string.txt_my_companies_desc), R.drawable.icon_company
            )
        }

        requireView().findViewById<View>(R.id.llMyAds).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_my_ads),
                getString(R.string.txt_my_ads_desc), R.drawable.icon_my_adverts
            )
        }

        requireView().findViewById<View>(R.id.llMyAddress).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_my_address),
                getString(R.string.txt_my_adr_desc), R.drawable.ic_my_address
            )
        }

        requireView().findViewById<View>(R.id.llMyOrders).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.my_store_orders),
                getString(R.string.my_order_msg), R.drawable.icon_my_order
            )
        }

        requireView().findViewById<View>(R.id.llMyMallOrders).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.my_mall_orders),
                getString(R.string.my_order_msg), R.drawable.icon_my_order
            )
        }

        requireView().findViewById<View>(R.id.llMySurveys).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_my_surveys),
                getString(R.string.txt_my_surveys_desc), R.drawable.icon_survey_small
            )
        }

        requireView().findViewById<View>(R.id.llAbout).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_about_us),
                getString(R.string.txt_about_us_desc), R.drawable.icon_about_us
            )
        }

        requireView().findViewById<View>(R.id.llTerms).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_terms),
                getString(R.string.txt_terms_desc), R.drawable.icon_terms_conditions
            )
        }

        requireView().findViewById<View>(R.id.llPrivacy).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_privacy),
                getString(R.string.txt_privacy_desc), R.drawable.icon_privacy
            )
        }

        requireView().findViewById<View>(R.id.llHowWork).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_how_work),
                getString(R.string.txt_how_work_desc), R.drawable.icon_how_work
            )
        }

        requireView().findViewById<View>(R.id.llContactUs).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_contact),
                getString(R.string.txt_contact_desc), R.drawable.icon_contact
            )
        }

        requireView().findViewById<View>(R.id.llActivationCode).also { layoutOption ->
            setUpOption(
                layoutOption, getString(R.string.txt_activation_codes),
                getString(R.string.txt_activation_desc), R.drawable.icon_activation_code
            )
        }

        //Click listeners
        requireView().findViewById<View>(R.id.llMyCompanies).setOnClickListener(this)
        // The fragment is the single listener for every row and text button, and onClick tells
        // them apart by view id.
        requireView().findViewById<View>(R.id.llMyAds).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llMySurveys).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llMyAddress).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llMyOrders).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llMyMallOrders).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llAbout).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llTerms).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llPrivacy).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llHowWork).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llContactUs).setOnClickListener(this)
        requireView().findViewById<View>(R.id.llActivationCode).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvShareApp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvRateApp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvLogout).setOnClickListener(this)

        //version
        activity?.let {
            // Flags 0 asks for basic package info only, and activity?.let skips the version label
            // when the fragment is not attached.
            val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
            requireView().findViewById<TextView>(R.id.tvVersion).text =
                getString(R.string.txt_version, packageInfo.versionName)
        }
    }

    /**
     * Looks up the children inside layoutOption rather than the whole view, because several rows
     * reuse the same child ids. A row lacking any of the three ids would fail on the assignment,
     * since findViewById would return null.
     */
    private fun setUpOption(layoutOption: View, title: String, desc: String, icon: Int) {
        layoutOption.findViewById<TextView>(R.id.tvTitle).text = title
        layoutOption.findViewById<TextView>(R.id.tvDesc).text = desc
        layoutOption.findViewById<ImageView>(R.id.ivLogo).setImageResource(icon)
    }

    private fun setUpViewModel() {
        // Scoped to this fragment with the application-backed factory, so the same
        // UserProfileViewModel instance is returned across configuration changes for as long as
        // the fragment lives.
        userProfileViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )[UserProfileViewModel::class.java]
        setUpObserver()
    }

    private fun setUpObserver() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so a
        // recreated view registers fresh observers without stacking old ones. On an error the
        // progress dialog is closed before the failure dialog opens.
        userProfileViewModel.errorCodeLiveData.observe(viewLifecycleOwner) {
            mDialog?.dismiss()

            AppUtil.showDialogAppTheme(
                requireActivity(),
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }

        // Any emitted logout response counts as success here: local user data and cache are
        // cleared through the application's libFile, with each call skipped when it is null, and
        // only then does navigation leave the screen.
        userProfileViewModel.logOutResponse.observe(viewLifecycleOwner) {
            mDialog?.dismiss()

            DigitalAdvertApplication.libFile?.clearUserData(requireActivity())
            DigitalAdvertApplication.libFile?.clearCache()
            goToLandingWithClearCacheScreen()
        }
    }

    override fun onClick(v: View?) {
        // A null view exits immediately through the elvis return, so no branch runs.
        when (v?.id ?: return) {
            // Logout returns right away, while every other branch simply falls through to the end
            // of onClick.
            R.id.tvLogout -> {
                handleLogOut()
                return
            }

            R.id.llMyAddress ->
                goToAddressesScreen(resultLauncher)

            R.id.llMyAds -> goToMyAdverts()

            R.id.llMyCompanies -> goToMyCompaniesList()

            // Mall orders pass 2 to goToUserOrders, while store orders rely on that method's
            // default argument.
            R.id.llMyMallOrders -> goToUserOrders(2)

            R.id.llMyOrders -> goToUserOrders()

            R.id.llActivationCode -> goToActivationCodesScreen()

            // Two ids lead to the same surveys screen.
            R.id.llMySurveys, R.id.llMySurveysParent -> goToMySurveys()

            // Each informational row opens a fixed web address through SystemHelper.loadWebsite,
            // using the hosting activity.
            R.id.llAbout -> SystemHelper.loadWebsite(requireActivity(), "https://company.example/about")

            R.id.llContactUs -> SystemHelper.loadWebsite(requireActivity(), "https://company.example/contact")

            R.id.llHowWork -> SystemHelper.loadWebsite(requireActivity(), "https://company.example/how")

            R.id.llPrivacy -> SystemHelper.loadWebsite(requireActivity(), "https://company.example/privacy")

            R.id.llTerms -> SystemHelper.loadWebsite(requireActivity(), "https://company.example/terms")

            else -> {

            }
        }
    }

    /**
     * The dialog reference is stored before logOut is called, so whichever observer fires can find
     * and dismiss it.
     */
    private fun handleLogOut() {
        mDialog = AppUtil.showProgressDialog(requireActivity())

        userProfileViewModel.logOut()
    }
}

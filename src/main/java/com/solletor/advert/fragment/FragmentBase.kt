/*
 * Gives subclasses shared cart state, country and city lookups, screen navigation and small UI
 * helpers. A subclass calls initData once its view exists. That call creates the three cart lists
 * and a fragment-scoped CartViewModel, then attaches three LiveData observers. Each observer
 * copies its cart's products into the matching list, passes that list to whichever listener was
 * registered through the matching setter, and writes the item count back into the view model. The
 * suspend lookups run DAO queries on the IO dispatcher and resume the caller with the result,
 * while each goTo method builds an explicit Intent, optionally gated by the account activation
 * flag or carrying extras, starts it directly or through a caller-supplied ActivityResultLauncher,
 * and then applies a transition animation.
 */
package com.solletor.advert.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityAccountHistory
import com.solletor.advert.activity.ActivityActivationCodes
import com.solletor.advert.activity.ActivityBuyAirtime
import com.solletor.advert.activity.ActivityCategories
import com.solletor.advert.activity.ActivityChangePassword
import com.solletor.advert.activity.ActivityCompanies
import com.solletor.advert.activity.ActivityCompanyRegistration
import com.solletor.advert.activity.ActivityEarningHistory
import com.solletor.advert.activity.ActivityEditProfile
import com.solletor.advert.activity.ActivityHome
import com.solletor.advert.activity.ActivityLanding
import com.solletor.advert.activity.ActivityMyCompanies
import com.solletor.advert.activity.ActivityPayElectricityBill
import com.solletor.advert.activity.ActivityPayTvBill
import com.solletor.advert.activity.ActivityPayWaterBill
import com.solletor.advert.activity.ActivityTransferFunds
import com.solletor.advert.activity.ActivityUserOrders
import com.solletor.advert.activity.ActivityWithdrawFunds
import com.solletor.advert.activity.ActivityWithdrawHistory
import com.solletor.advert.activity.adverts.ActivityAddAdvert1
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAdvertOptions
import com.solletor.advert.activity.adverts.ActivityMyAdverts
import com.solletor.advert.activity.adverts.ActivityViewVideo
import com.solletor.advert.activity.adverts.ActivityWatchAdverts
import com.solletor.advert.activity.marketplace.ActivityAddMallProduct
import com.solletor.advert.activity.marketplace.ActivityMallOwnerOrders
import com.solletor.advert.activity.marketplace.ActivityMarketPlace
import com.solletor.advert.activity.marketplace.ActivityMarketPlaceProducts
import com.solletor.advert.activity.marketplace.ActivityMarketProductDetails
import com.solletor.advert.activity.marketplace.ActivitySearchMallProduct
import com.solletor.advert.activity.marketplace.ActivityUpdateMallProduct
import com.solletor.advert.activity.marketplace.ActivityAddShop
import com.solletor.advert.activity.marketplace.FragmentMyProducts
import com.solletor.advert.activity.surveys.ActivityAddSurveys1
import com.solletor.advert.activity.surveys.ActivityFillSurvey
import com.solletor.advert.activity.surveys.ActivityFillSurveys
import com.solletor.advert.activity.surveys.ActivityMySurveys
import com.solletor.advert.discount.ActivityDiscountCenter
import com.solletor.advert.eCommerce.activity.ActivityCheckout
import com.solletor.advert.eCommerce.activity.ActivityECommerceHome
import com.solletor.advert.eCommerce.activity.ActivityECommerceOption
import com.solletor.advert.eCommerce.activity.ActivityProductDetails
import com.solletor.advert.eCommerce.activity.ActivityProducts
import com.solletor.advert.eCommerce.activity.ActivitySearchProducts
import com.solletor.advert.eCommerce.activity.address.ActivityAddresses
import com.solletor.advert.eCommerce.activity.address.ActivitySelectMapLocation
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.promotions.ActivityPromotions
import com.solletor.advert.showroom.ActivityAddShowroomProduct
import com.solletor.advert.showroom.ActivityCartPaymentOption
import com.solletor.advert.showroom.ActivityDigitalShowroom
import com.solletor.advert.showroom.ActivityMyOrders
import com.solletor.advert.showroom.ActivitySearchStore
import com.solletor.advert.showroom.ActivityStoreDetails
import com.solletor.advert.showroom.ActivityStores
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.CartViewModel
import com.solletor.advert.voting.ActivityAwardHome
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Silences deprecation warnings for the whole class, such as those raised by
 * overridePendingTransition, which the navigation helpers call after starting each screen.
 */
@Suppress("DEPRECATION")
open class FragmentBase : Fragment() {

    /**
     * Nothing in this class assigns it; a subclass that reads it must set it first, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    protected lateinit var layoutView: View
    /**
     * Assigned only by setUpViewModel, and only when the fragment has a host activity; reading it
     * before initData, or after an initData that ran while detached, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var cartVM: CartViewModel
    /**
     * Replaced by a new list on every initData call; observers from an earlier call still write
     * into whichever list this property holds at emission time, because the lambdas read the
     * property rather than capturing a list.
     */
    protected lateinit var alCartProducts: ArrayList<ProductData>
    /**
     * Showroom counterpart of alCartProducts, filled only by the showroom cart observer.
     */
    protected lateinit var alCartShowroomProducts: ArrayList<ProductData>
    /**
     * Marketplace counterpart of alCartProducts, filled only by the marketplace cart observer.
     */
    protected lateinit var alCartMarketPlaceProducts: ArrayList<ProductData>
    /**
     * At most one listener per cart kind is kept, and each setter replaces the previous one; while
     * a listener is null the observers still refresh the list and count but notify no one.
     */
    private var mCallback: CartDataObserver? = null
    private var showroomCartCallback: CartShowroomDataObserver? = null
    private var marketPlaceCartCallback: CartMarketPlaceDataObserver? = null


    /**
     * Must run after onCreateView and before onDestroyView, because setUpObserver asks for
     * viewLifecycleOwner, which throws IllegalStateException when no view exists. The lists are
     * created before the view model so that an observer dispatching right away on attach, which
     * LiveData does when the view is already STARTED and data is set, finds them initialised. An
     * override that skips super leaves cartVM and the lists uninitialised.
     */
    open fun initData(){
        alCartProducts = ArrayList()
        alCartShowroomProducts = ArrayList()
        alCartMarketPlaceProducts = ArrayList()
        setUpViewModel()
    }

    /**
     * Passing this fragment as the owner stores the CartViewModel in the fragment's own
     * ViewModelStore, so it survives configuration changes but is not the instance the host
     * activity or sibling fragments get. AndroidViewModelFactory supplies the Application to view
     * models that need it. When activity is null, neither the view model nor any observer is set
     * up.
     */
    private fun setUpViewModel() {
        activity?.let {
            val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    it.application
                )
            cartVM = ViewModelProvider(this, viewModelFactory)[CartViewModel::class.java]
            // Observers are attached only after cartVM is assigned, since setUpObserver reads it
            // on every emission.
            setUpObserver()
        }
    }

    private fun setUpObserver() {
        activity?.let {
            // This observer is tied to the fragment's view, so it stops receiving updates when the
            // view is destroyed. Each further call to initData adds another one. The list handed to
            // the callback is the same instance that is cleared and refilled on the next emission.
            cartVM.getCartProductsData().observe(viewLifecycleOwner) { productData ->
                alCartProducts.clear()
                // Worked case: an emission of three products leaves the list holding exactly those
                // three, the listener receives it, and count becomes 3; an empty emission clears
                // the list and sets count to 0.
                alCartProducts.addAll(productData)
                mCallback?.onCartDataUpdated(alCartProducts)
                // Writing the size into the view model lets anything observing count follow each
                // cart change; assigning value directly is valid here because LiveData delivers
                // observer callbacks on the main thread.
                cartVM.count.value = productData.size
            }
            // Same copy, notify and count sequence for the showroom cart, writing showroomCount
            // instead of count.
            cartVM.getCartShowroomProductsData().observe(viewLifecycleOwner) { productData ->
                alCartShowroomProducts.clear()
                alCartShowroomProducts.addAll(productData)
                showroomCartCallback?.onCartShowroomDataUpdated(alCartShowroomProducts)
                cartVM.showroomCount.value = productData.size
            }
            // Same sequence again for the marketplace cart, writing marketPlaceCount.
            cartVM.getCartMarketPlaceProductsData().observe(viewLifecycleOwner) { productData ->
                alCartMarketPlaceProducts.clear()
                alCartMarketPlaceProducts.addAll(productData)
                marketPlaceCartCallback?.onCartMarketPlaceDataUpdated(alCartMarketPlaceProducts)
                cartVM.marketPlaceCount.value = productData.size
            }
        }
    }

    /**
     * withContext(Dispatchers.IO) runs the DAO query off the main thread and suspends the caller
     * until it returns. The safe calls yield null when appDatabase or its DAO is null, and null
     * also comes back whenever the DAO itself returns null. countryId is passed through unchanged,
     * null included.
     */
    suspend fun getUserCountry(countryId: String?): CountryList? = withContext(Dispatchers.IO) {
        DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getCountry(countryId)
    }

    /**
     * Same IO pattern; the result is null, not an empty list, when the database is unavailable, so
     * callers must handle both null and empty.
     */
    suspend fun getAllCountries(): List<CountryList>? = withContext(Dispatchers.IO) {
        DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getAllCountries()

    }

    /**
     * Same IO pattern and null behaviour as getAllCountries, for the full city table.
     */
    suspend fun getAllCities(): List<CityList>? = withContext(Dispatchers.IO) {
        DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getAllCities()
    }

    /**
     * countryId goes to the DAO as given; callers get null instead of a list when appDatabase or
     * the DAO is null.
     */
    suspend fun getAllCitiesFromCountry(countryId: String?): List<CityList>? =
        withContext(Dispatchers.IO) {
            DigitalAdvertApplication.appDatabase?.cityCountryDao()
                ?.getCitiesFromCountry(countryId)
        }

    /**
     * @param cartObserver: Method to register observer to receive callbacks for cart updates
     */
    protected fun setCartObserver(cartObserver: CartDataObserver) {
        // Replaces any earlier listener. Registering before the view lifecycle reaches STARTED
        // lets the listener also receive the cart value LiveData already holds; registering later
        // means waiting for the next emission.
        mCallback = cartObserver
    }

    /**
     * @param cartObserver: Method to register observer to receive callbacks for cart updates
     */
    protected fun setCartShowroomObserver(cartObserver: CartShowroomDataObserver) {
        // Replaces any earlier showroom listener, with the same timing as setCartObserver.
        showroomCartCallback = cartObserver
    }

    /**
     * @param cartObserver: Method to register observer to receive callbacks for cart updates
     */
    protected fun setCartMarketPlaceObserver(cartObserver: CartMarketPlaceDataObserver) {
        // Replaces any earlier marketplace listener, with the same timing as setCartObserver.
        marketPlaceCartCallback = cartObserver
    }

    /**
     * Resets the task so that only ActivityLanding remains, finishes the current host, and uses
     * the rotate animations instead of the slide pair used by ordinary forward navigation.
     */
    protected fun goToLandingWithClearCacheScreen() {
        val intent = Intent(requireActivity(), ActivityLanding::class.java)
        // The two flags are separate bits, so adding them equals or-ing them. CLEAR_TASK only has
        // effect together with NEW_TASK, and addFlags then ors CLEAR_TOP onto the result.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        requireActivity().finish()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, unlike the
     * activity?.let helpers further down, which quietly do nothing. overridePendingTransition is
     * called immediately after startActivity, which is when it applies to that transition.
     */
    protected fun goToChangePasswordScreen() {
        val intent = Intent(requireActivity(), ActivityChangePassword::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAdvertOptionsScreen() {
        val intent = Intent(requireActivity(), ActivityAdvertOptions::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToWatchAdvertScreen() {
        val intent = Intent(requireActivity(), ActivityWatchAdverts::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Only the exact string "0" blocks navigation and shows the activation dialog instead. Any
     * other value opens the screen, and so does a null libFile, because the safe call then gives
     * null, which is not equal to "0".
     */
    protected fun goToWithdrawFundsScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityWithdrawFunds::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate as goToWithdrawFundsScreen before opening the transfer screen.
     */
    protected fun goToTransferFundsScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityTransferFunds::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate, so withdraw history is unreachable while accountActivated is "0".
     */
    protected fun goToWithdrawHistoryScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityWithdrawHistory::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Account history and earning history share the activation gate; edit profile and activation
     * codes below open without it.
     */
    protected fun goToAccountHistoryScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityAccountHistory::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate before opening the earning history screen.
     */
    protected fun goToEarningHistoryScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityEarningHistory::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Opens unconditionally, with no activation check.
     */
    protected fun goToEditProfileScreen() {
        val intent = Intent(requireActivity(), ActivityEditProfile::class.java)
        startActivity(intent)

        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    /**
     * Opens without the activation check, so this screen stays reachable while accountActivated is
     * "0".
     */
    protected fun goToActivationCodesScreen() {
        val intent = Intent(requireActivity(), ActivityActivationCodes::class.java)
        startActivity(intent)

        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    /**
     * Airtime purchase and the three bill payment screens below all use the same activation gate.
     */
    protected fun goToBuyAirtimeScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityBuyAirtime::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate as the other payment screens.
     */
    protected fun goToPayWaterBillScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityPayWaterBill::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate as the other payment screens.
     */
    protected fun goToPayElectricityBillScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityPayElectricityBill::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Same activation gate as the other payment screens.
     */
    protected fun goToPayTVBillScreen() {
        if (DigitalAdvertApplication.libFile?.accountActivated == "0") {
            AppUtil.showAccountActivateDialog(requireActivity())
        } else {
            val intent = Intent(requireActivity(), ActivityPayTvBill::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.slide_in_forward,
                R.anim.slide_out_forward
            )
        }
    }

    /**
     * Starts the screen through the caller's launcher, so its result reaches the callback
     * registered with that launcher instead of onActivityResult. isRewatch travels as the boolean
     * extra ReWatchVideo.
     */
    protected fun goToViewVideoScreen(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        isRewatch: Boolean
    ) {
        val viewVideoIntent = Intent(requireActivity(), ActivityViewVideo::class.java)
        viewVideoIntent.putExtra("ReWatchVideo", isRewatch)
        activityResultLauncher.launch(viewVideoIntent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    /**
     * Plain forward navigation with the slide pair; like the other requireActivity helpers, it
     * throws when detached.
     */
    protected fun goToECommerceOptionScreen() {
        val intent = Intent(requireActivity(), ActivityECommerceOption::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToECommerceScreen() {
        val intent = Intent(requireActivity(), ActivityECommerceHome::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Plain forward navigation; there is no activation or cart check before opening the
     * marketplace.
     */
    protected fun goToMarketPlaceScreen() {
        val intent = Intent(requireActivity(), ActivityMarketPlace::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    protected fun goToDigitalShowroomScreen() {
        val intent = Intent(requireActivity(), ActivityDigitalShowroom::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    protected fun goToDiscountCenterScreen() {
        val intent = Intent(requireActivity(), ActivityDiscountCenter::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    /**
     * Plain forward navigation to the categories screen.
     */
    protected fun goToCategoriesScreen() {
        val intent = Intent(requireActivity(), ActivityCategories::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    protected fun goToCompanyRegistrationScreen() {
        val intent = Intent(requireActivity(), ActivityCompanyRegistration::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(
            R.anim.slide_in_forward,
            R.anim.slide_out_forward
        )
    }

    /**
     * Plain forward navigation; no extras are sent, unlike the category-based helpers further
     * down.
     */
    protected fun goToCompaniesScreen() {
        val intent = Intent(requireActivity(), ActivityCompanies::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMyCompaniesList() {
        val intent = Intent(requireActivity(), ActivityMyCompanies::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }


    protected fun goToMyAdverts() {
        val intent = Intent(requireActivity(), ActivityMyAdverts::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToFillSurveys() {
        val intent = Intent(requireActivity(), ActivityFillSurveys::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMySurveys() {
        val intent = Intent(requireActivity(), ActivityMySurveys::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * productType defaults to 1, so goToUserOrders() sends ProductType 1 and goToUserOrders(2)
     * sends 2.
     */
    protected fun goToUserOrders(productType:Int = 1) {
        val intent = Intent(requireActivity(), ActivityUserOrders::class.java)
        intent.putExtra("ProductType", productType)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * isFromCart defaults to false and travels as the isFromCart extra. The result comes back
     * through the caller's launcher. requireContext is used here, which throws when detached, just
     * like requireActivity.
     */
    protected fun goToAddressesScreen(activityResultLauncher: ActivityResultLauncher<Intent>, isFromCart: Boolean = false) {
        val intent = Intent(requireContext(), ActivityAddresses::class.java)
        intent.putExtra("isFromCart", isFromCart)
        activityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMyProducts() {
        val intent = Intent(requireActivity(), FragmentMyProducts::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * The putExtra call compiles only because SurveyData is Parcelable or Serializable, and the
     * whole object is written into the intent under the SurveyData key.
     */
    protected fun goToFillSurvey(survey: SurveyData) {
        val intent = Intent(requireActivity(), ActivityFillSurvey::class.java)
        intent.putExtra("SurveyData", survey)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Plain forward navigation with no extras.
     */
    protected fun goToAddAdvert1() {
        val intent = Intent(requireActivity(), ActivityAddAdvert1::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * A bare goToAddAdvert2() call resolves to this overload, because Kotlin prefers the candidate
     * that needs no default arguments. This overload sends no extras; to send the republish
     * extras, pass at least one argument to the overload below.
     */
    protected fun goToAddAdvert2() {
        val intent = Intent(requireActivity(), ActivityAddAdvert2::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAwardHomeScreen() {
        val intent = Intent(requireActivity(), ActivityAwardHome::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToPromotionScreen() {
        val intent = Intent(requireActivity(), ActivityPromotions::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * With its defaults this overload sends AdvertRepublish false and a newly constructed
     * AddAdvertRequest. The activity?.let check makes a call while detached do nothing instead of
     * throwing.
     */
    protected fun goToAddAdvert2(isRepublish: Boolean = false, adAdvertRequest: AddAdvertRequest = AddAdvertRequest()) {
        activity?.let {
            val intent = Intent(it, ActivityAddAdvert2::class.java)
            intent.putExtra("AdvertRepublish", isRepublish)
            intent.putExtra("RepublishAdvertData", adAdvertRequest)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToAddSurvey1() {
        val intent = Intent(requireActivity(), ActivityAddSurveys1::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Same task reset as goToLandingWithClearCacheScreen, so ActivityHome becomes the only
     * activity in the task and the current host is finished.
     */
    protected fun goToHomeScreenFlip() {
        val intent = Intent(requireActivity(), ActivityHome::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        requireActivity().finish()
    }

    /**
     * The category object goes under the ProductCategoryData key; the marketplace and store
     * helpers below use MallProductCategoryData instead.
     */
    protected fun goToProductsScreen(productCategory: ProductCategoryData) {
        val intent = Intent(requireContext(), ActivityProducts::class.java)
        intent.putExtra("ProductCategoryData", productCategory)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToProductDetailsScreen(product: ProductData) {
        val intent = Intent(requireContext(), ActivityProductDetails::class.java)
        intent.putExtra("ProductData", product)
        // eCommerce products are type 3, as ActivityProducts and ActivitySearchProducts send.
        intent.putExtra("ProductType", 3)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Launched through the caller's launcher so the update screen can return a result; the request
     * object travels under MallProductRequest.
     */
    protected fun goToUpdateMallProduct(
        addProductRequest: AddMallProductRequest,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        activity?.let {
            val intent = Intent(it, ActivityUpdateMallProduct::class.java)
            intent.putExtra("MallProductRequest", addProductRequest)
            activityResultLauncher.launch(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Uses activity?.let, so a call while detached is a no-op rather than an exception.
     */
    protected fun goToCheckoutScreen() {
        activity?.let {
            val intent = Intent(it, ActivityCheckout::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * No extras are sent; the chosen location comes back only through the callback of the caller's
     * launcher.
     */
    protected fun goToSelectMapLocationScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(requireContext(), ActivitySelectMapLocation::class.java)
        activityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToSearchProductsScreen() {
        val intent = Intent(requireContext(), ActivitySearchProducts::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * The category goes under MallProductCategoryData, the same key goToStores uses.
     */
    protected fun goToMarketPlaceProducts(productCategory: ProductCategoryData) {
        activity?.let {
            val intent = Intent(it, ActivityMarketPlaceProducts::class.java)
            intent.putExtra("MallProductCategoryData", productCategory)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Both flags default to false: goToMarketProductDetails(p) sends IsMyShop false and
     * IsDigitalStore false, while goToMarketProductDetails(p, isDigitalStore = true) sets only
     * IsDigitalStore.
     */
    protected fun goToMarketProductDetails(product: ProductData, isMyShop: Boolean = false, isDigitalStore: Boolean = false) {
        activity?.let {
            val intent = Intent(it, ActivityMarketProductDetails::class.java)
            intent.putExtra("MallProductData", product)
            intent.putExtra("IsMyShop", isMyShop)
            intent.putExtra("IsDigitalStore", isDigitalStore)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToSearchMallProduct() {
        activity?.let {
            val intent = Intent(it, ActivitySearchMallProduct::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Launches ActivityAddShop through the caller's launcher so that its result reaches the
     * caller's callback.
     */
    protected fun goToAddProductScreen(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activity?.let {
            val intent = Intent(it, ActivityAddShop::class.java)
            activityResultLauncher.launch(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Same category extra as goToMarketPlaceProducts, but opens the store list.
     */
    protected fun goToStores(productCategory: ProductCategoryData) {
        activity?.let {
            val intent = Intent(it, ActivityStores::class.java)
            intent.putExtra("MallProductCategoryData", productCategory)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToSearchStore() {
        activity?.let {
            val intent = Intent(it, ActivitySearchStore::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Uses the same MallProductData and IsMyShop keys as goToMarketProductDetails, but is started
     * for a result and sends no IsDigitalStore extra.
     */
    protected fun goToStoreDetails(activityResultLauncher: ActivityResultLauncher<Intent>,
        product: ProductData, isMyShop: Boolean = false) {
        activity?.let {
            val intent = Intent(it, ActivityStoreDetails::class.java)
            intent.putExtra("MallProductData", product)
            intent.putExtra("IsMyShop", isMyShop)
            activityResultLauncher.launch(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * Started without a launcher, so no result is returned to this fragment.
     */
    protected fun goToAddShowroomProduct() {
        activity?.let {
            val intent = Intent(it, ActivityAddShowroomProduct::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToMyOrders() {
        activity?.let {
            val intent = Intent(it, ActivityMyOrders::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToMallOwnerOrders() {
        activity?.let {
            val intent = Intent(it, ActivityMallOwnerOrders::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    protected fun goToAddMallProduct() {
        activity?.let {
            val intent = Intent(it, ActivityAddMallProduct::class.java)
            startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        }
    }

    /**
     * isShowroomCart defaults to false and travels as IsShowroomCart. The payment outcome returns
     * through the caller's launcher.
     */
    protected fun goToCartPaymentOptions(activityResultLauncher: ActivityResultLauncher<Intent>,
         isShowroomCart: Boolean = false) {
        val intent = Intent(requireContext(), ActivityCartPaymentOption::class.java)
        intent.putExtra("IsShowroomCart", isShowroomCart)
        activityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Without a focused view there is no window token to pass, so nothing is done. Flags 0 hides
     * the keyboard whether it was opened implicitly or explicitly. currentFocus is read a second
     * time for the token.
     */
    protected fun hideSoftKeyboard() {
        if (requireActivity().currentFocus != null) {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken, 0
            )
        }
    }

    /**
     * A null view shows nothing and raises no error. Snackbar.make walks up from the given view to
     * a suitable parent, so any view attached to the screen works. The text is found by the
     * Material library's snackbar_text id and styled white on black, and if getFont returns null
     * the default typeface stays in use.
     */
    protected fun showSnackBar(view: View?, message: String) {
        val snackbar: Snackbar
        if (view != null) {
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(Color.BLACK)
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            val typeface: Typeface? = ResourcesCompat.getFont(requireActivity(), R.font.poppins_regular)
            textView.typeface = typeface
            snackbar.show()
        }
    }

    /**
     * The cast throws ClassCastException when the host is not an AppCompatActivity, and nothing
     * happens while detached. The title appears only in toolbarTitle: it is blanked on the action
     * bar, and setDisplayOptions replaces every display option with just SHOW_HOME and HOME_AS_UP,
     * which also turns off the built-in title.
     */
    protected fun setUpToolBar(title: String, toolbarTitle: TextView, toolbar: Toolbar) {
        activity?.let {
            (it as AppCompatActivity).setSupportActionBar(toolbar)
            val mActionBar: ActionBar? = it.supportActionBar

            mActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbarTitle.text = title
            mActionBar?.title = ""
            mActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)
        }
    }

    /**
     * Interface that will be notified by this fragment as the cart data is ready
     */
    interface CartDataObserver {
        /**
         * Called on the main thread each time the eCommerce cart LiveData emits while the view
         * lifecycle is at least STARTED. The argument is the fragment's own list, not a copy.
         */
        fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>)
    }

    /**
     * Interface that will be notified by this fragment as the Showroom cart data is ready
     */
    interface CartShowroomDataObserver {
        /**
         * Called on the main thread on each showroom cart emission while the view lifecycle is at
         * least STARTED.
         */
        fun onCartShowroomDataUpdated(alCartProductData: ArrayList<ProductData>)
    }

    /**
     * Interface that will be notified by this fragment as the MarketPlace cart data is ready
     */
    interface CartMarketPlaceDataObserver {
        /**
         * Called on the main thread on each marketplace cart emission while the view lifecycle is
         * at least STARTED.
         */
        fun onCartMarketPlaceDataUpdated(alCartProductData: ArrayList<ProductData>)
    }
}

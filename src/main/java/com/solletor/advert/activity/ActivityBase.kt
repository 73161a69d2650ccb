/*
 * Base activity that screens extend to share cart state, location lookups, navigation and small UI
 * helpers. After a subclass calls initData, the CartViewModel's three cart LiveData streams are
 * copied into three lists. Each update is then passed to an optional per-cart callback, and the
 * matching count LiveData is set to the list size. Suspend helpers read countries and cities from
 * the application database on the IO dispatcher. The goTo helpers build an explicit Intent, attach
 * any extras and start the screen, either directly or through a caller-supplied result launcher,
 * then apply a forward slide or rotate animation.
 */
package com.solletor.advert.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.adverts.ActivityAddAdvert1
import com.solletor.advert.activity.adverts.ActivityAddAdvert2
import com.solletor.advert.activity.adverts.ActivityAddAdvert3
import com.solletor.advert.activity.adverts.ActivityMyAdvertDetails
import com.solletor.advert.activity.adverts.ActivityVideoPreview
import com.solletor.advert.activity.adverts.ActivityWatchAdverts
import com.solletor.advert.activity.marketplace.ActivityAddMallProduct
import com.solletor.advert.activity.marketplace.ActivityAddShop
import com.solletor.advert.activity.marketplace.ActivityMarketPlace
import com.solletor.advert.activity.marketplace.ActivityMarketPlaceProducts
import com.solletor.advert.activity.marketplace.ActivityMarketProductDetails
import com.solletor.advert.activity.marketplace.ActivityMyShop
import com.solletor.advert.activity.marketplace.ActivityUpdateMallProduct
import com.solletor.advert.activity.marketplace.FragmentAddProduct
import com.solletor.advert.activity.surveys.ActivityAddSurveys1
import com.solletor.advert.activity.surveys.ActivityAddSurveys2
import com.solletor.advert.activity.surveys.ActivityAddSurveys3
import com.solletor.advert.activity.surveys.ActivityFillSurvey
import com.solletor.advert.eCommerce.activity.ActivityCheckout
import com.solletor.advert.eCommerce.activity.ActivityECommerceHome
import com.solletor.advert.eCommerce.activity.ActivityProductDetails
import com.solletor.advert.eCommerce.activity.ActivityUploadShopOptions
import com.solletor.advert.eCommerce.activity.address.ActivitySelectMapLocation
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.request.AddAdvertRequest
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.model.response.AdvertData
import com.solletor.advert.model.response.OrdersList
import com.solletor.advert.model.response.SurveyData
import com.solletor.advert.model.response.ecommerce.ProductCategoryData
import com.solletor.advert.model.response.ecommerce.ProductData
import com.solletor.advert.promotions.ActivityPromotionDetails
import com.solletor.advert.promotions.model.PromotionData
import com.solletor.advert.showroom.ActivityAddShowroomProduct
import com.solletor.advert.showroom.ActivityAddStore
import com.solletor.advert.showroom.ActivityFullScreenStoreImage
import com.solletor.advert.showroom.ActivityMyOrderDetails
import com.solletor.advert.showroom.ActivityStoreDetails
import com.solletor.advert.showroom.ActivityUpdateShowroom
import com.solletor.advert.viewModel.CartViewModel
import com.solletor.advert.voting.ActivityAddVote
import com.solletor.advert.voting.ActivityLeaderboard
import com.solletor.advert.voting.ActivityNominationDetails
import com.solletor.advert.voting.ActivityNominationsList
import com.solletor.advert.voting.ActivityVoting
import com.solletor.advert.voting.ActivityVotingCompanies
import com.solletor.advert.voting.model.CategoryData
import com.solletor.advert.voting.model.NominationData
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open so each screen can inherit it, and onBackPressed and onOptionsItemSelected are overridden
 * here so every subclass gets the same back animation without extra code.
 */
open class ActivityBase : AppCompatActivity() {

    /**
     * Only one callback per cart is held; a later setter call replaces the earlier one, and while
     * it is null the observer below just updates the list and the count.
     */
    private var mCallback: CartDataObserver? = null
    private var showroomCartCallback: CartShowroomDataObserver? = null
    private var marketPlaceCartCallback: CartMarketPlaceDataObserver? = null
    /**
     * Assigned only in setUpViewModel, reached through initData; reading it or any of the lists
     * before initData runs throws UninitializedPropertyAccessException.
     */
    protected lateinit var cartVM: CartViewModel
    /**
     * Each list is created once in initData, and the observers clear and refill that same
     * instance, so a callback that keeps the reference sees later contents in place rather than a
     * snapshot.
     */
    protected lateinit var alCartProducts: ArrayList<ProductData>
    protected lateinit var alCartShowroomProducts: ArrayList<ProductData>
    protected lateinit var alCartMarketPlaceProducts: ArrayList<ProductData>

    /**
     * Subclasses that override this must call super, or cartVM and the three lists are never set;
     * the lists are created first because setUpObserver's lambdas write into them on every
     * delivery.
     */
    open fun initData() {
        alCartProducts = ArrayList()
        alCartShowroomProducts = ArrayList()
        alCartMarketPlaceProducts = ArrayList()
        setUpViewModel()
    }

    private fun setUpViewModel() {
        // Passing this activity as the ViewModelStoreOwner scopes the CartViewModel to this
        // screen, so it survives configuration changes but is not shared with other activities;
        // the AndroidViewModelFactory lets it be built with the Application.
        cartVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(CartViewModel::class.java)

        // Must follow the assignment above because setUpObserver reads cartVM.
        setUpObserver()
    }

    private fun setUpObserver() {

        // Observing with this lifecycle means values arrive only while the activity is at least
        // started, and the latest value is delivered when it becomes active, so a callback set
        // during onCreate still receives the first list.
        cartVM.getCartProductsData().observe(this) {

            // Clearing before addAll makes the list mirror the emitted one exactly, duplicates
            // included; e.g. an emission of three products gives a list of three and a count of 3,
            // and a later empty emission gives an empty list and a count of 0.
            alCartProducts.clear()
            alCartProducts.addAll(it)

            // The callback receives the shared field, not the emitted list, so it reads the same
            // instance this class keeps refilling.
            mCallback?.onCartDataUpdated(alCartProducts)

            //update running count
            cartVM.count.value = it.size
        }

        // Same mirror, callback and count steps as the first cart, applied to the showroom cart
        // and showroomCount.
        cartVM.getCartShowroomProductsData().observe(this) {

            alCartShowroomProducts.clear()
            alCartShowroomProducts.addAll(it)

            showroomCartCallback?.onCartShowroomDataUpdated(alCartShowroomProducts)

            //update running count
            cartVM.showroomCount.value = it.size
        }

        // Same steps again for the marketplace cart, feeding marketPlaceCartCallback and
        // marketPlaceCount.
        cartVM.getCartMarketPlaceProductsData().observe(this) {

            alCartMarketPlaceProducts.clear()
            alCartMarketPlaceProducts.addAll(it)

            marketPlaceCartCallback?.onCartMarketPlaceDataUpdated(alCartMarketPlaceProducts)

            //update running count
            cartVM.marketPlaceCount.value = it.size
        }
    }

    /**
     * Subclasses implement these interfaces and register through the matching setter to be told
     * when a cart's contents change.
     */
    interface CartDataObserver {
        fun onCartDataUpdated(alCartProductData: ArrayList<ProductData>)
    }

    interface CartShowroomDataObserver {
        fun onCartShowroomDataUpdated(alCartProductData: ArrayList<ProductData>)
    }

    interface CartMarketPlaceDataObserver {
        fun onCartMarketPlaceDataUpdated(alCartProductData: ArrayList<ProductData>)
    }

    /**
     * Must be called from a coroutine; withContext moves the query onto Dispatchers.IO and resumes
     * the caller on its own dispatcher, and the safe calls make it return null when appDatabase or
     * the DAO is null.
     */
    suspend fun getUserCountry(countryId: String): CountryList? {
        return withContext(Dispatchers.IO) {
            return@withContext DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getCountry(countryId)
        }
    }

    /**
     * Same IO switch and null behaviour as getUserCountry, returning the whole country table as
     * read by the DAO.
     */
    suspend fun getAllCountries(): List<CountryList>? {
        return withContext(Dispatchers.IO) {
            return@withContext DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getAllCountries()
        }
    }

    /**
     * Returns every city the DAO reports, with no country filter; use getAllCitiesFromCountry to
     * restrict by country.
     */
    suspend fun getAllCities(): List<CityList>? {
        return withContext(Dispatchers.IO) {
            return@withContext DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getAllCities()
        }
    }

    /**
     * Filters cities by the given country id inside the DAO query; null comes back only when the
     * database or DAO is missing.
     */
    suspend fun getAllCitiesFromCountry(countryId: String): List<CityList>? {
        return withContext(Dispatchers.IO) {
            return@withContext DigitalAdvertApplication.appDatabase?.cityCountryDao()?.getCitiesFromCountry(countryId)
        }
    }

    /// CALLBACKS
    protected fun setCartObserver(cartObserver: CartDataObserver) {
        // Only the most recent observer is kept, and it sees only deliveries that happen after it
        // is set.
        mCallback = cartObserver
    }

    protected fun setCartShowroomObserver(cartObserver: CartShowroomDataObserver) {
        // Replaces any earlier showroom callback; the showroom list is filled whether or not one
        // is set.
        showroomCartCallback = cartObserver
    }

    protected fun setCartMarketPlaceObserver(cartObserver: CartMarketPlaceDataObserver) {
        // Replaces any earlier marketplace callback, in the same way as the other two setters.
        marketPlaceCartCallback = cartObserver
    }

    /// INTENTS
    protected fun goToLandingScreen() {
        // Ends this screen with finish after starting the landing screen, so Back from landing
        // does not return here.
        val intent = Intent(this@ActivityBase, ActivityLanding::class.java)
        startActivity(intent)
        // overridePendingTransition is called right after startActivity so the custom animations
        // apply to that transition.
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        finish()
    }

    protected fun goToLoginScreen() {
        // Unlike the landing helper, this one does not call finish, so Back returns to the calling
        // screen.
        val intent = Intent(this@ActivityBase, ActivityLogin::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToSignUpScreen() {
        val intent = Intent(this@ActivityBase, ActivitySignUp::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToHomeScreen() {
        val intent = Intent(this@ActivityBase, ActivityHome::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task and makes Home its only
        // activity, so Back from Home leaves the app instead of reaching login or sign-up screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        finish()
    }

    protected fun goToHomeScreenFlip() {
        // Starts from the application context, which works here because NEW_TASK is set; CLEAR_TOP
        // is added on top of the task-clearing flags, and the rotate pair gives this helper a flip
        // animation instead of a slide.
        val intent = Intent(applicationContext, ActivityHome::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        finish()
    }

    protected fun goToActivateAccountScreen() {
        val intent = Intent(this@ActivityBase, ActivityActivateAccount::class.java)
        // Clears the task like goToHomeScreen, so the activation screen becomes the new root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
        finish()
    }

    protected fun goToLandingWithClearCacheScreen() {
        // Same flags and rotate animation as goToHomeScreenFlip, but with the landing screen as
        // the new root of the task.
        val intent = Intent(this@ActivityBase, ActivityLanding::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        finish()
    }

    protected fun goToEditProfileScreen() {
        val intent = Intent(this@ActivityBase, ActivityEditProfile::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    // Water
    protected fun goToAddActivationCodeScreen(activityResultLauncher : ActivityResultLauncher<Intent>) {
        // Launched through the caller's launcher so the result goes to the callback that launcher
        // was registered with; the launcher must be registered before the activity is started.
        val intent = Intent(this@ActivityBase, ActivityAddActivationCode::class.java)
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToConfirmYakaDetailsScreen() {
        // A plain forward navigation: no extras, no finish, so Back returns here.
        val intent = Intent(this@ActivityBase, ActivityConfirmYakaDetails::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMakeWaterBillPaymentScreen() {
        val intent = Intent(this@ActivityBase, ActivityMakeWaterBillPayment::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyDetailsScreen() {
        // The company details screens are each opened without extras, so any state they share has
        // to travel outside the Intent.
        val intent = Intent(this@ActivityBase, ActivityCompanyDetails::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyDetails2Screen() {
        val intent = Intent(this@ActivityBase, ActivityCompanyDetails2::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyDetails3Screen() {
        val intent = Intent(this@ActivityBase, ActivityCompanyDetails3::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyDetails4Screen() {
        val intent = Intent(this@ActivityBase, ActivityCompanyDetails4::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyCommentScreen() {
        // Passes no extras, so the target screen gets no company identifier from this Intent.
        val intent = Intent(this@ActivityBase, ActivityCompanyComment::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddReviewScreen() {
        val intent = Intent(this@ActivityBase, ActivityAddReview::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompaniesScreen() {
        val intent = Intent(this@ActivityBase, ActivityCompanies::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyRegistrationScreen() {
        val intent = Intent(this@ActivityBase, ActivityCompanyRegistration::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCompanyPayScreen() {
        val intent = Intent(this@ActivityBase, ActivityCompanyPayment::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToImageFullScreenScreen() {
        // No image URL is attached to this Intent, unlike goToStoreDetails(imageUrl), which passes
        // one under "ImageUrl".
        val intent = Intent(this@ActivityBase, ActivityImageFullScreen::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    // E Commerce
    protected fun goToECommerceScreen() {
        // Opens ActivityECommerce; the helper below opens the separate ActivityECommerceHome class
        // from the eCommerce package.
        val intent = Intent(this@ActivityBase, ActivityECommerce::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToECommerceHomeScreen() {
        val intent = Intent(this@ActivityBase, ActivityECommerceHome::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMarketPlaceScreen() {
        val intent = Intent(this@ActivityBase, ActivityMarketPlace::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMyShopScreen() {
        val intent = Intent(this@ActivityBase, ActivityMyShop::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToUploadShopOptionsScreen() {
        val intent = Intent(this@ActivityBase, ActivityUploadShopOptions::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddShopScreen() {
        val intent = Intent(this@ActivityBase, ActivityAddShop::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddStoreScreen() {
        // Opens the showroom package's ActivityAddStore, while goToAddShopScreen opens the
        // marketplace ActivityAddShop.
        val intent = Intent(this@ActivityBase, ActivityAddStore::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    //Adverts
    protected fun goToMyAdvertDetails(advertData: AdvertData) {
        val intent = Intent(this@ActivityBase, ActivityMyAdvertDetails::class.java)
        // The receiving screen can read the object back only under the same "AdvertData" key, and
        // AdvertData must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra("AdvertData", advertData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * With both defaults, a plain call still sends both extras: "AdvertRepublish" as false and a
     * freshly built AddAdvertRequest, so the next screen always finds them.
     */
    protected fun goToAddAdvert1(isRepublish : Boolean = false, adAdvertRequest : AddAdvertRequest = AddAdvertRequest()) {
        val intent = Intent(this@ActivityBase, ActivityAddAdvert1::class.java)
        intent.putExtra("AdvertRepublish", isRepublish)
        intent.putExtra("RepublishAdvertData", adAdvertRequest)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToWatchAdvertScreen() {
        val intent = Intent(this@ActivityBase, ActivityWatchAdverts::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * isRepublish has no default here, so every caller must state whether the flow is a republish;
     * the request object is carried forward under the same keys as in step one.
     */
    protected fun goToAddAdvert2(isRepublish: Boolean, adAdvertRequest: AddAdvertRequest = AddAdvertRequest()) {
        val intent = Intent(this@ActivityBase, ActivityAddAdvert2::class.java)
        intent.putExtra("AdvertRepublish", isRepublish)
        intent.putExtra("RepublishAdvertData", adAdvertRequest)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddAdvert3() {
        // Step three gets no extras, unlike the first two steps.
        val intent = Intent(this@ActivityBase, ActivityAddAdvert3::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToVideoPreview(videoUrl : String) {
        val intent = Intent(this@ActivityBase, ActivityVideoPreview::class.java)
        // The URL is passed as a plain string under "AdvertVideoURL"; it is not checked for null
        // or emptiness here.
        intent.putExtra("AdvertVideoURL", videoUrl)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    // SURVEYS
    protected fun goToAddSurvey1() {
        val intent = Intent(this@ActivityBase, ActivityAddSurveys1::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddSurvey2(addSurvey : AddSurveyRequest) {
        val intent = Intent(this@ActivityBase, ActivityAddSurveys2::class.java)
        // The same "AddSurveyData" key is used for steps two and three, so one request object
        // moves through the wizard.
        intent.putExtra("AddSurveyData", addSurvey)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddSurvey3(addSurvey : AddSurveyRequest) {
        val intent = Intent(this@ActivityBase, ActivityAddSurveys3::class.java)
        intent.putExtra("AddSurveyData", addSurvey)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Passes the chosen survey under "SurveyData" for the screen that fills it in.
     */
    protected fun goToFillSurvey(survey : SurveyData) {
        val intent = Intent(this@ActivityBase, ActivityFillSurvey::class.java)
        intent.putExtra("SurveyData", survey)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Sends three extras; productType is passed through unchanged, and isMyProduct defaults to
     * false when omitted.
     */
    protected fun goToProductDetailsScreen(product : ProductData, productType : Int, isMyProduct : Boolean = false) {
        val intent = Intent(this@ActivityBase, ActivityProductDetails::class.java)
        intent.putExtra("ProductData", product)
        intent.putExtra("ProductType", productType)
        intent.putExtra("IsMyProduct", isMyProduct)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToCheckoutScreen() {
        val intent = Intent(this@ActivityBase, ActivityCheckout::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToSelectMapLocationScreen(activityResultLauncher : ActivityResultLauncher<Intent>) {
        val intent = Intent(this@ActivityBase, ActivitySelectMapLocation::class.java)
        // Result-based like goToAddActivationCodeScreen, so the selected location comes back
        // through the caller's launcher callback.
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMarketPlaceProducts(productCategory : ProductCategoryData) {
        val intent = Intent(this@ActivityBase, ActivityMarketPlaceProducts::class.java)
        // The category travels under "MallProductCategoryData"; the product helpers below use
        // "MallProductData".
        intent.putExtra("MallProductCategoryData", productCategory)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToMarketProductDetails(product : ProductData) {
        val intent = Intent(this@ActivityBase, ActivityMarketProductDetails::class.java)
        intent.putExtra("MallProductData", product)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddProductScreen(activityResultLauncher : ActivityResultLauncher<Intent>) {
        // Launches ActivityAddShop through the given launcher, so the caller's result callback
        // runs when that screen finishes.
        val intent = Intent(this@ActivityBase, ActivityAddShop::class.java)
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Two overloads share this name: the ProductData version opens store details, and the String
     * version opens the full-screen store image.
     */
    protected fun goToStoreDetails(product: ProductData) {
        val intent = Intent(this@ActivityBase, ActivityStoreDetails::class.java)
        intent.putExtra("MallProductData", product)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToStoreDetails(imageUrl: String) {
        // This overload takes an image URL and sends it under "ImageUrl".
        val intent = Intent(this@ActivityBase, ActivityFullScreenStoreImage::class.java)
        intent.putExtra("ImageUrl", imageUrl)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddMallProduct() {
        // Started without a launcher, so no result comes back to this screen; compare
        // goToUpdateMallProduct.
        val intent = Intent(this@ActivityBase, ActivityAddMallProduct::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddShowroomProduct() {
        val intent = Intent(this@ActivityBase, ActivityAddShowroomProduct::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Both update helpers send an AddMallProductRequest under "MallProductRequest" and use a
     * result launcher, so the caller can react when the edit screen closes.
     */
    protected fun goToUpdateMallProduct(addProductRequest : AddMallProductRequest, activityResultLauncher : ActivityResultLauncher<Intent>) {
        val intent = Intent(this@ActivityBase, ActivityUpdateMallProduct::class.java)
        intent.putExtra("MallProductRequest", addProductRequest)
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToUpdateShowroom(addProductRequest : AddMallProductRequest, activityResultLauncher : ActivityResultLauncher<Intent>) {
        // Differs from goToUpdateMallProduct only in the target class.
        val intent = Intent(this@ActivityBase, ActivityUpdateShowroom::class.java)
        intent.putExtra("MallProductRequest", addProductRequest)
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    /**
     * Defaults send "ProductType" as 1 and "IsUserOrders" as false when callers omit them; the
     * order goes under "SelectedOrder".
     */
    protected fun goToMyOrderDetails(selectedOrder : OrdersList, orderProductType : Int = 1, isUserOrders : Boolean = false) {
        val intent = Intent(this@ActivityBase, ActivityMyOrderDetails::class.java)
        intent.putExtra("SelectedOrder", selectedOrder)
        intent.putExtra("IsUserOrders", isUserOrders)
        intent.putExtra("ProductType", orderProductType)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToPromotionDetailsScreen(promotionData : PromotionData) {
        val intent = Intent(this@ActivityBase, ActivityPromotionDetails::class.java)
        intent.putExtra("PromotionData", promotionData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToNominationsListScreen(categoryData : CategoryData) {
        // The three category helpers all use the "NominationCategory" key and differ only in the
        // target screen.
        val intent = Intent(this@ActivityBase, ActivityNominationsList::class.java)
        intent.putExtra("NominationCategory", categoryData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToVotingCompaniesScreen(categoryData : CategoryData) {
        val intent = Intent(this@ActivityBase, ActivityVotingCompanies::class.java)
        intent.putExtra("NominationCategory", categoryData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToLeaderboardScreen(categoryData : CategoryData) {
        val intent = Intent(this@ActivityBase, ActivityLeaderboard::class.java)
        intent.putExtra("NominationCategory", categoryData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToNominationDetailsScreen(nominationData : NominationData) {
        // The nomination details and add-vote helpers both pass the nomination under
        // "NominationData".
        val intent = Intent(this@ActivityBase, ActivityNominationDetails::class.java)
        intent.putExtra("NominationData", nominationData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToAddVoteScreen(nominationData: NominationData) {
        val intent = Intent(this@ActivityBase, ActivityAddVote::class.java)
        intent.putExtra("NominationData", nominationData)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    protected fun goToVotingScreen() {
        // The voting entry screen gets no extras.
        val intent = Intent(this@ActivityBase, ActivityVoting::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_forward, R.anim.slide_out_forward)
    }

    override fun onBackPressed() {
        // The back animation is applied after super, which performs the default back handling, so
        // every subclass returns with the slide-back pair.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action bar's Up button reports android.R.id.home; sending it to onBackPressed gives
        // Up the same back behaviour and animation.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // The super result is returned whether or not the home id matched.
        return super.onOptionsItemSelected(item)
    }

    //Setup toolbar with back
    protected fun setUpToolBar(title: String, toolbar: Toolbar) {
        // Requires a view with id toolbar_title whose parent is a RelativeLayout; otherwise
        // findViewById returns null or the cast fails with an exception.
        val layoutParams = findViewById<TextView>(R.id.toolbar_title).layoutParams as RelativeLayout.LayoutParams
        // Dropping CENTER_IN_PARENT stops the title from centering inside its parent.
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
        // Assigning the params back is what makes the view request a new layout; changing the
        // object alone would not reposition the title.
        findViewById<TextView>(R.id.toolbar_title).layoutParams = layoutParams
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title)?.text = title
        // The built-in title is blanked so only the custom TextView shows text.
        supportActionBar?.title = ""
        // setDisplayOptions replaces all display flags, so anything not listed here, such as
        // showing the built-in title, is turned off.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)
    }

    //Setup toolbar with back
    protected fun setUpToolBar(title: String, toolbarTitle: TextView, toolbar: Toolbar) {
        // The params are taken from the view with id toolbar_title and assigned to the given
        // toolbarTitle, so the layout must still contain toolbar_title even when a different
        // TextView is passed.
        val layoutParams = findViewById<TextView>(R.id.toolbar_title).layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
        toolbarTitle.layoutParams = layoutParams
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarTitle.text = title
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP)
    }

    //Hide keyboard
    protected fun hideSoftKeyboard() {
        // With no focused view there is no window token to use, so the method does nothing.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token of the focused view identifies which input to hide; flag 0 requests
            // no special hide behaviour.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    //Show Snackbar
    protected fun showSnackBar(view: View?, message: String) {
        // A null view means no snackbar is shown and nothing is reported to the caller.
        if (view != null) {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

            snackbar.view.setBackgroundColor(Color.BLACK)
            // snackbar_text is the Material library's id for the message TextView, recoloured
            // white to contrast with the black background set above.
            val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            tv.setTextColor(Color.WHITE)

            // Loads the font through ResourcesCompat so it also works on older API levels, then
            // shows the styled snackbar for LENGTH_LONG.
            val fontFace = ResourcesCompat.getFont(this, R.font.poppins_regular)
            tv.typeface = fontFace
            snackbar.show()
        }
    }
}

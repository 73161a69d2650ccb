/*
 * Shows a detail screen for one company held in the shared companion field companyData, which a
 * caller fills before the screen opens. onCreate runs the steps in a fixed order: initData creates
 * the lists and splits the image string, the map is requested asynchronously, initUi styles the
 * toolbar and fills views through applyBranding and updateUi, and addDummyData fills the product
 * list last. Clicks from many views go to one onClick, which sends them to the browser, phone,
 * email or other screens. Before moving to another screen, the code stores the data that screen
 * needs in that screen's static fields.
 */
package com.solletor.advert.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.adapters.AdapterCompanyMoreImages
import com.solletor.advert.adapters.AdapterCompanyProducts
import com.solletor.advert.helper.SystemHelper
import com.solletor.advert.model.response.CompanyData
import com.solletor.advert.model.response.ProductData
import com.solletor.advert.utils.Validator
import com.solletor.advert.utils.loadCompanyImage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.solletor.advert.databinding.ActivityCompanyDetails4Binding
import java.util.Locale

/**
 * Acts as its own map callback and as the one click listener for every view registered in initUi.
 */
class ActivityCompanyDetails4 : ActivityBase(), OnMapReadyCallback,
    View.OnClickListener {

    /**
     * Assigned in updateUi, which initUi calls from onCreate, and read only after that point.
     */
    private lateinit var adpCompanyProducts: AdapterCompanyProducts
    /**
     * Created in initData. That call must come before addDummyData, or appending to the list
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var alProducts: ArrayList<ProductData>
    /**
     * Holds the gallery image names split out of companyData.images in initData.
     */
    private lateinit var alImages: java.util.ArrayList<String>

    companion object {
        // Shared across instances: it keeps whatever the last caller assigned. Every method here
        // reads it directly instead of taking it from the Intent.
        var companyData = CompanyData()
    }

    private lateinit var adpCompanyImages: AdapterCompanyMoreImages
    /**
     * The layout is inflated on first access, which is setContentView(binding.root) in onCreate.
     * The view getters below all go through this single binding.
     */
    private val binding by lazy { ActivityCompanyDetails4Binding.inflate(layoutInflater) }
    private val appBarLayout get() = binding.appBarLayout
    private val collapsing_toolbar get() = binding.collapsingToolbar
    private val toolbar get() = binding.toolbar
    private val indicator get() = binding.indicator
    private val vpImages get() = binding.vpImages
    private val rvProducts get() = binding.rvProducts
    private val btnVisitNow get() = binding.btnVisitNow
    private val rlVisitNow get() = binding.rlVisitNow
    private val viewVertical get() = binding.viewVertical
    private val ivLogo get() = binding.ivLogo
    private val ivLogo2 get() = binding.ivLogo2
    private val ivComment get() = binding.ivComment
    private val ivReview get() = binding.ivReview
    private val ivShop get() = binding.ivShop
    private val ivFacebook get() = binding.ivFacebook
    private val ivInstagram get() = binding.ivInstagram
    private val ivLinkedIn get() = binding.ivLinkedIn
    private val ivTwitter get() = binding.ivTwitter
    private val ivWhatsapp get() = binding.ivWhatsapp
    private val llComment get() = binding.llComment
    private val llReview get() = binding.llReview
    private val llShop get() = binding.llShop
    private val llLike get() = binding.llLike
    private val llDislike get() = binding.llDislike
    private val tvCompanyName get() = binding.tvCompanyName
    private val tvSlogan get() = binding.tvSlogan
    private val tvStatement get() = binding.tvStatement
    private val tvDescription get() = binding.tvDescription
    private val tvAddress get() = binding.tvAddress
    private val tvEmail get() = binding.tvEmail
    private val tvPhone get() = binding.tvPhone
    private val tvComment get() = binding.tvComment
    private val tvReview get() = binding.tvReview
    private val tvShop get() = binding.tvShop
    /**
     * initData must run before initUi and addDummyData, because both depend on lists it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()

        // The cast fails if the layout has no SupportMapFragment with this id. The map arrives
        // later in onMapReady, possibly after initUi has finished.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        initUi()

        addDummyData()
    }


    override fun onMapReady(map: GoogleMap) {

        if (companyData.latitude != null && companyData.latitude != "" && companyData.longitude != null && companyData.longitude != ""
        ) {
            val centerLoc = LatLng(
                companyData.latitude!!.toDouble(),
                companyData.longitude!!.toDouble()
            )

            // Zoom 11 and tilt 30 give a city-level view seen at a slight angle.
            val cameraPosition = CameraPosition.Builder()
                .target(centerLoc)
                .zoom(11f)
                .tilt(30f)
                .build()

            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // The marker title is the company name, and its icon is the vector drawable turned
            // into a bitmap.
            map.addMarker(
                MarkerOptions()
                    .position(centerLoc)
                    .title(companyData.name)
                    .icon(
                        bitmapDescriptorFromVector(
                            R.drawable.icon_map_location
                        )
                    )
            )
        }
    }

    override fun initData() {
        super.initData()

        alProducts = java.util.ArrayList()
        alImages = java.util.ArrayList()

        // Splits only on a comma followed by a space. For example "a.jpg, b.jpg" gives ["a.jpg",
        // "b.jpg"], while "a.jpg,b.jpg" stays one element. An empty string gives a list holding
        // one empty string.
        val arrayImg = companyData.images.split(", ")
        alImages.addAll(arrayImg)
    }

    private fun initUi() {
        // The company colour is used for the collapsed toolbar scrim and the status bar only when
        // Validator.validateHexColor accepts it. Otherwise only the scrim uses R.color.blue, and
        // the status bar keeps its theme colour.
        if (Validator.validateHexColor(companyData.color)) {
            val color = Color.parseColor(companyData.color)
            collapsing_toolbar.setContentScrimColor(color)

            val window: Window = window
            // Setting statusBarColor has an effect only when the window draws the system bar
            // backgrounds, so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        } else {
            collapsing_toolbar.setContentScrimColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue
                )
            )
        }

        collapsing_toolbar.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                applicationContext,
                R.font.poppins_medium
            )
        )
        collapsing_toolbar.setCollapsedTitleTextColor(Color.WHITE)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is cleared here. The scroll listener below then sets the collapsing toolbar
        // title itself.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayOptions(
            ActionBar.DISPLAY_SHOW_HOME or
                    ActionBar.DISPLAY_HOME_AS_UP
        )

        // verticalOffset runs from 0 when the bar is fully expanded to -totalScrollRange when it
        // is fully collapsed. With a range of 400, an offset of -400 gives a sum of 0, so the
        // company name is shown. Any other offset clears the title.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts true, so the first callback that is not fully collapsed clears the title
            // once. After that, the flag stops the title from being reset on every scroll step.
            var isShow = true
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The range is read on the first callback only and then reused.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    collapsing_toolbar.title = companyData.name
                    isShow = true
                } else if (isShow) {
                    // The title is set to a single space rather than left as it was.
                    collapsing_toolbar.title =
                        " "
                    isShow = false
                }
            }
        })

        rvProducts.layoutManager = LinearLayoutManager(this)

        // Branding runs before updateUi. It only colours views, and updateUi then fills in their
        // text.
        applyBranding()
        updateUi()

        btnVisitNow.setOnClickListener(this)
        llComment.setOnClickListener(this)
        llReview.setOnClickListener(this)
        llShop.setOnClickListener(this)
        llLike.setOnClickListener(this)
        llDislike.setOnClickListener(this)
        tvEmail.setOnClickListener(this)
        tvPhone.setOnClickListener(this)
        ivFacebook.setOnClickListener(this)
        ivInstagram.setOnClickListener(this)
        ivLinkedIn.setOnClickListener(this)
        ivTwitter.setOnClickListener(this)
        ivWhatsapp.setOnClickListener(this)
    }

    private fun applyBranding() {
        // The calls run in order, so an exception in one skips all the later ones and is only
        // printed. If brandingPreference is null, every call is skipped by the safe calls.
        try {

            DigitalAdvertApplication.brandingPreference?.setTextColor(
                tvCompanyName,
                companyData.color
            )

            DigitalAdvertApplication.brandingPreference?.setBackgroundColor(
                llComment, companyData.color,
                true
            )
            DigitalAdvertApplication.brandingPreference?.setBackgroundColor(
                llReview, companyData.color,
                true
            )
            DigitalAdvertApplication.brandingPreference?.setBackgroundColor(
                llShop, companyData.color,
                true
            )

            DigitalAdvertApplication.brandingPreference?.setTextColor(
                btnVisitNow, companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setBackgroundColor(
                rlVisitNow, companyData.color, false
            )

            DigitalAdvertApplication.brandingPreference?.setBackgroundColor(
                viewVertical, companyData.color, false
            )

            DigitalAdvertApplication.brandingPreference?.setIconTintColor(
                ivComment, companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setTextColor(
                tvComment, companyData.color
            )

            DigitalAdvertApplication.brandingPreference?.setIconTintColor(
                ivReview, companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setTextColor(
                tvReview, companyData.color
            )

            DigitalAdvertApplication.brandingPreference?.setIconTintColor(
                ivShop, companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setTextColor(
                tvShop, companyData.color
            )

            DigitalAdvertApplication.brandingPreference?.setTextViewDrawableColor(
                tvAddress,
                companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setTextViewDrawableColor(
                tvEmail,
                companyData.color
            )
            DigitalAdvertApplication.brandingPreference?.setTextViewDrawableColor(
                tvPhone,
                companyData.color
            )



        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUi() {

        // The logo loads only when logoImage is non-null. Otherwise both logo views keep what the
        // layout gives them.
        if (companyData.logoImage != null) {

            // Logo paths may already contain the upload folder
            val link: String =
                if (companyData.logoImage!!.contains("uploads/companies/logos/")) {
                    "https://media.example/public/products/${companyData.logoImage}"
                } else {
                    "https://media.example/public/products/uploads/companies/logos/${companyData.logoImage}"
                }

            loadCompanyImage("$link", ivLogo)
            loadCompanyImage("$link", ivLogo2)
        }

        tvStatement.text = companyData.statement
        tvCompanyName.text = companyData.name
        tvSlogan.text = companyData.slogan
        tvAddress.text = companyData.address
        tvDescription.text = companyData.description
        tvEmail.text = companyData.email
        tvPhone.text = companyData.phone

        // The product list comes from companyData.getProductData(), not from alProducts.
        adpCompanyProducts = AdapterCompanyProducts(
            this,
            companyData.getProductData(),
            true,
            companyData.slug,
            object : AdapterCompanyProducts.OnItemClickListener {
                override fun onItemClick(item: CompanyData.CompanyProducts, position: Int) {

                    // The target screen's static fields are set before navigating, because that
                    // screen reads them from there.
                    ActivityImageFullScreen.companySlug = companyData.slug
                    ActivityImageFullScreen.productData = item

                    goToImageFullScreenScreen()
                }
            })

        rvProducts.adapter = adpCompanyProducts

        adpCompanyImages = AdapterCompanyMoreImages(this, companyData)

        // The indicator is attached only after the pager has its adapter, so it can read the page
        // count.
        vpImages.adapter = adpCompanyImages
        indicator.setViewPager(vpImages)



        // Each social icon is hidden only when its field equals the empty string, and onClick
        // opens that same field.
        ivFacebook.visibility = if (companyData.facebook != "") View.VISIBLE else View.GONE
        ivInstagram.visibility = if (companyData.instagram != "") View.VISIBLE else View.GONE
        ivLinkedIn.visibility = if (companyData.linkedin != "") View.VISIBLE else View.GONE
        ivTwitter.visibility = if (companyData.twitter != "") View.VISIBLE else View.GONE
        ivWhatsapp.visibility = if (companyData.whatsapp != "") View.VISIBLE else View.GONE
    }


    override fun onClick(v: View?) {
        // A null view or an id that is not listed here does nothing.
        when (v?.id) {
            R.id.llComment -> handleCommentClick()

            R.id.btnVisitNow -> SystemHelper.loadWebsite(this, companyData.url)

            R.id.llReview -> handleAddReviewClick()

            R.id.llShop -> handleShopClick()

            R.id.llLike -> handleLikeClick()
            // Like and dislike share one handler.
            R.id.llDislike -> handleLikeClick()

            R.id.tvEmail -> handleEmailClick()

            // The raw phone string is handed to SystemHelper.openPhone unchanged.
            R.id.tvPhone -> SystemHelper.openPhone(this, companyData.phone)

            R.id.ivFacebook -> SystemHelper.loadWebsite(this, companyData.facebook)
            R.id.ivInstagram -> SystemHelper.loadWebsite(this, companyData.instagram)
            R.id.ivLinkedIn -> SystemHelper.loadWebsite(this, companyData.linkedin)
            R.id.ivTwitter -> SystemHelper.loadWebsite(this, companyData.twitter)
            R.id.ivWhatsapp -> SystemHelper.loadWebsite(this, companyData.whatsapp)
        }
    }

    private fun handleCommentClick() {
        goToCompanyCommentScreen()
    }

    private fun handleShopClick() {
        goToECommerceScreen()
    }

    private fun handleLikeClick() {
    }

    private fun handleSeeDirectionClick() {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and %f
        // prints six decimals. For example 6.5244, 3.3792 becomes "geo:6.524400,3.379200". Both
        // coordinates must be non-null and numeric, or the call throws.
        val gmmIntentUri = Uri.parse(
            String.format(
                Locale.ENGLISH,
                "geo:%f,%f",
                companyData.latitude!!.toDouble(),
                companyData.longitude!!.toDouble()
            )
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }

    private fun handleEmailClick() {
        // The subject line is fixed, and the recipient is the company email as displayed.
        SystemHelper.openEmailApp(
            this,
            companyData.email,
            "Inquiry from Digital Adverts user",
            ""
        )
    }

    private fun handleAddReviewClick() {
        // The company is handed over through the review screen's static field, so it must be set
        // before navigating.
        ActivityAddReview.companyData = companyData
        goToAddReviewScreen()
    }


    /**
     * Renders a drawable resource into a bitmap, because map marker icons take a BitmapDescriptor
     * rather than a Drawable.
     */
    private fun bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor {
        var vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
        // The bounds must match the intrinsic size before drawing, or the drawable paints nothing
        // into the canvas.
        vectorDrawable?.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val width = vectorDrawable?.intrinsicWidth
        // An ARGB_8888 bitmap keeps the icon's transparency. A missing drawable fails at the !!,
        // and an intrinsic width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            width!!,
            vectorDrawable!!.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Appends five fixed products with local drawable images to alProducts. It runs last in
     * onCreate, after the adapters have been built.
     */
    private fun addDummyData() {
        var product = ProductData()
        product.name = "Coopers Wallet"
        product.price = "17000"
        product.image = R.drawable.wallet

        alProducts.add(product)

        product = ProductData()
        product.name = "Wrist Watch"
        product.price = "28000"
        product.image = R.drawable.watch

        alProducts.add(product)

        product = ProductData()
        product.name = "TheWhoop Sun Glass"
        product.price = "12000"
        product.image = R.drawable.sunglass

        alProducts.add(product)

        product = ProductData()
        product.name = "Boat Headphone"
        product.price = "56000"
        product.image = R.drawable.headphone

        alProducts.add(product)

        product = ProductData()
        product.name = "Thule Backpack"
        product.price = "20000"
        product.image = R.drawable.backpack

        alProducts.add(product)
    }
}

/*
 * Lists the user's saved addresses and lets them pick one, add a new one in a bottom sheet, or
 * open a map screen to choose a location. Observers are attached before the first list request, so
 * the response always reaches them. Each list response rebuilds the adapter, and a successful add
 * reloads the list the same way. The add-address sheet and the blur overlay change together:
 * expanding the sheet shows the overlay, and collapsing it hides the overlay. The back button
 * collapses an open sheet before it leaves the screen.
 */
package com.solletor.advert.eCommerce.activity.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.activity.ActivityBase
import com.solletor.advert.databinding.ActivityAddressesBinding
import com.solletor.advert.eCommerce.adapter.AdapterAddresses
import com.solletor.advert.model.response.ecommerce.AddressData
import com.solletor.advert.utils.AppUtil
import com.solletor.advert.viewModel.AddressViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable

class ActivityAddresses : ActivityBase(), View.OnClickListener {

    /*****...Variable Declaration....*****/
    //Other
    private val binding: ActivityAddressesBinding by lazy {
        // Inflated on first access, which is the setContentView call in onCreate.
        ActivityAddressesBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Set from the launching intent; it decides on tap whether the address is returned as a result
     * or stored for the shop.
     */
    var isFromCart = false

   //Adapter
    private lateinit var adpAddresses: AdapterAddresses

    //ViewModel
    private lateinit var addressVM: AddressViewModel

    //Bottom Sheet
    private var bsAddAddress: BottomSheetAddAddress? = null
    /**
     * Assigned only in setAddAddressBottomSheet, so onBackPressed and onClick depend on initUI
     * having run first.
     */
    private lateinit var bSAddAddressBehavior: BottomSheetBehavior<*>

    // Activity Launcher
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
        }
    }


    /*****...Override method...*****/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The list load starts before initData reads isFromCart, which is fine because the flag is
        // only read when an item is tapped.
        setUpViewModel()
        initData()
        initUI()
        addListeners()
    }

    override fun onBackPressed() {
        // An open sheet is collapsed rather than hidden, so back closes the form without finishing
        // the activity.
        if (bSAddAddressBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bSAddAddressBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.rlAddressBlur.visibility = View.GONE
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back)
        }
    }

    override fun initData() {
        super.initData()
        // Defaults to false when the extra is absent, so a tapped address then goes to
        // setUserAddress.
        isFromCart = intent.getBooleanExtra("isFromCart", false)
    }

    /*****...Private method...*****/

    private fun initUI() {
        // Set Up Toolbar
        setUpToolBar(getString(R.string.address), binding.toolBar.toolbarTitle, binding.toolBar.toolbar)
        // Set AddAddress BottomSheet
        setAddAddressBottomSheet()
    }

    private fun addListeners() {
        binding.apply {
            cardCurrentAddress.setOnClickListener(this@ActivityAddresses)
            tvAddAddress.setOnClickListener(this@ActivityAddresses)
        }
    }

    private fun setAddAddressBottomSheet() {
        // The sheet is the layout's fragment, and requireView throws if that fragment has no view
        // yet.
        bsAddAddress = supportFragmentManager.findFragmentById(R.id.fragmentAddAddress) as BottomSheetAddAddress
        bSAddAddressBehavior = BottomSheetBehavior.from(bsAddAddress!!.requireView())
        bSAddAddressBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Close KeyBoard
                if (bSAddAddressBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    val view = currentFocus
                    if (view != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades
                // with the sheet, for example 0.5 alpha at half height.
                binding.rlAddressBlur.alpha = slideOffset
            }
        })
    }

    /*****...ViewModel method...*****/

    private fun setUpViewModel() {
        addressVM =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[AddressViewModel::class.java]
        // Registering observers before getAddressList ensures the first response is handled.
        setUpObserver()
        addressVM.getAddressList()
    }

    private fun setUpObserver() {
        addressVM.addressData.observe(
            this
        ) { addressListResponse ->
            binding.shimmerAddress.stopShimmer()
            binding.shimmerAddress.visibility = View.GONE
            val addressList = addressListResponse.alAddress
            // A fresh adapter is created for every emission, including the reload after a
            // successful add.
            adpAddresses = AdapterAddresses(
                this, addressList,
                object : AdapterAddresses.OnItemClickListener {
                    override fun onItemClick(item: AddressData, position: Int) {
                        // Send Address to previous Activity
                        if (isFromCart) {
                            // The address is put into this activity's own intent, which then goes
                            // back as the result data.
                            intent.putExtra("SelectedAddress", item as Serializable)
                            setResult(Activity.RESULT_OK, intent)
                            // The sheet is not expanded in normal use here, so this finishes the
                            // screen with the back animation.
                            onBackPressed()
                        } else {
                            // Opened from the shop's header: the tapped address becomes the
                            // delivery address the shop shows when it resumes.
                            DigitalAdvertApplication.libFile?.setUserAddress(item)
                            onBackPressed()
                        }
                    }
                })
            binding.rvAddress.adapter = adpAddresses
        }

        // A failed list load stops the shimmer.
        addressVM.errorAddressData.observe(
            this
        ) {
            // On failure the shimmer is removed and the list stays empty.
            binding.shimmerAddress.stopShimmer()
            binding.shimmerAddress.visibility = View.GONE
        }

        addressVM.closeAddAddress.observe(
            this
        ) {
            // The keyboard is hidden here because collapsing never reaches the STATE_HIDDEN branch
            // of the sheet callback.
            hideSoftKeyboard()
            hideBottomSheet()
        }

        addressVM.addAddressData.observe(
            this
        ) {
            // The sheet collapses, and the refetched list rebuilds the adapter through the
            // addressData observer.
            hideBottomSheet()
            addressVM.getAddressList()
        }

        addressVM.errorAddAddressData.observe(
            this
        ) {
            // The sheet stays open so the user can retry after the dialog.
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message!!,
                getString(R.string.txt_ok),
                false
            )
        }
    }

    /*****...Click Event method...*****/

    override fun onClick(v: View?) {
        // Null views are ignored.
        v?.let {
            when (it.id) {
                // Opens the map screen through the base-class helper using resultLauncher.
                binding.cardCurrentAddress.id -> {
                    // Open Map to get Current Location Address
                    goToSelectMapLocationScreen(resultLauncher)
                }
                binding.tvAddAddress.id -> {
                    // Open AddAddress BottomSheet
                    bSAddAddressBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // hideBottomSheet and onBackPressed reverse this together with the collapse.
                    binding.rlAddressBlur.visibility = View.VISIBLE
                }
            }
        }
    }

    /*****...General method...*****/

    private fun hideBottomSheet() {
        // Collapse AddAddress BottomSheet
        bSAddAddressBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.rlAddressBlur.visibility = View.GONE
    }

}

/*
 * Splash screen that starts a country and city list request on launch. Once the view model reports
 * that the list was received, it waits 1500 ms and then routes a logged-in user to the home screen
 * and anyone else to the landing screen.
 */
package com.solletor.advert.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.R
import com.solletor.advert.viewModel.UserRegisterViewModel

@Suppress("DEPRECATION")
class ActivitySplash : ActivityBase() {

    private lateinit var userRegisterViewModel: UserRegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initData()
        setUpViewModel()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * This is called only from the receivedCityCountry observer, so routing waits until the
     * country and city request has reported back. The delay is posted on the main looper, so the
     * login check and navigation run on the UI thread.
     */
    private fun initUi() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (DigitalAdvertApplication.libFile?.isLoggedIn()!!) {
                goToHomeScreen()
            } else {
                goToLandingScreen()
            }
        }, 1500)
    }

    private fun setUpViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        userRegisterViewModel = ViewModelProvider(this, factory)[UserRegisterViewModel::class.java]
        // The observer is attached before the request starts, so the first result reaches initUi.
        setUpObserver()
        userRegisterViewModel.getCountryCityList()
    }

    private fun setUpObserver() {
        userRegisterViewModel.receivedCityCountry.observe(this) {
            initUi()
        }
    }

}

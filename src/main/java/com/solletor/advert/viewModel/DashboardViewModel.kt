/*
 * Fetches the dashboard and, on success, copies currency, rate and country codes into the shared
 * DigitalAdvertApplication.libFile before publishing the response. A failure goes to
 * errorCodeLiveData, and no internet changes nothing.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.DigitalAdvertApplication
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.Dashboard
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.DashboardRepository

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    private var dashboardRepository = DashboardRepository(application)
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val dashBoardData = MutableLiveData<Dashboard>()


    fun getDashBoardData_2() {
        dashboardRepository.getDashboardData(object : ApiCallBack<Dashboard> {

            override fun onSuccess(data: Dashboard) {
                // These writes happen before dashBoardData is set, so observers already see the
                // updated libFile. If libFile is null, the safe calls skip the writes, but the
                // data is still published.
                DigitalAdvertApplication.libFile?.currency = data.dashBoardData.currency
                data.dashBoardData.rate.let { DigitalAdvertApplication.libFile?.currencyRate = it }
                DigitalAdvertApplication.libFile?.countryCodeNumber = data.dashBoardData.countryCode
                DigitalAdvertApplication.libFile?.userCountryCode = data.dashBoardData.userData.country.code
                dashBoardData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }
}

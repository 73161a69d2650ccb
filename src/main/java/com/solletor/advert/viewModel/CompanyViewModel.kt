/*
 * Loads read-only company data through CompanyRepository: the category list, the companies of one
 * category and the user's own companies. Each successful result goes to its own LiveData, but all
 * three failures go to errorCodeLiveData, so that LiveData alone does not show which call failed.
 * No-internet callbacks leave every LiveData unchanged.
 */
package com.solletor.advert.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.response.Categories
import com.solletor.advert.model.response.Companies
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.repository.CompanyRepository

class CompanyViewModel(application: Application) : AndroidViewModel(application) {

    private var companyRepository = CompanyRepository(application)

    val errorCodeLiveData = MutableLiveData<ApiError>()
    val categoryList = MutableLiveData<Categories>()
    val companiesData = MutableLiveData<Companies>()
    val myCompaniesData = MutableLiveData<Companies>()

    fun getCategories() {
        companyRepository.getCategories(object : ApiCallBack<Categories> {
            override fun onSuccess(data: Categories) {
                categoryList.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onNoInternet(error: ApiError?) {
            }

        })
    }

    /**
     * The category string is passed to the repository unchanged, and each result replaces
     * companiesData.
     */
    fun getCompanies(category: String) {
        companyRepository.getCompanies(category, object : ApiCallBack<Companies> {
            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onSuccess(data: Companies) {
                companiesData.value = data
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


    /**
     * The user's own list goes to myCompaniesData instead of companiesData, so this call and
     * getCompanies do not overwrite each other.
     */
    fun getMyCompaniesData_2() {
        companyRepository.getMyCompaniesList(object : ApiCallBack<Companies> {
            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }

            override fun onSuccess(data: Companies) {
                myCompaniesData.value = data
            }

            override fun onNoInternet(error: ApiError?) {

            }
        })
    }


}

/*
 * Sends the showroom, store, mall-product, order and payment requests to the backend and reports
 * each outcome to the caller through an ApiCallBack. Every public method builds one Retrofit call
 * from APIClient.apiServices, enqueues it so the method returns at once, and hands the result to
 * an anonymous Callback. That callback sorts the outcome three ways: a transport failure becomes a
 * locally built ApiError with a localized message, a non-2xx reply is parsed into an ApiError, and
 * a 2xx reply with a body goes to onSuccess. The upload methods first turn an
 * AddMallProductRequest into text and file multipart parts. No mutable state is shared between
 * methods, so callers may invoke them in any order and several at once.
 */
package com.solletor.advert.repository

import android.content.Context
import com.solletor.advert.R
import com.solletor.advert.model.ApiError
import com.solletor.advert.model.request.AddMallProductRequest
import com.solletor.advert.model.request.DigitalPayment
import com.solletor.advert.model.response.AddDigitalShopResponse
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.MallProductCategory
import com.solletor.advert.model.response.PaymentPackages
import com.solletor.advert.model.response.ShowroomBanners
import com.solletor.advert.model.response.ShowroomProducts
import com.solletor.advert.model.response.StoreOrders
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.utils.getRequestBody
import com.solletor.advert.utils.prepareFilePart
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Context only to resolve the error message strings in onFailure. clientErrorCode is
 * inherited from BaseRepository. The Context is kept for as long as the repository lives, so its
 * owner decides how long that Context stays reachable.
 */
class ShowroomRepository(private val context: Context) : BaseRepository() {

    /**
     * Asks for the showroom category list. The result is never returned; it arrives later through
     * exactly one of apiCallBack's methods, or through none when a 2xx reply has an empty body.
     */
    fun getShowroomCategories(apiCallBack: ApiCallBack<MallProductCategory>) {
        APIClient.apiServices.getShowroomCategories().enqueue(object : Callback<MallProductCategory> {
            // Runs when no HTTP response was obtained at all, for example a connection or parsing
            // failure. HTTP error codes do not come here; they go to onResponse.
            override fun onFailure(call: Call<MallProductCategory>, t: Throwable) {
                val error = ApiError()
                // Marks the error with the client-side code from BaseRepository instead of an HTTP
                // status, because no status exists on this path.
                error.code = clientErrorCode
                // Only NoConnectivityException gets the no-internet text; every other Throwable,
                // such as a timeout, gets the generic request-failed text.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<MallProductCategory>,
                response: Response<MallProductCategory>
            ) {
                // Retrofit reports isSuccessful for status codes 200 through 299, so a 204 or any
                // other 2xx lands in this branch too.
                if (response.isSuccessful) {
                    // A 2xx reply whose body is null skips this block. In that case the caller
                    // receives neither onSuccess nor onError for this request.
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // parseError builds the error from the non-2xx response. Its declared result
                    // is nullable, and a null is passed to onError unchanged, so onError
                    // implementations must accept null.
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches the showroom banners. It follows the same three-way routing as
     * getShowroomCategories; only the endpoint and the ShowroomBanners result type differ.
     */
    fun getBanners(apiCallBack: ApiCallBack<ShowroomBanners>) {
        APIClient.apiServices.getShowroomBanners().enqueue(object : Callback<ShowroomBanners> {
            override fun onFailure(call: Call<ShowroomBanners>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                // The message is resolved from Context when the failure arrives, so it follows the
                // device language in effect at that moment.
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<ShowroomBanners>,
                response: Response<ShowroomBanners>
            ) {
                // The non-2xx branch below delivers the parsed error; 2xx replies deliver the body
                // itself.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    // The error comes from the server's reply here, not from clientErrorCode, so
                    // its code reflects what parseError extracts from the response.
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches trending showroom products. The result type is written fully qualified, but it is
     * the same ShowroomProducts class already imported and used by getMyStores.
     */
    fun getShowroomTrendingProducts(apiCallBack: ApiCallBack<com.solletor.advert.model.response.ShowroomProducts>) {
        APIClient.apiServices.getShowroomTrendingProducts()
            .enqueue(object : Callback<com.solletor.advert.model.response.ShowroomProducts> {
                override fun onFailure(
                    call: Call<com.solletor.advert.model.response.ShowroomProducts>,
                    t: Throwable
                ) {
                    // A fresh ApiError is created for each failure, so callers can keep or change
                    // it without affecting later requests.
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message =
                        if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                        else context.getString(R.string.txt_request_failed)
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<com.solletor.advert.model.response.ShowroomProducts>,
                    response: Response<com.solletor.advert.model.response.ShowroomProducts>
                ) {

                    // The branch layout matches the other methods: data on 2xx with a body, parsed
                    // error otherwise.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error: ApiError? = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }

            })
    }

    /**
     * Creates a new store by uploading its text fields and images as one multipart request.
     * productImages must hold at least one entry; when it is empty, productImages[0] throws before
     * any request is made, and the exception reaches the caller directly instead of going through
     * apiCallBack.
     */
    fun addStore(
        addStoreData: AddMallProductRequest,
        apiCallBack: ApiCallBack<AddDigitalShopResponse>
    ) {
        // Gathers one file part per image. The list is built completely before the call is
        // created, because the service method receives it as a single argument.
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        // The first image is also sent as the separate img_url part, so it travels twice: once
        // here and once as images[0] in the loop below.
        val profileImage = prepareFilePart(addStoreData.productImages[0], "img_url")
        // The loop index becomes the part name. With three images the request carries img_url plus
        // images[0], images[1] and images[2], four file parts in all, and the order of
        // productImages sets those names.
        for (index in addStoreData.productImages.indices) {
            alImageProducts.add(
                prepareFilePart(
                    addStoreData.productImages[index],
                    "images[$index]"
                )
            )
        }

        // The arguments are positional, so they must stay in the same order as the parameters of
        // apiServices.addStore. Swapping two getRequestBody lines would send one field's value
        // under another field's name.
        APIClient.apiServices.addStore(
            getRequestBody(addStoreData.title),
            getRequestBody(addStoreData.categoryCode),
            getRequestBody(addStoreData.description),
            getRequestBody(addStoreData.region),
            getRequestBody(addStoreData.phoneNumber),
            getRequestBody(addStoreData.whatsapp),
            getRequestBody(addStoreData.email),
            getRequestBody(addStoreData.website),
            profileImage,
            alImageProducts
        ).enqueue(object : Callback<AddDigitalShopResponse> {
            // Failures from the upload itself, including a dropped connection partway through
            // sending the images, are reported here with the generic or no-internet message.
            override fun onFailure(call: Call<AddDigitalShopResponse>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<AddDigitalShopResponse>,
                response: Response<AddDigitalShopResponse>
            ) {
                // On success the caller receives the AddDigitalShopResponse body, the only
                // store-creation result type in this class.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })

    }

    /**
     * Sends the same parts as addStore, with the same non-empty productImages precondition, plus
     * storeId as the first argument to choose which store is replaced. Every image is uploaded
     * again, because the parts are rebuilt from addStoreData each time.
     */
    fun updateStore(
        storeId: String,
        addStoreData: AddMallProductRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {

        // Built the same way as in addStore. With two images the parts are img_url, images[0] and
        // images[1].
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        val profileImage = prepareFilePart(addStoreData.productImages[0], "img_url")
        for (index in addStoreData.productImages.indices) {
            alImageProducts.add(
                prepareFilePart(
                    addStoreData.productImages[index],
                    "images[$index]"
                )
            )
        }

        // storeId goes to the service untouched, with no local check that it is blank or valid;
        // the server's reply decides the outcome.
        APIClient.apiServices.updateStore(
            storeId,
            getRequestBody(addStoreData.title),
            getRequestBody(addStoreData.categoryCode),
            getRequestBody(addStoreData.description),
            getRequestBody(addStoreData.region),
            getRequestBody(addStoreData.phoneNumber),
            getRequestBody(addStoreData.whatsapp),
            getRequestBody(addStoreData.email),
            getRequestBody(addStoreData.website),
            profileImage,
            alImageProducts
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // The update reports success with a plain BaseResponseModel rather than the store
                // data, so callers that need the updated store must fetch it again.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })

    }

    /**
     * Lists the stores belonging to the current session. It takes no argument, so it depends on
     * whatever identity APIClient sends with each request.
     */
    fun getMyStores(apiCallBack: ApiCallBack<ShowroomProducts>) {
        // The result shares the ShowroomProducts type with the category and search listings, so
        // one consumer can handle all three.
        APIClient.apiServices.getMyStores().enqueue(object : Callback<ShowroomProducts> {
            override fun onFailure(call: Call<ShowroomProducts>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<ShowroomProducts>,
                response: Response<ShowroomProducts>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Lists the stores in one category. categoryId is forwarded as given, so an empty string goes
     * to the server as-is.
     */
    fun getStoresByCategory(categoryId:String,apiCallBack: ApiCallBack<ShowroomProducts>) {
        APIClient.apiServices.getStoresFromCategory(categoryId).enqueue(object : Callback<ShowroomProducts> {
            override fun onFailure(call: Call<ShowroomProducts>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<ShowroomProducts>,
                response: Response<ShowroomProducts>
            ) {
                // The same routing as the other listings; only the endpoint and its categoryId
                // argument differ.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Searches stores by free text. Each call enqueues a separate request and nothing is cancelled
     * here, so rapid calls such as one per keystroke can call back in any order.
     */
    fun getSearchStores(searchText:String,apiCallBack: ApiCallBack<ShowroomProducts>) {
        APIClient.apiServices.getSearchStores(searchText).enqueue(object : Callback<ShowroomProducts> {
            override fun onFailure(call: Call<ShowroomProducts>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<ShowroomProducts>,
                response: Response<ShowroomProducts>
            ) {
                // Because replies may arrive out of order, a caller that issues several searches
                // needs its own check to ignore stale results.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Adds a product to an existing store. It builds the image parts exactly as addStore does, so
     * productImages must not be empty. The text fields differ: store, price, discount and quantity
     * replace the category, contact and region fields.
     */
    fun addShowroomProduct(
        addStoreData: AddMallProductRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        // price, discount and quantity are sent as text bodies without local conversion, so any
        // numeric checks happen on the server.
        val profileImage = prepareFilePart(addStoreData.productImages[0], "img_url")
        for (index in addStoreData.productImages.indices) {
            alImageProducts.add(
                prepareFilePart(
                    addStoreData.productImages[index],
                    "images[$index]"
                )
            )
        }
        // The positional order of title, store, description, price, discount and quantity must
        // follow the parameter order of apiServices.addStoreProduct.
        APIClient.apiServices.addStoreProduct(
            getRequestBody(addStoreData.title),
            getRequestBody(addStoreData.store),
            getRequestBody(addStoreData.description),
            getRequestBody(addStoreData.price),
            getRequestBody(addStoreData.discount),
            getRequestBody(addStoreData.quantity),
            profileImage,
            alImageProducts
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Success yields only a BaseResponseModel; the new product is not returned.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })

    }

    /**
     * Fetches the product list of one store, selected by storeCode. The result type is the same
     * Products class used by the two popular-product methods.
     */
    fun getShowroomProducts(
        storeCode: String,
        apiCallBack: ApiCallBack<com.solletor.advert.model.response.ecommerce.Products>
    ) {
        APIClient.apiServices.getStoreProducts(storeCode).enqueue(object :
            Callback<com.solletor.advert.model.response.ecommerce.Products> {
            override fun onFailure(
                call: Call<com.solletor.advert.model.response.ecommerce.Products>,
                t: Throwable
            ) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            // The store's products arrive in one reply; this class does no paging.
            override fun onResponse(
                call: Call<com.solletor.advert.model.response.ecommerce.Products>,
                response: Response<com.solletor.advert.model.response.ecommerce.Products>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Adds a digital mall product and sends all twelve text fields of AddMallProductRequest that
     * the other upload methods use, plus the same image parts. It has the same non-empty
     * productImages precondition.
     */
    fun addMallProduct(
        addStoreData: AddMallProductRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        // As in the other uploads, an image list of size n yields n + 1 file parts, because the
        // first image is repeated under img_url.
        val profileImage = prepareFilePart(addStoreData.productImages[0], "img_url")
        for (index in addStoreData.productImages.indices) {
            alImageProducts.add(
                prepareFilePart(
                    addStoreData.productImages[index],
                    "images[$index]"
                )
            )
        }
        // Twelve text bodies are passed positionally. region comes last here but fourth in
        // addStore, so each call must match its own service method's parameter order and not
        // another method's.
        APIClient.apiServices.addDigitalMallProduct(
            getRequestBody(addStoreData.title),
            getRequestBody(addStoreData.categoryCode),
            getRequestBody(addStoreData.store),
            getRequestBody(addStoreData.description),
            getRequestBody(addStoreData.price),
            getRequestBody(addStoreData.discount),
            getRequestBody(addStoreData.quantity),
            getRequestBody(addStoreData.phoneNumber),
            getRequestBody(addStoreData.whatsapp),
            getRequestBody(addStoreData.email),
            getRequestBody(addStoreData.website),
            getRequestBody(addStoreData.region),
            profileImage,
            alImageProducts
        ).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // A 2xx reply with a body is the only path to onSuccess.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })

    }

    /**
     * Records one view of a product. Each call is one request with no local de-duplication, so
     * calling it twice for the same productId sends two requests.
     */
    fun addProductViews(productId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        // productId goes straight into the service call; the callback still reports success or
        // failure even though the body is only a BaseResponseModel.
        APIClient.apiServices.addStoreProductViews(productId).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Records one engagement with a product. It has the same request-per-call behaviour as
     * addProductViews, through a different endpoint.
     */
    fun addProductEngagements(
        productId: String,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        APIClient.apiServices.addStoreProductEngagement(productId).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Callers that do not need confirmation still receive onSuccess or onError, so
                // apiCallBack must always be supplied.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches the order list for the current session's store. Like getMyStores it takes no
     * identifier and relies on the request identity set up by APIClient.
     */
    fun getStoreOrders(apiCallBack: ApiCallBack<StoreOrders>) {
        APIClient.apiServices.getStoreOrders().enqueue(object : Callback<StoreOrders> {
            override fun onFailure(call: Call<StoreOrders>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            // The whole StoreOrders body is passed through; this class does no filtering or
            // sorting.
            override fun onResponse(call: Call<StoreOrders>, response: Response<StoreOrders>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Deletes the store named by storeCode. Nothing local is changed, so any cached lists held by
     * callers stay as they are until they are fetched again.
     */
    fun deleteStore(
        storeCode: String,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        APIClient.apiServices.deleteStore(storeCode).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // A 2xx reply counts as a completed delete only when it carries a body; an empty
                // 2xx reply gives no callback.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches popular store products with no parameters; the reply type matches
     * getShowroomProducts.
     */
    fun getStorePopularProducts(
        apiCallBack: ApiCallBack<Products>
    ) {
        APIClient.apiServices.getStorePopularProducts().enqueue(object : Callback<Products> {
            override fun onFailure(call: Call<Products>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<Products>,
                response: Response<Products>
            ) {
                // Same routing as the other Products requests.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches popular mall products. It differs from getStorePopularProducts only in the endpoint
     * it calls.
     */
    fun getMallPopularProducts(
        apiCallBack: ApiCallBack<Products>
    ) {
        APIClient.apiServices.getMallPopularProducts().enqueue(object : Callback<Products> {
            override fun onFailure(call: Call<Products>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<Products>,
                response: Response<Products>
            ) {
                // Both popular-product methods deliver the same Products type, so one adapter can
                // display either list.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Fetches the purchasable packages. Their contents come entirely from the server as
     * PaymentPackages.
     */
    fun getStorePackages(apiCallBack: ApiCallBack<PaymentPackages>) {
        APIClient.apiServices.getStorePackages().enqueue(object : Callback<PaymentPackages> {
            override fun onFailure(call: Call<PaymentPackages>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<PaymentPackages>,
                response: Response<PaymentPackages>
            ) {
                // The packages are delivered as received, with no local selection or ordering.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Submits a payment request. The DigitalPayment object is passed to the service whole rather
     * than split into multipart fields as the uploads are.
     */
    fun makeStorePayment(
        digitalPaymentRequest: DigitalPayment,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        // The call is not retried on failure, so a failure reported through onFailure leaves the
        // decision to resend with the caller.
        APIClient.apiServices.makeStorePayment(digitalPaymentRequest).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // Success confirms only that the server returned 2xx with a body; the
                // BaseResponseModel is handed over without being checked here.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }

    /**
     * Changes the status of one order. id and status are forwarded unchanged and in that order, so
     * the allowed status values are whatever the server accepts.
     */
    fun updateStoreOrderStatus(id:String, status:String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.updateStoreOrderStatus(id,status).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message =
                    if (t is NoConnectivityException) context.getString(R.string.txt_no_internet_connect_msg)
                    else context.getString(R.string.txt_request_failed)
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>,
                response: Response<BaseResponseModel>
            ) {
                // After a successful status change the caller must refresh getStoreOrders itself
                // to see the new state, because nothing here updates any list.
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error: ApiError? = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }

        })
    }
}

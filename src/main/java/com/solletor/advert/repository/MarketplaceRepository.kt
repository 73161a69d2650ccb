/*
 * Wraps the marketplace endpoints of APIClient.apiServices so that callers get either a parsed
 * body or an ApiError through an ApiCallBack. Each public method builds a Retrofit call and
 * enqueues it, so the request runs asynchronously and the method returns before any result exists.
 * Every method sorts the outcome three ways. A transport failure becomes an ApiError with
 * clientErrorCode and a message from string resources, a 2xx response hands its body to onSuccess,
 * and any other status is turned into an ApiError by ApiError.parseError. The two product-upload
 * methods first turn an AddMallProductRequest into multipart parts. No state is kept between calls
 * apart from the Context, so the methods can be called in any order.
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
import com.solletor.advert.model.response.StoreOrders
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.network.APIClient
import com.solletor.advert.network.ApiCallBack
import com.solletor.advert.network.NoConnectivityException
import com.solletor.advert.utils.getRequestBody
import com.solletor.advert.utils.prepareFilePart
import java.io.File
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is read only to resolve the two failure messages from string resources; no other
 * field is kept, so one instance can serve any number of calls.
 */
class MarketplaceRepository(private val context: Context) :
    BaseRepository() {

    /**
     * Fetches the banner list, typed as Products, and reports through apiCallBack. The caller must
     * wait for onSuccess or onError, because this method returns as soon as the call is queued.
     */
    fun getBanners(apiCallBack: ApiCallBack<Products>) {
        APIClient.apiServices.getMallBanners()
            .enqueue(object : Callback<Products> {
                // Retrofit calls onFailure when no usable HTTP response was obtained, for example
                // on an I/O error or a body that cannot be converted. The error therefore carries
                // clientErrorCode instead of an HTTP status.
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    // A NoConnectivityException selects the no-internet text, and every other
                    // Throwable falls back to the generic request-failed text. The Throwable
                    // itself is not passed on, so the caller only sees one of these two messages.
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                // onResponse fires for any HTTP status, including 4xx and 5xx, so the status has
                // to be checked here before the body is trusted.
                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    // isSuccessful means a status from 200 to 299. For example, 201 goes to
                    // onSuccess, while 401 or 500 goes to the else branch.
                    if (response.isSuccessful) {
                        // If the body is null, for example a 204 with no content, the let block is
                        // skipped and neither onSuccess nor onError is called.
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        // parseError is handed the whole Response, so this error is derived from
                        // the server's reply rather than from a local string resource as in
                        // onFailure.
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Loads the category list as MallProductCategory. The failure and response handling match
     * getBanners; only the payload type differs.
     */
    fun getMallCategories(apiCallBack: ApiCallBack<MallProductCategory>) {
        APIClient.apiServices.getMallCategories()
            .enqueue(object : Callback<MallProductCategory> {
                // The message here is one of the same two strings used by every method in this
                // class, so a caller cannot tell from the text alone which endpoint failed.
                override fun onFailure(call: Call<MallProductCategory>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<MallProductCategory>, response: Response<MallProductCategory>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Fetches trending products with no parameters. The result is typed Products and is handled as
     * in getBanners.
     */
    fun getMallTrendingProducts(apiCallBack: ApiCallBack<Products>) {
        APIClient.apiServices.getMallTrendingProducts()
            .enqueue(object : Callback<Products> {
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * categoryId is forwarded unchanged to getMallProductsFromCategory. No blank check is made
     * here, so an empty id is still sent and the server's answer decides the outcome.
     */
    fun getMallProducts(
        categoryId: String,
        apiCallBack: ApiCallBack<Products>
    ) {
        APIClient.apiServices.getMallProductsFromCategory(categoryId)
            .enqueue(object : Callback<Products> {
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * searchText is passed through with no trimming, minimum length or debouncing, so each call
     * issues exactly one request. Several calls in quick succession give one callback each, and
     * the callbacks are not guaranteed to arrive in the order the calls were made.
     */
    fun getMallSearchProducts(
        searchText: String,
        apiCallBack: ApiCallBack<Products>
    ) {
        APIClient.apiServices.getMallSearchProducts(searchText)
            .enqueue(object : Callback<Products> {
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Sends no user or shop id to getMallMyProducts, so which products come back is decided
     * outside this class; compare getMallShopProducts, which takes a shopId.
     */
    fun getMyProducts(apiCallBack: ApiCallBack<Products>) {
        APIClient.apiServices.getMallMyProducts()
            .enqueue(object : Callback<Products> {
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Uploads a new product as a multipart request and reports an AddDigitalShopResponse.
     * productImages must hold at least one entry, because index 0 is read before the loop. On an
     * empty list the indexing throws synchronously in this method, before any request is queued,
     * so no callback fires.
     */
    fun addMallProduct(
        addProductData: AddMallProductRequest,
        apiCallBack: ApiCallBack<AddDigitalShopResponse>
    ) {
        // Collects one multipart part per image, in the list's order; this list is sent as a
        // single argument after the text fields.
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        // The first image is also built as a separate part named img_url, so it is uploaded twice:
        // once as img_url and once as images[0].
        val imageUrl = prepareFilePart(addProductData.productImages[0], "img_url")
        // Part names carry the loop index. For example, three images give images[0], images[1] and
        // images[2], so the name depends on the position in the list, not on the file.
        for (i in 0 until addProductData.productImages.size) {
            alImageProducts.add(
                prepareFilePart(
                    addProductData.productImages[i], "images[$i]"
                )
            )
        }
        // The arguments are positional, and each text field is wrapped by getRequestBody. Their
        // order must match the parameter order of apiServices.addMallProduct exactly, because a
        // swap of two wrapped values can still compile and would send them under the wrong fields.
        // shopId is the last text field, followed by the two image arguments.
        APIClient.apiServices.addMallProduct(getRequestBody(addProductData.title), getRequestBody(
            addProductData.categoryCode), getRequestBody(
            addProductData.price), getRequestBody(
            addProductData.discount), getRequestBody(addProductData.quantity), getRequestBody(
            addProductData.description), getRequestBody(addProductData.region), getRequestBody(
            addProductData.productCondition), getRequestBody(addProductData.title), getRequestBody(
            addProductData.phoneNumber), getRequestBody(addProductData.whatsapp), getRequestBody(
            addProductData.email), getRequestBody(addProductData.website), getRequestBody(
            addProductData.shopId), imageUrl, alImageProducts)
            .enqueue(object : Callback<AddDigitalShopResponse> {
                // Failures are mapped as in getBanners. For this upload, an error raised while
                // sending the file parts also ends here, because it surfaces as a Throwable rather
                // than as a response.
                override fun onFailure(call: Call<AddDigitalShopResponse>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<AddDigitalShopResponse>, response: Response<AddDigitalShopResponse>
                ) {
                    // On 2xx, the parsed AddDigitalShopResponse goes to onSuccess;
                    // updateMallProduct, by contrast, only yields a BaseResponseModel.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Sends an edited product with the same multipart layout as addMallProduct, with two
     * differences: productId is passed first and unwrapped, and shopId is not sent. The same
     * precondition holds that productImages must not be empty, or the read of index 0 throws
     * before any request is made.
     */
    fun updateMallProduct(
        addProductData: AddMallProductRequest,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        val alImageProducts: ArrayList<MultipartBody.Part> = ArrayList()
        // As in addMallProduct, every update re-sends the whole image list, with the first image
        // doubled as img_url. Images that were already uploaded are not told apart from new ones
        // here.
        val imageUrl = prepareFilePart(addProductData.productImages[0], "img_url")
        for (i in 0 until addProductData.productImages.size) {
            alImageProducts.add(
                prepareFilePart(
                    addProductData.productImages[i], "images[$i]"
                )
            )
        }
        // productId goes in as the raw value, without getRequestBody. The remaining text fields
        // follow the same positional order as the add call, so any change to one call's parameter
        // order has to be matched in apiServices.
        APIClient.apiServices.updateMallProduct(
            addProductData.productId,
            getRequestBody(addProductData.title),
            getRequestBody(addProductData.categoryCode),
            getRequestBody(addProductData.price),
            getRequestBody(addProductData.discount),
            getRequestBody(addProductData.quantity),
            getRequestBody(addProductData.description),
            getRequestBody(addProductData.region),
            getRequestBody(addProductData.productCondition),
            getRequestBody(addProductData.title),
            getRequestBody(addProductData.phoneNumber),
            getRequestBody(addProductData.whatsapp),
            getRequestBody(addProductData.email),
            getRequestBody(addProductData.website), imageUrl, alImageProducts
        ).enqueue(object : Callback<BaseResponseModel> {
            // Same failure mapping as the other methods, so an update that never reached the
            // server and one that got no readable reply look alike to the caller.
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                val error = ApiError()
                error.code = clientErrorCode
                error.message = if (t is NoConnectivityException) {
                    context.getString(R.string.txt_no_internet_connect_msg)
                } else {
                    context.getString(R.string.txt_request_failed)
                }
                apiCallBack.onError(error)
            }

            override fun onResponse(
                call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        apiCallBack.onSuccess(it)
                    }
                } else {
                    val error = ApiError.parseError(response)
                    try {
                        apiCallBack.onError(error)
                    } catch (e: java.lang.Exception) {
                        apiCallBack.onError(error)
                    }
                }
            }
        })
    }

    /**
     * Reports a view of productId with one request per call, so calling it twice for the same
     * product sends two requests; any de-duplication is left to the caller or the server.
     */
    fun addProductViews(productId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.addMarketProductViews(productId)
            .enqueue(object : Callback<BaseResponseModel> {
                // A failed view report still goes to onError with one of the two standard
                // messages; nothing is retried here.
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Same shape as addProductViews, but against addMarketProductEngagement. Both take only the
     * product id and send no further detail about the event.
     */
    fun addProductEngagements(productId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.addMarketProductEngagement(productId)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Lists the products of the shop identified by shopId. The id is forwarded as given, so an
     * empty or unknown id is left for the server to answer.
     */
    fun getMallShopProducts(
        shopId: String,
        apiCallBack: ApiCallBack<Products>
    ) {
        APIClient.apiServices.getMallShopProducts(shopId)
            .enqueue(object : Callback<Products> {
                override fun onFailure(call: Call<Products>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<Products>, response: Response<Products>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Fetches orders as StoreOrders with no arguments. getMallUserOrders returns the same type
     * from a different endpoint, so the caller has to pick the right method.
     */
    fun getMallOrders(
        apiCallBack: ApiCallBack<StoreOrders>
    ) {
        APIClient.apiServices.getMallOrders()
            .enqueue(object : Callback<StoreOrders> {
                override fun onFailure(call: Call<StoreOrders>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<StoreOrders>, response: Response<StoreOrders>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Fetches the available PaymentPackages. makeMallPayment does not read this result; it takes
     * its own DigitalPayment object.
     */
    fun getMallPackages(
        apiCallBack: ApiCallBack<PaymentPackages>
    ) {
        APIClient.apiServices.getMallPackages()
            .enqueue(object : Callback<PaymentPackages> {
                override fun onFailure(call: Call<PaymentPackages>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<PaymentPackages>, response: Response<PaymentPackages>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * The DigitalPayment object is passed whole to apiServices.makeMallPayment, so how it is
     * serialized is decided by the converter set up in APIClient, not here.
     */
    fun makeMallPayment(
        digitalPaymentRequest: DigitalPayment,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        APIClient.apiServices.makeMallPayment(digitalPaymentRequest)
            .enqueue(object : Callback<BaseResponseModel> {
                // An onError coming from here only means that no usable response was received. A
                // payment request that was sent before the connection broke may still have been
                // processed by the server.
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    // Only a 2xx status with a non-null body reaches onSuccess; a non-2xx status
                    // goes through parseError instead.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Issues one delete request for shopId. Nothing is removed locally, so any list the caller
     * shows must be updated or reloaded after onSuccess.
     */
    fun deleteMallShop(shopId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.deleteMallShop(shopId)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Deletes the product identified by productId through deleteMallProducts. Like deleteMallShop,
     * it keeps no local state, so the caller must update its own list after onSuccess.
     */
    fun deleteMallShopProduct(productId: String, apiCallBack: ApiCallBack<BaseResponseModel>) {
        APIClient.apiServices.deleteMallProducts(productId)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * Fetches orders as StoreOrders from getMallUserOrders with no arguments; the handling matches
     * getMallOrders, and only the endpoint differs.
     */
    fun getMallUserOrders(
        apiCallBack: ApiCallBack<StoreOrders>
    ) {
        APIClient.apiServices.getMallUserOrders()
            .enqueue(object : Callback<StoreOrders> {
                override fun onFailure(call: Call<StoreOrders>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<StoreOrders>, response: Response<StoreOrders>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }

    /**
     * id and status are both forwarded to updateMallOrderStatus as given, and status is a free
     * String. Whether an unexpected value is refused is up to the server. A refusal that comes
     * back with a non-2xx status reaches onError through parseError.
     */
    fun updateMallOrderStatus(
        id: String,
        status: String,
        apiCallBack: ApiCallBack<BaseResponseModel>
    ) {
        APIClient.apiServices.updateMallOrderStatus(id, status)
            .enqueue(object : Callback<BaseResponseModel> {
                // Failure mapping is as in the other methods. Because the call returns before the
                // request completes, the caller should not assume the order status has changed
                // until onSuccess arrives.
                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    val error = ApiError()
                    error.code = clientErrorCode
                    error.message = if (t is NoConnectivityException) {
                        context.getString(R.string.txt_no_internet_connect_msg)
                    } else {
                        context.getString(R.string.txt_request_failed)
                    }
                    apiCallBack.onError(error)
                }

                override fun onResponse(
                    call: Call<BaseResponseModel>, response: Response<BaseResponseModel>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            apiCallBack.onSuccess(it)
                        }
                    } else {
                        val error = ApiError.parseError(response)
                        try {
                            apiCallBack.onError(error)
                        } catch (e: java.lang.Exception) {
                            apiCallBack.onError(error)
                        }
                    }
                }
            })
    }
}

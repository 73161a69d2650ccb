/*
 * Declares the app's REST endpoints as a Retrofit service, one method per relative path. Retrofit
 * turns each method's arguments into path segments, JSON bodies, form fields or multipart parts.
 * Every method returns an unexecuted Call, so nothing is sent until the caller runs execute or
 * enqueue, and each Call runs only once unless cloned. The converter decodes each response into
 * the type named in the Call; endpoints that only acknowledge an action share BaseResponseModel.
 * The groups cover adverts, surveys, the digital mall, digital stores, e-commerce addresses and
 * orders, company profiles, voting, bill payments and the account.
 */
package com.solletor.advert.network

import com.solletor.advert.model.CityCountryList
import com.solletor.advert.model.request.ActivationCodeRequest
import com.solletor.advert.model.request.AddSurveyRequest
import com.solletor.advert.model.request.BuyAirtimeRequest
import com.solletor.advert.model.request.DigitalPayment
import com.solletor.advert.model.request.ElectricityBillRequest
import com.solletor.advert.model.request.FillSurveyRequest
import com.solletor.advert.model.request.LoginRequest
import com.solletor.advert.model.request.SignUpRequest
import com.solletor.advert.model.request.TVBillRequest
import com.solletor.advert.model.request.TransferRequest
import com.solletor.advert.model.request.UpdatePassword
import com.solletor.advert.model.request.UpdateProfileRequest
import com.solletor.advert.model.request.WaterBillRequest
import com.solletor.advert.model.request.WithdrawRequest
import com.solletor.advert.model.request.eCommerce.AddAddressRequest
import com.solletor.advert.model.request.eCommerce.PlaceOrderRequest
import com.solletor.advert.model.response.AccountHistory
import com.solletor.advert.model.response.ActivationCodes
import com.solletor.advert.model.response.AddDigitalShopResponse
import com.solletor.advert.model.response.AddProfileResponse
import com.solletor.advert.model.response.Advertisement
import com.solletor.advert.model.response.AllAdvertisement
import com.solletor.advert.model.response.AvailableSurvey
import com.solletor.advert.model.response.BaseResponseModel
import com.solletor.advert.model.response.Categories
import com.solletor.advert.model.response.Companies
import com.solletor.advert.model.response.Dashboard
import com.solletor.advert.model.response.EarningHistory
import com.solletor.advert.model.response.ElectricityBill
import com.solletor.advert.model.response.LoginResponse
import com.solletor.advert.model.response.MallProductCategory
import com.solletor.advert.model.response.PaymentPackages
import com.solletor.advert.model.response.ShowroomBanners
import com.solletor.advert.model.response.ShowroomProducts
import com.solletor.advert.model.response.StoreOrders
import com.solletor.advert.model.response.SurveyList
import com.solletor.advert.model.response.TvBill
import com.solletor.advert.model.response.WaterBill
import com.solletor.advert.model.response.WaterBillData
import com.solletor.advert.model.response.WithdrawHistory
import com.solletor.advert.model.response.ecommerce.Addresses
import com.solletor.advert.model.response.ecommerce.HomeBanners
import com.solletor.advert.model.response.ecommerce.ProductCategory
import com.solletor.advert.model.response.ecommerce.Products
import com.solletor.advert.promotions.model.Promotions
import com.solletor.advert.voting.model.AddVoteRequest
import com.solletor.advert.voting.model.NominationCategory
import com.solletor.advert.voting.model.Nominations
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Instances come from Retrofit's create. Paths have no leading slash, so each resolves against the
 * base URL of the Retrofit instance.
 */
interface ApiInterface {

    /**
     * SupportInterceptor exempts only the login and register URLs, so this form request still
     * carries an Authorization header built from the stored token.
     */
    @GET("register-getform")
    fun getCountryCity(): Call<CityCountryList>

    @GET("dashboard")
    fun getDashBardData(): Call<Dashboard>

    @GET("watchadverts")
    fun getAllAdverts(): Call<AllAdvertisement>

    /**
     * Retrofit URL-encodes advertId into one path segment, so an id containing a slash is sent as
     * %2F, not as an extra segment. watchAdvertPause and watchAdvertPay post to sibling paths with
     * the same id.
     */
    @GET("watchadvert/{advert_id}")
    fun watchAdvert(@Path("advert_id") advertId: String): Call<BaseResponseModel>

    /**
     * Reads the popular-shops path and decodes it into Products, the same type as the other mall
     * listing calls.
     */
    @GET("digitalmall-popularshops")
    fun getMallBanners(): Call<Products>

    /**
     * Each named RequestBody becomes a form part under its annotation name, and parts are written
     * in parameter order. imageUrl and images are unnamed parts, so each MultipartBody.Part must
     * already carry its own form-data name and filename. An empty images list adds no parts. Every
     * parameter is non-null, so blank optional fields still need a RequestBody.
     */
    @Multipart
    @POST("digitalmall-addproduct")
    fun addDigitalMallProduct(
        @Part(("name")) name: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("shop_name")) shopName: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("price")) price: RequestBody,
        @Part(("discount")) discount: RequestBody,
        @Part(("quantity")) quantity: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part(("region")) region: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<BaseResponseModel>

    /**
     * Uses the same parts as addDigitalMallProduct plus condition, with the product chosen by the
     * path id. A main image part is required on every update, because imageUrl is non-null.
     */
    @Multipart
    @POST("digitalmall-updateshop/{product_id}")
    fun updateMallProduct(
        @Path("product_id") productId: String,
        @Part(("name")) name: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("price")) price: RequestBody,
        @Part(("discount")) discount: RequestBody,
        @Part(("quantity")) quantity: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("region")) region: RequestBody,
        @Part(("condition")) condition: RequestBody,
        @Part(("shop_name")) shopName: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<BaseResponseModel>

    /**
     * Links the product to its store through the store part, not through shop_name or a path id.
     */
    @Multipart
    @POST("digitalstores-addproduct")
    fun addStoreProduct(
        @Part(("name")) name: RequestBody,
        @Part(("store")) store: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("price")) price: RequestBody,
        @Part(("discount")) discount: RequestBody,
        @Part(("quantity")) quantity: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<BaseResponseModel>

    /**
     * The mall and store category lists (see getShowroomCategories) both decode into
     * MallProductCategory.
     */
    @GET("digitalmall-categories")
    fun getMallCategories(): Call<MallProductCategory>

    @GET("digitalmall-shops")
    fun getMallTrendingProducts(): Call<Products>

    /**
     * Returns stores rather than products: ShowroomProducts is the type shared by getSearchStores,
     * getStoresFromCategory and getMyStores.
     */
    @GET("digitalstores-stores")
    fun getShowroomTrendingProducts(): Call<ShowroomProducts>

    @GET("digitalstores-popularproducts")
    fun getStorePopularProducts(): Call<Products>

    @GET("digitalstores-categories")
    fun getShowroomCategories(): Call<MallProductCategory>

    /**
     * Same URL as getSearchStores; only the decoding differs, Products here and ShowroomProducts
     * there. Example: searchText "red shoes" is sent as red%20shoes. An empty string leaves the
     * path ending in a slash.
     */
    @GET("digitalstores-searchstores/{searchText}")
    fun getShowroomSearchProducts(@Path("searchText") searchText: String): Call<Products>

    @GET("digitalstores-searchstores/{searchText}")
    fun getSearchStores(@Path("searchText") searchText: String): Call<ShowroomProducts>

    @GET("digitalstores-storesbycategory/{cat_id}")
    fun getStoresFromCategory(@Path("cat_id") categoryId: String): Call<ShowroomProducts>

    /**
     * Keyed by storeCode, the same key deleteStore uses, while updateStore takes a storeId.
     */
    @GET("digitalstores-productsbystore/{storeCode}")
    fun getStoreProducts(@Path("storeCode") storeCode: String): Call<Products>

    @GET("digitalstores-banners")
    fun getShowroomBanners(): Call<ShowroomBanners>

    /**
     * Mall counterpart of the store search; the text is percent-encoded into one segment in the
     * same way.
     */
    @GET("digitalmall-searchshops/{searchText}")
    fun getMallSearchProducts(@Path("searchText") searchText: String): Call<Products>

    @GET("digitalmall-shopsbycategory/{cat_id}")
    fun getMallProductsFromCategory(@Path("cat_id") categoryId: String): Call<Products>

    /**
     * The "my" reads carry no user id, so which user's data comes back rests only on the request's
     * Authorization header.
     */
    @GET("mysurveys")
    fun getMySurveys(): Call<SurveyList>

    @GET("myadverts")
    fun getMyAdverts(): Call<Advertisement>

    /**
     * The three checkout calls send the same PlaceOrderRequest as a JSON body; only the path picks
     * the plain, mall or stores checkout.
     */
    @POST("checkout")
    fun checkoutOrder(
        @Body body: PlaceOrderRequest
    ): Call<BaseResponseModel>

    @POST("digitalmall-checkout")
    fun marketPlaceCheckout(
        @Body body: PlaceOrderRequest
    ): Call<BaseResponseModel>

    @POST("digitalstores-checkout")
    fun digitalStoreCheckout(
        @Body body: PlaceOrderRequest
    ): Call<BaseResponseModel>

    @GET("digitalmall-myshops")
    fun getMallMyProducts(): Call<Products>

    @GET("digitalstores-mystores")
    fun getMyStores(): Call<ShowroomProducts>

    /**
     * Decodes into Companies, the same type as the form-encoded getCompanies.
     */
    @GET("companyproflist")
    fun getMyCompaniesList(): Call<Companies>

    @GET("digitalmall-productsbyshop/{shopId}")
    fun getMallShopProducts(@Path("shopId") shopId: String): Call<Products>

    /**
     * Lists the surveys a user can fill in; answers are posted through submitSurvey to
     * fillsurveypay.
     */
    @GET("fillsurveys")
    fun getAvailableSurveys(): Call<AvailableSurvey>

    @GET("ecommerce-addresses")
    fun getAddresses(): Call<Addresses>

    /**
     * Deletion is a GET with the address id in the path and no body; the reply is only a
     * BaseResponseModel.
     */
    @GET("ecommerce-deleteaddress/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: String): Call<BaseResponseModel>

    @GET("digitalmall-deleteproduct/{productId}")
    fun deleteMallProducts(@Path("productId") productId: String): Call<BaseResponseModel>

    @POST("ecommerce-addaddress")
    fun addAddress(@Body addAddress: AddAddressRequest): Call<BaseResponseModel>

    /**
     * Reuses AddAddressRequest as the body; the path id picks which address is changed.
     */
    @POST("ecommerce-updateaddress/{addressId}")
    fun updateAddress(
        @Path("addressId") addressId: String,
        @Body addAddress: AddAddressRequest
    ): Call<BaseResponseModel>

    /**
     * Sends 22 named text parts and no files. latitude and longitude travel as text bodies, not
     * numbers. File uploads for a company profile go through confirmCompanyProfile. This is the
     * only call that returns AddProfileResponse.
     */
    @Multipart
    @POST("addcompanyprofile")
    fun addCompanyProfile(
        @Part(("code")) code: RequestBody,
        @Part(("name")) name: RequestBody,
        @Part(("slogan")) slogan: RequestBody,
        @Part(("statement")) statement: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("address")) address: RequestBody,
        @Part(("latitude")) latitude: RequestBody,
        @Part(("longitude")) longitude: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("number")) number: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("sponsor")) sponsor: RequestBody,
        @Part(("plan")) plan: RequestBody,
        @Part(("method")) method: RequestBody,
        @Part(("provider")) provider: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("facebook")) facebook: RequestBody,
        @Part(("twitter")) twitter: RequestBody,
        @Part(("instagram")) instagram: RequestBody,
        @Part(("linkedin")) linkedin: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("website")) website: RequestBody
    ): Call<AddProfileResponse>

    /**
     * images and products are both lists of unnamed parts, so only the form-data name inside each
     * Part tells them apart. logoImage is written last, since parts follow parameter order.
     */
    @Multipart
    @POST("profilingpay")
    fun confirmCompanyProfile(
        @Part(("id")) id: RequestBody,
        @Part(("number")) number: RequestBody,
        @Part(("plan")) plan: RequestBody,
        @Part(("method")) method: RequestBody,
        @Part(("provider")) provider: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("product_desc")) productDescription: RequestBody,
        @Part images: List<MultipartBody.Part>,
        @Part products: List<MultipartBody.Part>,
        @Part logoImage: MultipartBody.Part
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("companies")
    fun getCompanies(@Field(("category")) category: String): Call<Companies>

    /**
     * getMallUserOrders and getMallOrders read the sibling paths orders and myorders, and both
     * decode into StoreOrders.
     */
    @GET("digitalmall-orders")
    fun getMallUserOrders(): Call<StoreOrders>

    @GET("digitalmall-myorders")
    fun getMallOrders(): Call<StoreOrders>

    @GET("digitalstores-orders")
    fun getStoreOrders(): Call<StoreOrders>

    /**
     * id and status fill two path segments in that order, each URL-encoded. Example: status "in
     * transit" is sent as in%20transit.
     */
    @GET("digitalmall-orderstatus/{id}/{status}")
    fun updateMallOrderStatus(
        @Path("id") id: String,
        @Path("status") status: String
    ): Call<BaseResponseModel>

    /**
     * Store counterpart of updateMallOrderStatus, with the same two-segment layout.
     */
    @GET("digitalstores-orderstatus/{id}/{status}")
    fun updateStoreOrderStatus(
        @Path("id") id: String,
        @Path("status") status: String
    ): Call<BaseResponseModel>

    @GET("getbanners")
    fun getBanners(): Call<HomeBanners>

    @GET("getpopularproducts")
    fun getPopularProducts(): Call<Products>

    /**
     * ProductCategory is also the type that getMallProducts returns.
     */
    @GET("getproductcategories")
    fun getProductCategories(): Call<ProductCategory>

    @GET("getproductsbycategory/{categoryId}")
    fun getProductsFromCategory(@Path("categoryId") categoryId: String): Call<Products>

    @GET("searchproducts/{searchText}")
    fun getSearchProducts(@Path("searchText") searchText: String): Call<Products>

    @GET("promotions")
    fun getPromotions(): Call<Promotions>

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("categories")
    fun getCategories(): Call<Categories>

    @GET("watchedads")
    fun getWatchedAdverts(): Call<AllAdvertisement>

    /**
     * Returns a raw JsonObject, so callers read its fields by key without a model class;
     * updatePassword is the POST that writes the new password.
     */
    @GET("editpass")
    fun editPassword(): Call<JsonObject>

    @GET("getorders")
    fun getOrders(): Call<BaseResponseModel>

    @GET("referrals")
    fun getMyReferrals(): Call<BaseResponseModel>

    @GET("withdrawhist")
    fun getWithdrawHistory(): Call<WithdrawHistory>

    @GET("earnings")
    fun getEarningHistory(): Call<EarningHistory>

    @GET("accounthist")
    fun getAccountHistory(): Call<AccountHistory>

    @GET("mycodes")
    fun getActivationCodes(): Call<ActivationCodes>

    @POST("addsurvey")
    fun addSurvey(@Body query: AddSurveyRequest): Call<BaseResponseModel>

    /**
     * Sends 20 named text parts, a list of image parts and one video part. videoAdvert is
     * non-null, so a Part must be passed even for an image-only advert. couponCode goes under the
     * part name coupon and urlAdvert under url_advert.
     */
    @Multipart
    @POST("addadvert")
    fun addAdvert(
        @Part(("ad_name")) adName: RequestBody,
        @Part(("ad_goal")) adGoal: RequestBody,
        @Part(("ad_type")) adType: RequestBody,
        @Part(("audience")) audience: RequestBody,
        @Part(("duration")) duration: RequestBody,
        @Part(("reach")) reach: RequestBody,
        @Part(("phone2")) phone2: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("contact")) contact: RequestBody,
        @Part(("method")) method: RequestBody,
        @Part(("provider")) provider: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("url_advert")) urlAdvert: RequestBody,
        @Part(("coupon")) couponCode: RequestBody,
        @Part(("adcode")) adcode: RequestBody,
        @Part(("gender")) gender: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part(("caption")) caption: RequestBody,
        @Part(("shop_id")) shopId: RequestBody,
        @Part(("country")) country: RequestBody,
        @Part imageAdvert: List<MultipartBody.Part>,
        @Part videoAdvert: MultipartBody.Part
    ): Call<BaseResponseModel>

    /**
     * The body is a free-form JsonObject serialized as it stands, so no request class checks its
     * keys.
     */
    @POST("activation-deposit")
    fun activateUserAccount(@Body query: JsonObject): Call<BaseResponseModel>

    /**
     * Codes created here are listed back by getActivationCodes.
     */
    @POST("createcode")
    fun createActivationCode(@Body query: ActivationCodeRequest): Call<BaseResponseModel>

    /**
     * The category-filtered form of the plain nominations path, which getVotingList and
     * getVoteNominations both call.
     */
    @GET("nominations/{category}")
    fun getNominationFromCategory(@Path("category") category: String): Call<Nominations>

    @POST("addvote")
    fun addVote(@Body query: AddVoteRequest): Call<BaseResponseModel>

    @GET("voting-categories")
    fun getVotingCategories(): Call<NominationCategory>

    /**
     * The same GET as getVoteNominations; both decode into Nominations.
     */
    @GET("nominations")
    fun getVotingList(): Call<Nominations>

    /**
     * Electricity, water and TV payments each use a numbered family of POST paths; the final call
     * of each family returns BaseResponseModel. payyaka and payyaka2 take the same
     * ElectricityBillRequest body.
     */
    @POST("payyaka")
    fun payElectricityBill(@Body query: ElectricityBillRequest): Call<ElectricityBill>

    @POST("transfer")
    fun transferFunds(
        @Body transferRequest: TransferRequest
    ): Call<BaseResponseModel>

    @POST("withdraw")
    fun withdrawFunds(
        @Body withdrawRequest: WithdrawRequest
    ): Call<BaseResponseModel>

    @POST("payyaka2")
    fun makeElectricityBill(@Body query: ElectricityBillRequest): Call<BaseResponseModel>


    /**
     * A POST with no body, so Retrofit sends an empty request body; the reply decodes into
     * WaterBillData.
     */
    @POST("paywater")
    fun getWaterBillData(): Call<WaterBillData>

    /**
     * paywater2 and paywater3 both take WaterBillRequest, but only paywater2 returns a WaterBill
     * model.
     */
    @POST("paywater2")
    fun payWaterBill(@Body query: WaterBillRequest): Call<WaterBill>

    @POST("paywater3")
    fun makeWaterBill(@Body query: WaterBillRequest): Call<BaseResponseModel>


    /**
     * A POST with a TVBillRequest body despite its name; makeTvBillPayment sends the same request
     * type to paytv2.
     */
    @POST("paytv")
    fun getTvProviders(@Body query: TVBillRequest): Call<TvBill>

    @POST("paytv2")
    fun makeTvBillPayment(@Body query: TVBillRequest): Call<BaseResponseModel>


    @POST("payairtime")
    fun buyAirTIme(@Body query: BuyAirtimeRequest): Call<BaseResponseModel>

    //Showroom Payment
    @POST("digitalstores-storepay")
    fun makeStorePayment(@Body query: DigitalPayment): Call<BaseResponseModel>


    //Mall Payment
    @POST("digitalmall-shoppay")
    fun makeMallPayment(@Body query: DigitalPayment): Call<BaseResponseModel>

    /**
     * Posts the filled answers for a survey listed by getAvailableSurveys.
     */
    @POST("fillsurveypay")
    fun submitSurvey(@Body query: FillSurveyRequest): Call<BaseResponseModel>

    @POST("updatepass")
    fun updatePassword(@Body query: UpdatePassword): Call<BaseResponseModel>

    @POST("updateprofile")
    fun updateProfile(@Body query: UpdateProfileRequest): Call<BaseResponseModel>

    /**
     * A POST with no arguments, so Retrofit sends an empty body; the reply is only an
     * acknowledgement.
     */
    @POST("logout")
    fun logOut(): Call<BaseResponseModel>

    /**
     * Pause and pay for an advert both take the id as a URL-encoded path segment, like
     * watchAdvert.
     */
    @POST("watchadvertpause/{advert_id}")
    fun watchAdvertPause(@Path("advert_id") advertId: String): Call<BaseResponseModel>

    @POST("watchadvertpay/{advert_id}")
    fun watchAdvertPay(@Path("advert_id") advertId: String): Call<BaseResponseModel>

    /**
     * SupportInterceptor skips the Authorization header only when the full URL equals the base URL
     * plus login or register. Renaming either path, or adding query parameters, makes that call
     * send a bearer header.
     */
    @POST("login")
    fun userLogin(
        @Body body: LoginRequest
    ): Call<LoginResponse>

    /**
     * Registration decodes into LoginResponse, the same type as userLogin.
     */
    @POST("register")
    fun userSignUp(
        @Body query: SignUpRequest
    ): Call<LoginResponse>

    @GET("nominations")
    fun getVoteNominations(): Call<Nominations>

    @GET("leaderboard/{category}")
    fun getVotingLeaderboard(@Path("category") category: String): Call<Nominations>

    /**
     * The response body decodes straight into Int rather than into a model.
     */
    @GET("votingview/{id}")
    fun updateNominationProfileCount(@Path("id") id: String): Call<Int>

    @GET("digitalmall-popularproducts")
    fun getMallPopularProducts(): Call<Products>

    /**
     * Returns ProductCategory, not Products, despite the products path.
     */
    @GET("digitalmall-getproducts")
    fun getMallProducts(): Call<ProductCategory>

    /**
     * The mall and store form reads both decode into PaymentPackages.
     */
    @GET("digitalmall-getshopform")
    fun getMallPackages(): Call<PaymentPackages>

    @GET("digitalstores-getstoreform")
    fun getStorePackages(): Call<PaymentPackages>

    /**
     * Unlike addDigitalMallProduct, it adds a shop_id part and returns AddDigitalShopResponse. The
     * region argument is sent under the part name city.
     */
    @Multipart
    @POST("digitalmall-addshop")
    fun addMallProduct(
        @Part(("name")) name: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("price")) price: RequestBody,
        @Part(("discount")) discount: RequestBody,
        @Part(("quantity")) quantity: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("city")) region: RequestBody,
        @Part(("condition")) condition: RequestBody,
        @Part(("shop_name")) shopName: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part(("shop_id")) shopId: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<AddDigitalShopResponse>

    @Multipart
    @POST("digitalstores-addstore")
    fun addStore(
        @Part(("name")) name: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("city")) city: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<AddDigitalShopResponse>

    /**
     * Takes the same parts as addStore, with the store chosen by the storeId path segment; a main
     * image part is still required.
     */
    @Multipart
    @POST("digitalstores-updatestore/{storeId}")
    fun updateStore(
        @Path("storeId") storeId: String,
        @Part(("name")) name: RequestBody,
        @Part(("category")) category: RequestBody,
        @Part(("description")) description: RequestBody,
        @Part(("city")) city: RequestBody,
        @Part(("phone")) phone: RequestBody,
        @Part(("whatsapp")) whatsapp: RequestBody,
        @Part(("email")) email: RequestBody,
        @Part(("website")) website: RequestBody,
        @Part imageUrl: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Call<BaseResponseModel>

    /**
     * The four view and engagement calls, for mall shops and for stores, are each a GET with one
     * id in the path and return only BaseResponseModel.
     */
    @GET("digitalmall-shopview/{product_id}")
    fun addMarketProductViews(@Path("product_id") productId: String): Call<BaseResponseModel>

    @GET("digitalmall-shopengagement/{product_id}")
    fun addMarketProductEngagement(@Path("product_id") productId: String): Call<BaseResponseModel>

    @GET("digitalstores-storeview/{product_id}")
    fun addStoreProductViews(@Path("product_id") productId: String): Call<BaseResponseModel>

    @GET("digitalstores-storeengagement/{product_id}")
    fun addStoreProductEngagement(@Path("product_id") productId: String): Call<BaseResponseModel>

    /**
     * Deletes a whole shop by shopId, while deleteMallProducts removes a single product by
     * productId.
     */
    @GET("digitalmall-deleteshop/{shopId}")
    fun deleteMallShop(@Path("shopId") shopId: String): Call<BaseResponseModel>

    @GET("digitalstores-deletestore/{storeCode}")
    fun deleteStore(@Path("storeCode") storeCode: String): Call<BaseResponseModel>
}

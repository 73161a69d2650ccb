/*
 * Holds string constants for the app's network addresses. BASE_URL is the API root, and most other
 * constants are relative paths resolved against it. Constants written as full https addresses are
 * prefixes for images on the content host, or pages on the website. Segments in braces, such as
 * {advert_id}, are placeholders that must be replaced by a value before a request is made. Some
 * paths are shared by two names, so editing one string leaves its twin unchanged.
 */
package com.solletor.advert.constants

/**
 * Keep the trailing slash. Under standard URL resolution, relative paths with no leading slash, as
 * all of these have, are appended after "api/". Without it, they would replace that last segment
 * instead.
 */
const val BASE_URL : String = "https://service.example/api/"

/**
 * Site root without the api segment. URL_MARKETPLACE_CATEGORY below spells out a path on this same
 * host in full rather than being built from it.
 */
const val URL_WEBSITE : String = "https://service.example/"


const val URL_LOGIN : String = "login"

const val URL_REGISTER : String = "register"

const val URL_GET_COUNTRY_CITY : String = "register-getform"

const val URL_LOGOUT : String = "logout"

const val URL_UPDATE_PROFILE : String = "updateprofile"




const val URL_GET_PRODUCT_CATEGORIES : String = "getproductcategories"

const val URL_POPULAR_PRODUCTS : String = "getpopularproducts"

const val URL_PRODUCTS_FROM_CATEGORY : String = "getproductsbycategory/{categoryId}"




const val URL_GET_BANNERS : String = "getbanners"

/**
 * Image prefixes end with a slash so a file name can be concatenated directly. For example,
 * URL_IMAGE_PRODUCTS + "a.jpg" gives ".../ecommerce/products/a.jpg". Every other image prefix in
 * this file begins with this one.
 */
const val URL_IMAGE_BASE  ="https://cdn.service.example/media/public/products/"

const val URL_IMAGE_PRODUCTS  ="https://cdn.service.example/media/public/products/ecommerce/products/"

const val URL_IMAGE_BANNERS  ="https://cdn.service.example/media/public/products/ecommerce/banners/"

const val URL_IMAGE_PRODUCT_CATEGORY  ="https://cdn.service.example/media/public/products/ecommerce/productcategories/"



const val URL_GET_ADDRESSES : String = "ecommerce-addresses"
const val URL_ADD_ADDRESS : String = "ecommerce-addaddress"
/**
 * Both address edit paths take the address id in {addressId}, while URL_ADD_ADDRESS takes no id.
 */
const val URL_UPDATE_ADDRESS : String = "ecommerce-updateaddress/{addressId}"
const val URL_DELETE_ADDRESS : String = "ecommerce-deleteaddress/{addressId}"

const val URL_CHECKOUT : String = "checkout"



const val URL_GET_ORDERS : String = "getorders"



const val URL_SEARCH_PRODUCT : String = "searchproducts/{searchText}"





const val URL_DASHBOARD_DATA : String = "dashboard"

const val URL_ACTIVATE_ACCOUNT : String = "activation-deposit"


const val URL_TRANSFER : String = "transfer"





const val URL_EARNING_HISTORY : String = "earnings"



const val URL_GET_AVAILABLE_ADVERTS : String = "watchadverts"

const val URL_GET_MY_ADVERTS : String = "myadverts"

const val URL_ADD_ADVERT : String = "addadvert"

const val URL_ADD_ADVERT_STEP1 : String = "addadvert_step1"

/**
 * The three watch paths use the same {advert_id} placeholder name.
 */
const val URL_WATCH_ADVERT_PAUSE : String = "watchadvertpause/{advert_id}"

const val URL_WATCH_ADVERT : String = "watchadvert/{advert_id}"

const val URL_WATCH_ADVERT_PAY : String = "watchadvertpay/{advert_id}"




/**
 * Unlike the watch paths, this one has a fixed final segment and no placeholder, so it always
 * resolves to the same address.
 */
const val URL_VIEW_ADVERT : String = "viewadvert/my-first-advert"



const val URL_GET_WATCHED_ADVERTS : String = "watchedads"



const val URL_MY_REFERRALS : String = "referrals"




const val URL_EDIT_PASSWORD : String = "editpass"
const val URL_UPDATE_PASSWORD : String = "updatepass"






/*  ELECTRICITY  */

const val URL_ELECTRICITY_BILL = "payyaka"

const val URL_MAKE_ELECTRICITY_BILL = "payyaka2"


/*  TV  */

const val URL_PAY_TV_BILL = "paytv2"

const val URL_GET_TV_PROVIDERS = "paytv"



/*  Water  */

const val URL_WATER_BILL = "paywater2"

const val URL_MAKE_WATER_BILL = "paywater3"

const val URL_GET_WATER_BILL_DATA = "paywater"





/* AIRTIME */

const val URL_BUY_AIRTIME = "payairtime"




/* ADD COMPANY PROFILE */

const val URL_GET_COMPANIES = "companies"

const val URL_COMPANY_PROFILE_PAY = "profilingpay"

const val URL_ADD_COMPANY_PROFILE = "addcompanyprofile"

/**
 * Company image prefixes sit under uploads/companies/, apart from the ecommerce folders used by
 * URL_IMAGE_PRODUCTS and its siblings.
 */
const val URL_IMAGE_COMPANY_LOGO  ="https://cdn.service.example/media/public/products/uploads/companies/logos/"

const val URL_IMAGE_COMPANY_SLIDER  ="https://cdn.service.example/media/public/products/uploads/companies/sliders/"

const val URL_IMAGE_COMPANY_PRODUCT  ="https://cdn.service.example/media/public/products/uploads/companies/products/"

const val URL_MY_COMPANIES_LIST = "companyproflist"



/* ACTIVATION CODES */

const val URL_CREATE_ACTIVATION_CODE : String = "createcode"

const val URL_GET_ACTIVATION_CODE : String = "mycodes"




/* FILL SURVEY */

const val URL_GET_AVAILABLE_SURVEYS : String = "fillsurveys"

const val URL_GET_MY_SURVEYS : String = "mysurveys"


const val URL_ADD_SURVEY : String = "addsurvey"

const val URL_FILL_SURVEY : String = "fillsurveypay"



/* ELECTIONS */

const val URL_GET_CATEGORIES : String = "categories"

const val URL_GET_NOMINATIONS : String = "nominations"

const val URL_VOTING_CATEGORIES : String = "voting-categories"

/**
 * The leaderboard and URL_CATEGORY_NOMINATION take {category}, while URL_NOMINATION_COUNT takes
 * {id}.
 */
const val URL_VOTING_LEADERBOARD = "leaderboard/{category}"

/**
 * Same string as URL_GET_NOMINATIONS, so both names reach one endpoint. The category-scoped form
 * is URL_CATEGORY_NOMINATION.
 */
const val URL_VOTE_NOMINATIONS : String = "nominations"

const val URL_NOMINATION_COUNT : String = "votingview/{id}"

const val URL_ADD_VOTE = "addvote"

const val URL_CATEGORY_NOMINATION = "nominations/{category}"



const val URL_CONFIRM_PROFILE = "profiling_confirm"


/* DIGITAL SHOWROOM */


const val URL_SHOWROOM_SEARCH_STORE = "digitalstores-searchstores/{searchText}"

/**
 * Same path and placeholder as URL_SHOWROOM_SEARCH_STORE, so both names resolve to one endpoint.
 */
const val URL_STORES_SEARCH_PRODUCTS = "digitalstores-searchstores/{searchText}"

const val URL_SHOWROOM_BANNERS = "digital-stores-getbanners"

/**
 * Lives under products/banners/, not the ecommerce/banners/ folder used by URL_IMAGE_BANNERS.
 */
const val URL_STORE_BANNER_IMAGE  ="https://cdn.service.example/media/public/products/banners/"

const val URL_IMAGE_STORE  ="https://cdn.service.example/media/public/products/digitalstores/stores/"

const val URL_SHOWROOM_TRENDING = "digitalstores-stores"

const val URL_STORES_FROM_CATEGORY : String = "digitalstores-storesbycategory/{cat_id}"


const val URL_SHOWROOM_LATEST_BANNERS = "digitalstores-banners"

const val URL_SHOWROOM_CATEGORIES = "digitalstores-categories"


const val URL_STORE_ADD_VIEWS = "digitalstores-storeview/{product_id}"

const val URL_STORE_ADD_ENGAGEMENT = "digitalstores-storeengagement/{product_id}"


const val URL_MY_STORES = "digitalstores-mystores"

const val URL_STORE_PACKAGES = "digitalstores-getstoreform"

const val URL_STORE_PAYMENT = "digitalstores-storepay"

const val URL_ADD_SHOWROOM = "digitalstores-addstore"

/**
 * Update keys a store by {storeId}, while the delete and product-listing paths below key it by
 * {storeCode}.
 */
const val URL_UPDATE_STORE = "digitalstores-updatestore/{storeId}"

const val URL_DELETE_STORE = "digitalstores-deletestore/{storeCode}"

const val URL_GET_STORE_PRODUCTS = "digitalstores-productsbystore/{storeCode}"

const val URL_ADD_STORE_PRODUCT = "digitalstores-addproduct"

const val URL_GET_STORE_POPULAR_PRODUCTS = "digitalstores-popularproducts"


const val URL_STORE_CHECKOUT : String = "digitalstores-checkout"

const val URL_STORE_ORDERS : String = "digitalstores-orders"

/**
 * Two placeholders must both be substituted, in path order. For example, id 42 gives
 * "digitalstores-orderstatus/42/" followed by the status value.
 */
const val URL_STORE_ORDER_STATUS : String = "digitalstores-orderstatus/{id}/{status}"






/* MARKETPLACE */


const val URL_MALL_PRODUCTS_FROM_CATEGORY : String = "digitalmall-shopsbycategory/{cat_id}"

const val URL_MALL_SEARCH_PRODUCTS = "digitalmall-searchshops/{searchText}"




const val URL_MALL_LATEST_BANNERS = "digitalmall-popularshops"

const val URL_MALL_CATEGORIES = "digitalmall-categories"

/**
 * A full address on the website host rather than the API or image host, so it is not combined with
 * BASE_URL.
 */
const val URL_MARKETPLACE_CATEGORY = "https://service.example/digitalmall/categories/"

const val URL_MALL_GET_PRODUCTS = "digitalmall-getproducts"

const val URL_MARKETPLACE_PRODUCTS  ="https://cdn.service.example/media/public/products/digitalmall/products/"

const val URL_GET_MALL_POPULAR_PRODUCTS = "digitalmall-popularproducts"

const val URL_GET_MALL_PRODUCT = "digitalmall-productsbyshop/{shopId}"


const val URL_MALL_MY_PRODUCTS = "digitalmall-myshops"

const val URL_MALL_ADD_PRODUCTS = "digitalmall-addshop"

const val URL_MALL_ADD_PRODUCT = "digitalmall-addproduct"

const val URL_UPDATE_PRODUCT = "digitalmall-updateshop/{product_id}"

const val URL_MALL_ADD_VIEWS = "digitalmall-shopview/{product_id}"

const val URL_MALL_ADD_ENGAGEMENT = "digitalmall-shopengagement/{product_id}"

/**
 * Deleting a product uses {productId} and deleting a shop uses {shopId}. These differ from the
 * {product_id} spelling in the view, engagement and update paths, and whatever fills them must
 * match each spelling.
 */
const val URL_DELETE_MALL_PRODUCT = "digitalmall-deleteproduct/{productId}"

const val URL_DELETE_MALL_SHOP = "digitalmall-deleteshop/{shopId}"

const val URL_MALL_TRENDING = "digitalmall-shops"

const val URL_MALL_USER_ORDERS = "digitalmall-orders"

const val URL_MALL_PACKAGES = "digitalmall-getshopform"

const val URL_MALL_PAYMENT = "digitalmall-shoppay"


const val URL_MALL_ORDERS : String = "digitalmall-myorders"



/**
 * Same two-placeholder shape as URL_STORE_ORDER_STATUS, under the digitalmall prefix.
 */
const val URL_MALL_ORDER_STATUS : String = "digitalmall-orderstatus/{id}/{status}"


const val URL_MALL_CHECKOUT : String = "digitalmall-checkout"



const val URL_ACCOUNT_HISTORY : String = "accounthist"

const val URL_WITHDRAW : String = "withdraw"

const val URL_WITHDRAW_HISTORY : String = "withdrawhist"




const val URL_PROMOTIONS : String = "promotions"

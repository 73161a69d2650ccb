package com.solletor.advert.model

import java.io.Serializable

/**
 * Base of the paged lists the API sends (a page's items sit under its "data" key in the
 * subclasses). The app reads none of the paging fields, so none are mapped here.
 */
open class PaginationModel : Serializable

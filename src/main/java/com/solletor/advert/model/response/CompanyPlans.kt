/*
 * A serializable plan holder. The init block copies the constructor arguments into mutable fields,
 * and a selection flag starts false and is changed only through setSelected.
 */
package com.solletor.advert.model.response

import java.io.Serializable

class CompanyPlans(name: String, price: String, description: String, labels: String) :
    Serializable {

    var name = ""
    var price = ""
    var description = ""
    var labels = ""
    private var isSelected = false

    init {
        this.name = name
        this.price = price
        this.description = description
        this.labels = labels
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

}

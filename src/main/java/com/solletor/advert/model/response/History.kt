/*
 * A single Gson-mapped history row. It combines an amount and withdrawal charge, the user and bank
 * details with method, and title, content, status and visible fields. Every field except the
 * integer id is a string, so status, visible and amounts need parsing by any caller that compares
 * them.
 */
package com.solletor.advert.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class History : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("amount")
    var amount: String = ""

    @Expose
    @SerializedName("withdraw_charge")
    var withdrawCharge: String = ""

    @Expose
    @SerializedName("username")
    var username: String = ""

    @Expose
    @SerializedName("phone")
    var phone: String = ""

    @Expose
    @SerializedName("bankname")
    var bankname: String = ""

    @Expose
    @SerializedName("acctname")
    var acctname: String = ""

    @Expose
    @SerializedName("acctnum")
    var acctnum: String = ""

    @Expose
    @SerializedName("method")
    var method: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("content")
    var content: String = ""

    /**
     * Status and visible are raw strings. Any meaning such as pending or shown is decided by code
     * outside this model.
     */
    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("visible")
    var visible: String = ""

    /**
     * Both timestamps stay unparsed strings in whatever format the server sends.
     */
    @Expose
    @SerializedName("created_at")
    var createdAt: String = ""

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String = ""
}

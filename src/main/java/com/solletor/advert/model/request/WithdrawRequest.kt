/*
 * Carries a withdrawal to a bank account as a flat Gson-mapped body whose JSON keys come from the
 * annotations, with every field a string that defaults to empty.
 */
package com.solletor.advert.model.request

import com.google.gson.annotations.SerializedName

class WithdrawRequest {

    @SerializedName("account_bank") var accountBank: String = ""

    @SerializedName("amount") var amount: String = ""

    @SerializedName("account_number") var accountNumber: String = ""

    /**
     * Sent under its own key beside accountNumber; nothing in this class checks that the two
     * values match.
     */
    @SerializedName("account_number_confirmation") var accountNumberConfirm: String = ""

    @SerializedName("password") var password: String = ""

    @SerializedName("narration") var narration: String = ""

    @SerializedName("beneficiary_name") var beneficiaryName: String = ""

    @SerializedName("reference") var reference: String = ""

    @SerializedName("first_name") var firstName: String = ""

    @SerializedName("last_name") var lastName: String = ""

    @SerializedName("email") var email: String = ""

    @SerializedName("mobile_number") var mobileNUmber: String = ""
}

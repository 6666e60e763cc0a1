/*
 * Holds bank account fields for a payment type; Gson maps the JSON keys "iBANcode" and "sWIFTcode"
 * onto ibaNcode and swifTcode.
 */
package com.dorrafen.driver.model

import com.google.gson.annotations.SerializedName

class BankAccountDetail {

    var paymentTypeId: Int = 0
    var bankAccountId : Long?=null
    var accountName: String? = null
    @SerializedName("iBANcode")
    var ibaNcode: String? = null
    var accountNumber: String? = null
    var sortCode: String? = null
    @SerializedName("sWIFTcode")
    var swifTcode: String? = null
    var bankDetailId : Long?=null

    /**
     * Requires equal ids, SWIFT code, sort code and account number, with name and IBAN compared
     * ignoring case; whenever either side's name or IBAN is null, the !! throws and the catch
     * returns false. Objects of other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            if (other is BankAccountDetail){
                val detail = other as BankAccountDetail
                (this.bankAccountId == detail.bankAccountId
                        && this.accountName!!.equals(detail.accountName!!, true)
                        && this.ibaNcode!!.equals(detail.ibaNcode!!, true)
                        && this.swifTcode == detail.swifTcode
                        && this.sortCode == detail.sortCode
                        && this.accountNumber == detail.accountNumber)
            }else{
                super.equals(other)
            }
        }catch (e : NullPointerException){
            false
        }

    }

    /**
     * Hashes only the id, SWIFT code, sort code and account number, the fields equals compares
     * exactly; name and IBAN are left out because equals compares them ignoring case.
     */
    override fun hashCode(): Int {
        var result = bankAccountId?.hashCode() ?: 0
        result = 31 * result + (swifTcode?.hashCode() ?: 0)
        result = 31 * result + (sortCode?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        return result
    }
}

package com.dorrafen.driver.model

import D6.n_2
import t5.c_2

class BankAccountDetail {

    var paymentTypeId: Int = 0
    var bankAccountId : Long?=null
    var accountName: String? = null
    @c_2("iBANcode")
    var ibaNcode: String? = null
    var accountNumber: String? = null
    var sortCode: String? = null
    @c_2("sWIFTcode")
    var swifTcode: String? = null
    var bankDetailId : Long?=null

    override fun equals(other: Any?): Boolean {
        // If the account name or IBAN code is null on either side, the NullPointerException is
        // caught and the result is not equal.
        return try {
            if (other is BankAccountDetail){
                val detail = other as BankAccountDetail
                (this.bankAccountId === detail.bankAccountId
                        && n_2.t(this.accountName!!,detail.accountName!!,true)
                        && n_2.t(this.ibaNcode!!,detail.ibaNcode!!,true)
                        && this.swifTcode === detail.swifTcode
                        && this.sortCode === detail.sortCode
                        && this.accountNumber === detail.accountNumber)
            }else{
                // other is never a BankAccountDetail here, so this is always false.
                super.equals(other)
            }
        }catch (e : NullPointerException){
            false
        }

    }
}

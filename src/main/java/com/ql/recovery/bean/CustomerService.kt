/*
 * Holds one customer service entry: numeric id, name, url and code.
 */
package com.ql.recovery.bean

data class CustomerService(var id: Int, var name: String, var url: String, var code: String)

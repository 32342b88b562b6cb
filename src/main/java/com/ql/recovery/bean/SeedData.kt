/*
 * Holds a url string with a size string, both required.
 */
package com.ql.recovery.bean

data class SeedData(val url:String,val size:String)

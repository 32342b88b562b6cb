/*
 * Gives view models coroutine helpers on viewModelScope, which is cancelled when the ViewModel is
 * cleared, plus access to the default MMKV instance through the kv field or the static getKv.
 */
package com.dallezo.yixiao.aimagictools.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    @JvmField
    val kv = MMKV.defaultMMKV()


    fun launchIo(method: suspend () -> Unit) {
        viewModelScope.launch (Dispatchers.IO){
            method()
        }
    }

    fun launchMain(method: suspend () -> Unit) {
        viewModelScope.launch (Dispatchers.Main) {
            method()
        }
    }


    companion object{
        @JvmStatic
        fun getKv(): MMKV {
            return MMKV.defaultMMKV()
        }
    }



}

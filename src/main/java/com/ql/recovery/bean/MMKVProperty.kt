/*
 * Property delegate that keeps a value in MMKV under the delegated property's name. Reads choose
 * the decode call by the default's runtime type and return the default when nothing is stored;
 * writes choose the encode call by the new value's type, and null removes the key. Other types
 * throw IllegalArgumentException.
 */
package com.ql.recovery.bean

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/**
 * 属性代理
 */
open class MMKVProperty<Data>(private val default: Data, private val mmkvImpl: MMKV = BoxConfig.mmkv) {

    /**
     * A null default matches no branch and throws; a null decoded String falls back to default.
     */
    private fun findData(key: String, default: Data): Data {
        with(mmkvImpl) {
            return when (default) {
                is Int -> mmkvImpl.decodeInt(key, default)
                is Long -> mmkvImpl.decodeLong(key, default)
                is Float -> mmkvImpl.decodeFloat(key, default)
                is String -> mmkvImpl.decodeString(key, default)
                is Boolean -> mmkvImpl.decodeBool(key, default)
                else -> throw IllegalArgumentException("This type $default can not be saved into mmkv")
            } as Data ?: default
        }
    }

    private fun putData(key: String, data: Data) {
        mmkvImpl.apply {
            when (data) {
                null -> removeValueForKey(key)
                is Int -> encode(key, data)
                is Long -> encode(key, data)
                is Float -> encode(key, data)
                is String -> encode(key, data)
                is Boolean -> encode(key, data)
                else -> throw IllegalArgumentException("This type $default can not be saved into Preferences")
            }
        }
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): Data {
        return findData(property.name, default)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Data) {
        putData(property.name, value)
    }
}

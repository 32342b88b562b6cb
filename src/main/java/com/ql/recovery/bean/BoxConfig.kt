package com.ql.recovery.bean

import com.tencent.mmkv.MMKV

/**
 * The store that MMKVProperty reads and writes by default.
 */
object BoxConfig {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}

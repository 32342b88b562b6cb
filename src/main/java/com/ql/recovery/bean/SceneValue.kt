package com.ql.recovery.bean

/**
 * 行业娱乐类型
 */
data class SceneValue(
    val name:String = "",
    val en:String = "",
    val sort:Int = 0,
    val data: List<SceneData> = emptyList()
)

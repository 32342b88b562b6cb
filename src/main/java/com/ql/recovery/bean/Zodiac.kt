package com.ql.recovery.bean

/**
 * Each bound is a month and day pair with no year attached.
 */
data class Zodiac(
    val name: String,          // 星座名称（如白羊座）
    val startMonth: Int,       // 开始月份（1-12）
    val startDate: Int,        // 开始日期（1-31）
    val endMonth: Int,         // 结束月份（1-12）
    val endDate: Int           // 结束日期（1-31）
)

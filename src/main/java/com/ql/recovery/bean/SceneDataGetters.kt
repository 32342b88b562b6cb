package com.ql.recovery.bean

/* SceneData's JVM getter names, as compiled-form code calls them. */
fun SceneData.getPhotoUrl(): String = photoUrl

fun SceneData.getTitle(): String = title

package com.dallezo.yixiao.aimagictools.ui.activity

import android.os.Bundle
import app.util.GsonHolder
import com.ql.recovery.bean.SceneData

/**
 * The guide of a square card's scene (the extra "selectedItem"): the template feed's detail
 * (VideoDetailActivity) holding that one scene, whose 生成同款 opens the scene's generator
 * (SceneNavigationAction kind 7).
 */
class MakeGuidesActivity : VideoDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra("selectedItem") as? SceneData)?.let {
            intent.putExtra("video_list", GsonHolder.gson.toJson(listOf(it)))
        }
        super.onCreate(savedInstanceState)
    }
}

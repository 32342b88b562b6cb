package com.dallezo.yixiao.aimagictools.ui.activity

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

/**
 * Keeps the full List<SceneData> type so Gson can deserialize elements.
 */
class SceneListType : TypeToken<List<SceneData>>()

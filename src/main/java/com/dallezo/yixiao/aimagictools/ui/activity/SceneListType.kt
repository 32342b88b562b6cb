/*
 * Gson type token that keeps List<SceneData> for decoding scene arrays.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

class SceneListType : TypeToken<List<SceneData>>()

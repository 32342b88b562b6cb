/*
 * Lets Gson deserialize JSON into a List<SceneData>.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

class HotCasesTypeToken : TypeToken<List<SceneData>>()

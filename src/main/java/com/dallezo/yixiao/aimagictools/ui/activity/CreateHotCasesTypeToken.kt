/*
 * A Gson TypeToken subclass that keeps List<SceneData> available as a runtime type.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.SceneData

class CreateHotCasesTypeToken : TypeToken<List<SceneData>>()

/*
 * Gson type token that keeps List<ImageConversation> as a full generic type.
 */
package com.ql.recovery.manager

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.ImageConversation

internal class ImageConversationGetTypeToken : TypeToken<List<ImageConversation>>()

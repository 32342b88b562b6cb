/*
 * Gson type token that keeps List<Conversation> as a full generic type.
 */
package com.ql.recovery.manager

import com.google.gson.reflect.TypeToken
import com.ql.recovery.bean.Conversation

internal class ConversationUpdateTypeToken : TypeToken<List<Conversation>>()

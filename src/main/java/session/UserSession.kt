package session

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo
import com.tencent.mmkv.MMKV

/**
 * The signed-in user as the screens observe it: Compose state, so a change recomposes them.
 */
object UserSession {
    private val userType = mutableIntStateOf(0)
    private val userId = mutableStateOf("")
    private val userInfo = mutableStateOf<UserInfo?>(null)
    private val nickname = mutableStateOf("")
    private val accountStatus = mutableStateOf<AccountStatus?>(null)
    private val loggedIn = mutableStateOf(false)

    val teenagerPwdEnabled = mutableStateOf(false)

    val isTeenager: Boolean
        get() = teenagerPwdEnabled.value

    val isLoggedIn: Boolean
        get() = loggedIn.value

    /** 0 while nobody is logged in; the login dialog opens when it changes to another value. */
    val loginState: Int
        get() = if (loggedIn.value) 0 else userType.intValue

    /** The nickname, as a state the screens read. */
    val userName: State<String>
        get() = nickname

    fun userId(): String = userId.value

    fun getUserInfo(): UserInfo? = userInfo.value

    fun getAccountStatus(): AccountStatus? = accountStatus.value

    fun getUserType(): Int = userType.intValue

    fun setUserType(type: Int) {
        userType.intValue = type
    }

    /** Also kept in MMKV as `user_id` (0: nobody), which the story and anchor sheets read. */
    fun setUserId(id: Any) {
        userId.value = id.toString()
        MMKV.defaultMMKV().encode("user_id", id.toString().toIntOrNull() ?: 0)
    }

    fun setUserInfo(info: UserInfo?) {
        userInfo.value = info
    }

    fun setNickname(name: String) {
        nickname.value = name
    }

    /** Also kept in MMKV as `is_member`: a paid status (1) that has an expiry date. */
    fun setAccountStatus(status: AccountStatus?) {
        accountStatus.value = status
        MMKV.defaultMMKV().encode("is_member", status != null && status.status == 1 && status.expiresDate > 0L)
    }

    /** Whether the account is a member; only a confirmed payment sets it. */
    val vipState = mutableStateOf(false)

    fun setVip(vip: Boolean) {
        vipState.value = vip
    }

    fun setLoggedIn(value: Boolean) {
        loggedIn.value = value
        if (!value) MMKV.defaultMMKV().run { removeValueForKey("user_id"); removeValueForKey("is_member") }
        if (value && userType.intValue == 0) {
            userType.intValue = 1
        }
    }

    /** Whether the subscription screen is showing; its back press clears it. */
    val subscriptionShowing = mutableStateOf(false)

    /** The account status as the state the screens read (the credits screen's recharge dialog). */
    val accountState: MutableState<AccountStatus?>
        get() = accountStatus
}

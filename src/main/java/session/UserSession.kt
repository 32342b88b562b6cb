package session

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo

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

    fun setUserId(id: Any) {
        userId.value = id.toString()
    }

    fun setUserInfo(info: UserInfo?) {
        userInfo.value = info
    }

    fun setNickname(name: String) {
        nickname.value = name
    }

    fun setAccountStatus(status: AccountStatus?) {
        accountStatus.value = status
    }

    /** Whether the account is a member; only a confirmed payment sets it. */
    val vipState = mutableStateOf(false)

    fun setVip(vip: Boolean) {
        vipState.value = vip
    }

    fun setLoggedIn(value: Boolean) {
        loggedIn.value = value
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

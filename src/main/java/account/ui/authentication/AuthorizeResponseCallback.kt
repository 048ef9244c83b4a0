package account.ui.authentication

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment

/**
 * The result of the OAuth sign-in activity: a result code of 0 counts as cancelled; the result's
 * extras (the AppAuth authorization response) go to HandleAuthorizeResponseCoroutine, which
 * exchanges the code for tokens.
 */
class AuthorizeResponseCallback(private val fragment: AuthenticationFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val model = fragment.authenticationViewModel
        val isCanceled = result.resultCode == 0
        val extras = result.data?.extras
        val data: Map<String, Any> = extras?.keySet()?.mapNotNull { key -> extras.get(key)?.let { key to it } }?.toMap().orEmpty()
        model.viewModelScope.launch { HandleAuthorizeResponseCoroutine(isCanceled, model, data)() }
    }
}

package actions

import nl.selsaren.pubble.account.ui.AccountViewModel

/**
 * The bound reference to AccountViewModel.updateAutoDeletionStrategy that the auto-deletion
 * choice dialog calls with the chosen row (in the reference's form: arity, receiver, owner, name,
 * signature, flags; only the receiver is used).
 */
class UpdateStrategyReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        (receiver as AccountViewModel).updateAutoDeletionStrategy(index)
    }
}

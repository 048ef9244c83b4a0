package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the latest values of both sources as a pair, once each source has a value, and again on
 * every later change of either.
 */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var firstSet = false
    var secondSet = false
    var firstValue: A? = null
    var secondValue: B? = null
    fun emit() {
        @Suppress("UNCHECKED_CAST")
        if (firstSet && secondSet) result.value = Pair(firstValue as A, secondValue as B)
    }
    result.addSource(first) {
        firstSet = true
        firstValue = it
        emit()
    }
    result.addSource(second) {
        secondSet = true
        secondValue = it
        emit()
    }
    return result
}

package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The latest values of both sources as a pair, updated whenever either changes; a source without a
 * value yet gives null.
 */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(first) { value = Pair(it, second.value) }
        addSource(second) { value = Pair(first.value, it) }
    }

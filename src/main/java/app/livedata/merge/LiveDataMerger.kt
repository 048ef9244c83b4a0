package app.livedata.merge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Merge two LiveData objects into a single LiveData object which observes both LiveData objects.
 * The merged LiveData object has a value only if both merged LiveData objects have a value.
 */
fun <A, B> LiveData<A>.merge(other: LiveData<B>) : MediatorLiveData<Pair<A, B>> {
    val merged = MediatorLiveData<Pair<A, B>>()

    // Both observers ignore the delivered value and re-read both sources, so either change pairs
    // it with the other's current value.
    merged.addSource(this, ValueObserver<A> { _ ->
        emitPairIfReady(this, other, merged)
    })

    merged.addSource(other, ValueObserver<B> { _ ->
        emitPairIfReady(this, other, merged)
    })

    // Also emit at once, so a merged value exists if both sources already hold values.
    emitPairIfReady(this, other, merged)

    return merged
}

/**
 * Emit a value only if both values are not null
 */
fun <A, B> emitPairIfReady(a: LiveData<A>, b: LiveData<B>, merged: MediatorLiveData<Pair<A, B>>) {
    val aValue = a.value
    val bValue = b.value
    // Once a pair is set, a source later turning null leaves the last pair in place.
    if (aValue != null && bValue != null) {
        merged.setValue(Pair(aValue, bValue))
    }
}

/**
 * Emit a value only if the new value is not the same as the current one
 */
fun <T> MediatorLiveData<T>.setIfChanged(value: T?) {
    val current = this.value
    // Emits only when the values differ by equals; null replaced by null never emits.
    if( current !== value && (current == null || current != value)) {
        setValue(value)
    }
}

/*
 * Declares the lookup contract for a ClassDescriptor, used within a ReceiverScope context. Name
 * getters return lists, collect methods append matches into a list the caller supplies, and
 * recordLookup notes a lookup by name.
 */
package scope.aggregate

import builders.IntegerList
import descriptors.ClassDescriptor
import naming.Name
import resolve.ReceiverScope

interface ScopeContributor {
    context(ReceiverScope)
    fun recordLookup(thisDescriptor: ClassDescriptor, name: Name, value: IntegerList?)

    context(ReceiverScope)
    fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Name>

    context(ReceiverScope)
    fun getClassifierNames(thisDescriptor: ClassDescriptor): ArrayList<Name>

    context(ReceiverScope)
    fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any>)

    context(ReceiverScope)
    fun collectNestedClassifiers(thisDescriptor: ClassDescriptor, result: ArrayList<Any>)

    context(ReceiverScope)
    fun getPropertyNames(thisDescriptor: ClassDescriptor): ArrayList<Name>

    context(ReceiverScope)
    fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any>)

    /**
     * The shared composite instance is created once, when the companion is first accessed, and is
     * reachable as ScopeContributor.composite.
     */
    companion object ContributorHolder {
        val composite = CompositeScopeContributor()
    }
}

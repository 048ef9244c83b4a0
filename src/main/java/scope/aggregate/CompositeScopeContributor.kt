/*
 * Implements ScopeContributor by fanning each call out to a list of contributors. Name getters
 * concatenate each contributor's list into a new ArrayList. Collect and record calls pass the
 * caller's arguments and result list straight through. Because that list is empty, the getters
 * return a fresh empty list and the collect methods leave result as it was passed in.
 */
package scope.aggregate

import builders.IntegerList
import descriptors.ClassDescriptor
import naming.Name
import resolve.ReceiverScope

// No contributors are registered, so every member below iterates over an empty list.
class CompositeScopeContributor : ScopeContributor {

    /**
     * The nullable value is forwarded unchanged to each contributor.
     */
    context(ReceiverScope)
    override fun recordLookup(thisDescriptor: ClassDescriptor, name: Name, value: IntegerList?) {
        for (contributor in emptyList<ScopeContributor>()) {
            contributor.recordLookup(thisDescriptor, name, value)
        }
    }

    context(ReceiverScope)
    /**
     * Returns a new list on every call, so callers may modify it. Names that several contributors
     * report would appear more than once.
     */
    override fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in emptyList<ScopeContributor>()) {
            result.addAll(contributor.getFunctionNames(thisDescriptor))
        }
        return result
    }

    context(ReceiverScope)
    /**
     * Concatenates names in the same way as getFunctionNames, keeping duplicates.
     */
    override fun getClassifierNames(thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in emptyList<ScopeContributor>()) {
            result.addAll(contributor.getClassifierNames(thisDescriptor))
        }
        return result
    }

    context(ReceiverScope)
    /**
     * Appends into the caller-owned result instead of returning a list, so entries already in
     * result are kept.
     */
    override fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any>) {
        for (contributor in emptyList<ScopeContributor>()) {
            contributor.collectFunctions(thisDescriptor, name, result)
        }
    }

    context(ReceiverScope)
    /**
     * Each contributor appends its nested classifiers to the same shared result.
     */
    override fun collectNestedClassifiers(thisDescriptor: ClassDescriptor, result: ArrayList<Any>) {
        for (contributor in emptyList<ScopeContributor>()) {
            contributor.collectNestedClassifiers(thisDescriptor, result)
        }
    }

    context(ReceiverScope)
    /**
     * Concatenates names in the same way as getFunctionNames, keeping duplicates.
     */
    override fun getPropertyNames(thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (contributor in emptyList<ScopeContributor>()) {
            result.addAll(contributor.getPropertyNames(thisDescriptor))
        }
        return result
    }

    context(ReceiverScope)
    /**
     * Each contributor appends the properties matching name to the same shared result.
     */
    override fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<Any>) {
        for (contributor in emptyList<ScopeContributor>()) {
            contributor.collectProperties(thisDescriptor, name, result)
        }
    }
}

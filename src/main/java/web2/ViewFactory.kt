/*
 * Supplies a SafeWebView of type T for a given resource.
 */
package web2

import resource.Resource

interface ViewFactory<T : SafeWebView> {

    fun create(resource: Resource): T
}

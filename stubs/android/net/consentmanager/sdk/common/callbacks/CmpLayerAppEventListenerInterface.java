// Stand-in for the consentmanager CMP SDK (which no registry here serves): the app only passes this
// listener type along, so it declares no members.
package net.consentmanager.sdk.common.callbacks;

public interface CmpLayerAppEventListenerInterface {
}

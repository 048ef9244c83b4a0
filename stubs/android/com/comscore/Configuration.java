// Stand-in for the comScore Analytics SDK (com.comscore), which no registry here serves: the
// members the app calls, doing nothing.
package com.comscore;

public final class Configuration {
    public void addClient(PublisherConfiguration configuration) {
    }

    public void setPersistentLabel(String name, String value) {
    }
}

// Stand-in for the comScore Analytics SDK (com.comscore), which no registry here serves: the
// members the app calls, doing nothing.
package com.comscore;

public final class PublisherConfiguration {
    private PublisherConfiguration() {
    }

    public static final class Builder {
        public Builder publisherId(String publisherId) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration();
        }
    }
}

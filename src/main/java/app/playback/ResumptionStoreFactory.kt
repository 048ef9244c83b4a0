/*
 * Creates the store named resumptionStore from the builder's context, which must already be set.
 */
package app.playback

import app.storage.Stores

class ResumptionStoreFactory(private val builder: PlayerComponents.Builder) : () -> Any {
  override fun invoke(): Any {
    return Stores.create(builder.context!!, "resumptionStore")
  }
}

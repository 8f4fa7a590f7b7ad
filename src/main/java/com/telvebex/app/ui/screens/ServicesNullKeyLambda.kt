package com.telvebex.app.ui.screens

/**
 * A lambda that returns null for every item, the default content type of items.
 */
internal object ServicesNullKeyLambda : (Any?) -> Any? {
  /**
   * The argument is ignored, so every input gives the same null.
   */
  override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Nothing? = null
}

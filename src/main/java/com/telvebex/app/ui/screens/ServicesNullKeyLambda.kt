package com.telvebex.app.ui.screens

/**
 * Lambda يُرجع null لكل عنصر، وهو نوع المحتوى الافتراضي لـ items.
 */
internal object ServicesNullKeyLambda : (Any?) -> Any? {
  /**
   * The argument is ignored, so every input gives the same null.
   */
  override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Any?): Nothing? = null
}

/*
 * Defines five singleton destinations, each pairing a route string with a label.
 */
package com.telvebex.app

/**
 * Sealed, so when-expressions over it can be exhaustive.
 */
sealed class Destination(
    val route: String,
    val label: String
) {
    data object Home : Destination("home", "الرئيسية")
    data object Services : Destination("services", "خدماتنا")
    data object Products : Destination("products", "منتجاتنا")
    data object Team : Destination("team", "الكادر")
    data object Contact : Destination("contact", "تواصل معنا")
}

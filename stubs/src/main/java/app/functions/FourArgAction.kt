/* Invented name of kotlin.jvm.functions.Function4 in compiled-form code (a composable lambda of a lazy grid item: scope, index, composer, changed). */
package app.functions

typealias FourArgAction = Function4<Any?, Any?, Any?, Any?, Any?>

/* Invented name for the owner of compose-runtime source-information entries. */
package app.source

interface SourceOwner

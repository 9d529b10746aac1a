/*
 * Declares two update kinds; each constant's name returns its lowercase spelling exactly.
 */
package app.database

enum class UpdateType {
    force_update_version,
    version_update_body
}

/*
 * Names four request kinds: sign-in only, sign-out, backup and restore.
 */
package app.request;

public enum RequestType {
    requestForSignInOnly,
    requestForSignOut,
    requestForBackup,
    requestForRestore
}

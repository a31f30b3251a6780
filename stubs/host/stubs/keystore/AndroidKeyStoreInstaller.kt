package stubs.keystore

import java.security.Security

/**
 * Puts the software AndroidKeyStore provider in place before the app builds its encrypted
 * preferences (tests and launchers call it first). A provider from an earlier sandbox is replaced.
 */
object AndroidKeyStoreInstaller {
    fun install() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
        Security.addProvider(AndroidKeyStoreProvider())
    }
}

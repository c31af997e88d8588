/*
 * Suspends only to call FileExporter.sendErrorOverWifi, then returns.
 */
package app.host

import app.fileexport.FileExporter

/**
 * Runs [FileExporter.sendErrorOverWifi].
 */
suspend fun connectionWaiter() {
    FileExporter.sendErrorOverWifi()
}

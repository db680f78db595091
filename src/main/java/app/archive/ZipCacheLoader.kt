/*
 * Downloads a zip archive from the configured URL and extracts it into the app's files directory,
 * after deleting the old "data" directory and the data file. EmitLoading is invoked on the main
 * dispatcher before entries are read, EmitEventWithPayload after each buffer written, and
 * EmitExtracting once all entries are consumed. Scope cancellation is checked before each of these
 * calls. Afterwards the entry names go to the data file, and the update file gets the current time
 * and the second value of FetchVersionInfo's result.
 */
package app.archive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Calendar
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref

internal class ZipCacheLoader(
    private val config: DataUpdater,
    private val scope: CoroutineScope
) {

    suspend fun load() {
        val dataDir = File(config.app.filesDir, "data")
        dataDir.deleteRecursively()

        config.dataFile.delete()

        val filenames = StringBuilder()

        val zipIn = ZipInputStream(URL(config.dataArchiveUrl).openStream())
        zipIn.use { stream ->
            scope.ensureActive()
            withContext(Dispatchers.Main) {
                EmitLoading(config, null).invoke(this, null)
            }

            var counter = 0L
            val buffer = ByteArray(8192)
            var entry = stream.nextEntry
            while (entry != null) {
                val file = File(config.app.filesDir, entry.name)
                // Reject entries that would resolve outside the files directory
                val canonicalPath = file.canonicalFile
                // Kotlin's File.startsWith compares whole path components, so an entry such as
                // "../x" resolves above filesDir and is rejected.
                if (!canonicalPath.startsWith(config.app.filesDir.canonicalFile))
                    throw SecurityException("Found Zip path traversal vulnerability ${canonicalPath.canonicalPath}")

                filenames.append(entry.name)

                // Entries whose target already exists are neither rewritten nor counted in the
                // byte total.
                if (!file.exists()) {
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.createNewFile()
                        FileOutputStream(file).use { output ->
                            var count = stream.read(buffer)
                            while (count >= 0) {
                                output.write(buffer, 0, count)
                                // The counter runs across all entries, so entries of 5000 and 3000
                                // bytes end at 8000.
                                counter += count
                                scope.ensureActive()
                                withContext(Dispatchers.Main) {
                                    EmitEventWithPayload(config, Ref.LongRef().also { it.element = counter }, null).invoke(this, null)
                                }
                                count = stream.read(buffer)
                            }
                        }
                    }
                }

                entry = stream.nextEntry
                // Names are joined with a newline only between them, so the list has no trailing
                // newline.
                if (entry != null) filenames.append('\n')
            }

            scope.ensureActive()
            withContext(Dispatchers.Main) { EmitExtracting(config, null).invoke(this, null) }
        }

        config.dataFile.createNewFile()
        config.dataFile.bufferedWriter().use { it.write(filenames.toString()) }

        val currentTime = Calendar.getInstance().timeInMillis
        // The cast throws ClassCastException if FetchVersionInfo returns anything other than a
        // Pair.
        val freed = (withContext(Dispatchers.IO) { FetchVersionInfo(config, null).invoke(this, null) } as Pair<*, *>).second

        // The update file holds two lines: the timestamp, then the freed value.
        withContext(Dispatchers.IO) { config.updateFile.writeText("$currentTime\n$freed") }
    }
}

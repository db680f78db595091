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

internal class ZipCacheLoader(
    private val config: CacheConfig,
    private val scope: CoroutineScope
) {

    suspend fun load() {
        val dataDir = File(config.context.filesDir, "data")
        dataDir.deleteRecursively()

        // The marker is recreated only after every entry is extracted, so a failed or cancelled
        // run leaves it absent.
        config.updateFile.delete()

        val filenames = StringBuilder()

        val zipIn = ZipInputStream(URL(config.dataArchiveUrl).openStream())
        zipIn.use { stream ->
            scope.ensureActive()
            withContext(Dispatchers.Main) {
                ZipFetcher(config)
            }

            var counter = 0L
            val buffer = ByteArray(8192)
            var entry = stream.nextEntry
            while (entry != null) {
                val file = File(config.context.filesDir, entry.name)
                // Reject entries that would resolve outside the files directory
                val canonicalPath = file.canonicalFile
                // Kotlin's File.startsWith compares whole path components, so a sibling such as
                // "files2/x" does not pass as being under "files".
                if (!canonicalPath.startsWith(config.context.filesDir.canonicalFile))
                    throw SecurityException("Found Zip path traversal vulnerability ${canonicalPath.canonicalPath}")

                filenames.append(entry.name)

                if (!file.exists()) {
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.createNewFile()
                        FileOutputStream(file).use { output ->
                            var count = stream.read(buffer)
                            // ZipInputStream.read returns -1 at the end of the current entry, not
                            // of the whole archive.
                            while (count >= 0) {
                                output.write(buffer, 0, count)
                                // Running total of uncompressed bytes across all entries; files
                                // that already existed add nothing.
                                counter += count
                                // Cancellation throws here and leaves the current file partly
                                // written.
                                scope.ensureActive()
                                withContext(Dispatchers.Main) {
                                    EntryCopier(config, counter)
                                }
                                count = stream.read(buffer)
                            }
                        }
                    }
                }

                entry = stream.nextEntry
                // Names are newline-separated with no trailing newline.
                if (entry != null) filenames.append('\n')
            }

            scope.ensureActive()
            withContext(Dispatchers.Main) { ExtractionFinisher(config) }
        }

        config.updateFile.createNewFile()
        config.updateFile.bufferedWriter().use { it.write(filenames.toString()) }

        val currentTime = Calendar.getInstance().timeInMillis
        val freed = withContext(Dispatchers.IO) { ArchiveSizeReader(config).read() }.second

        withContext(Dispatchers.IO) { ExpiryCleaner(config, currentTime, freed) }
    }
}

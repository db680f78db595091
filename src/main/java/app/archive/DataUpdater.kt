/*
 * Runs a background data update: it signals a check on the main thread, then picks a path by
 * whether the data files and the update record exist and whether the network is available. The
 * update record keeps the time of the last check on its first line and the installed version on
 * its second. Each branch, and the error handler, first waits until at least one second has passed
 * since the start and then reports on the main thread.
 */
package app.archive

import ange.apps.tutorials.origy.App
import java.io.File
import java.net.URL
import java.util.Calendar
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class DataUpdater(
  base: App
) : ArchiveTask(base) {

  val dataArchiveUrl = System.getProperty("origy.data.url", "https://data.example/_data") + "/origy_data_240116.zip"
  @JvmField val dataIndexUrl = System.getProperty("origy.data.url", "https://data.example/_data") + "/origy_data_240116.txt"
  @JvmField val dataFile = File(base.filesDir, "data.txt")
  @JvmField val updateFile = File(base.filesDir, "data/update.txt")


  /**
   * Pads the elapsed time up to one second: if startTime was 200 ms ago it sleeps 800 ms, and if a
   * second or more has passed it returns at once.
   */
  private suspend fun ensureMinimumDelay(startTime: Long) {
    // ensure a minimum waiting time of one second
    val end = Calendar.getInstance().timeInMillis
    val min = 1000L
    if (end - startTime < min) {
      val toWait = min - (end - startTime)
      if (toWait > 0L) {
        delay(toWait)
      }
    }
  }

  override suspend fun doWork() {
    val startTime = Calendar.getInstance().timeInMillis
    try {
      withContext(Dispatchers.Main) {
        EmitChecking(this@DataUpdater, null).invoke(this, null)
      }

      // the update check runs at most once a day
      val maxAge = 86400000L
      if (withContext(Dispatchers.IO) { CheckAllFilesExist(this@DataUpdater, null).invoke(this, null) as Boolean }) {
        if (withContext(Dispatchers.IO) { CheckPrefsFileExists(this@DataUpdater, null).invoke(this, null) as Boolean }) {
          // Throws if the job was cancelled; since that exception is an Exception, the catch below
          // reports it through onError.
          coroutineContext.job.ensureActive()
          // (time of the last check, installed version)
          val local = withContext(Dispatchers.IO) {
            val lines = updateFile.readLines()
            // A record with fewer than two lines or non-numeric text throws here and ends in
            // onError.
            Pair(lines[0].toLong(), lines[1].toInt())
          }
          val now = Calendar.getInstance().timeInMillis
          // With the last check at 0 and now at 90000000 ms, the gap exceeds the 86400000 ms day,
          // so the check goes ahead; the record gets the new time but keeps the old version.
          if (now - local.first > maxAge) {
            withContext(Dispatchers.IO) {
              updateFile.writeText("$now\n${local.second}")
            }
            if (app.connectivity().available) {
              coroutineContext.job.ensureActive()
              val remote = withContext(Dispatchers.IO) {
                FetchVersionInfo(this@DataUpdater, null).invoke(this, null) as Pair<Long, Int>
              }
              // Only a strictly newer remote version triggers a refresh, and connectivity is read
              // again after the fetch.
              if (remote.second > local.second && app.connectivity().available) {
                coroutineContext.job.ensureActive()
                refreshData()
              }
            }
          }
        } else if (app.connectivity().available) {
          coroutineContext.job.ensureActive()
          refreshData()
        }

        withContext(Dispatchers.IO) {
          CatalogLoader(this@DataUpdater, null).invoke(this, null)
        }
        ensureMinimumDelay(startTime)
        withContext(Dispatchers.Main) {
          EmitFirstReady(this@DataUpdater, null).invoke(this, null)
        }
      } else if (app.connectivity().available) {
        coroutineContext.job.ensureActive()
        refreshData()

        withContext(Dispatchers.IO) {
          CatalogLoader(this@DataUpdater, null).invoke(this, null)
        }
        ensureMinimumDelay(startTime)
        withContext(Dispatchers.Main) {
          EmitSecondReady(this@DataUpdater, null).invoke(this, null)
        }
      } else {
        ensureMinimumDelay(startTime)
        withContext(Dispatchers.Main) {
          onDataMissing()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ensureMinimumDelay(startTime)
      withContext(Dispatchers.Main) {
        onError(e)
      }
    }
  }

  suspend fun refreshData() {
    withContext(Dispatchers.IO) {
      ZipCacheLoader(this@DataUpdater, this).load()
    }
  }
}

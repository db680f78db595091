package app.catalog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import screens.BaseIntroFragment

/**
 * The intro screen's job: runs the content updater, whose states reach the intro screen, and
 * clears the running job when it ends so that a retry can start another.
 */
class StartupCheck(
    private val intro: IntroFragment,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            intro.appActivity?.content?.doWork()
        } finally {
            // A retry may already have recorded a newer job; only this job's own record is cleared.
            if (BaseIntroFragment.runningJob === scope.coroutineContext[Job]) BaseIntroFragment.runningJob = null
        }
    }
}

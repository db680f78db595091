package navigation

import ange.apps.tutorials.origy.AppActivity

/** A deferred action's result that names the activity it belongs to. */
class ActivityAction(val activity: AppActivity)

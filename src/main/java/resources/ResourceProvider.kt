package resources

import android.content.Context

/** Gives the app's resources to code that has no Context of its own. */
class ResourceProvider(val context: Context)

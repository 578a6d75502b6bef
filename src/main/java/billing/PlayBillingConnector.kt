package billing

import android.content.Context
import app.data.Preferences

/** The billing manager as the DI builds it. */
class PlayBillingConnector(context: Context, prefs: Preferences) : BillingManager(context, prefs)

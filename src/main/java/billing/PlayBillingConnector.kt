package billing

import android.content.Context
import org.koin.core.context.GlobalContext

/** The billing manager as the DI builds it, with the app's Preferences from Koin. */
class PlayBillingConnector(context: Context) : BillingManager(context, GlobalContext.get().get())

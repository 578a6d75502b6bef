package app.modules

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import style.TextViewStyler

/** The text styling that the Ls* views resolve. */
object PlatformModule {
    val module = module {
        single { TextViewStyler(androidContext(), get()) }
    }
}

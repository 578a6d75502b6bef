/*
 * Abstract name-and-version pair, implemented by AutoValueLibraryVersion.
 */
package crashlytics.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();
}

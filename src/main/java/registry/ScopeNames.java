package registry;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** Thin name kept for the first commit: Koin's root scope qualifier. */
public final class ScopeNames {
    public static final Qualifier ROOT = ScopeRegistry.Companion.getRootScopeQualifier();
}

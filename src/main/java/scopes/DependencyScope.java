package scopes;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Thin name kept for the first commit's definitions: the Koin Scope they resolve from. */
public final class DependencyScope {
    public final Scope scope;

    public DependencyScope(Scope scope) {
        this.scope = scope;
    }

    public Object get(KClass<?> type, Qualifier qualifier, Function0 parameters) {
        return scope.get(type, qualifier, parameters);
    }
}

package definitions;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;

import parameters.DefinitionArgs;
import scopes.DependencyScope;

/**
 * Thin name kept for the first commit: a Koin BeanDefinition whose factory receives the scope and
 * parameters under the names the app's definitions use. kind counts from 1 (Singleton).
 */
public final class Definition<T> {
    public final BeanDefinition<T> bean;

    public Definition(Qualifier scope, KClass<?> type, Qualifier qualifier, Function2 factory, int kind, List<? extends KClass<?>> secondaryTypes) {
        bean = new BeanDefinition<>(scope, type, qualifier,
                (koinScope, parameters) -> (T) factory.invoke(new DependencyScope(koinScope), new DefinitionArgs(parameters)),
                Kind.values()[kind - 1], secondaryTypes);
    }
}

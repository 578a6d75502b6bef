package xa;

import org.koin.core.component.KoinScopeComponent;

/** Thin name kept for the first commit's callers: Koin's KoinScopeComponent. */
public interface b_2 extends KoinScopeComponent, a_2 {
}

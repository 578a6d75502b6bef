package xa;

import org.koin.core.component.KoinComponent;

/** Thin name kept for the first commit's callers: Koin's KoinComponent. */
public interface a_2 extends KoinComponent {
}

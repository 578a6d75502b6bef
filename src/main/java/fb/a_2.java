package fb;

import org.koin.core.qualifier.Qualifier;

/** Thin name kept for the first commit's callers: Koin's Qualifier. */
public interface a_2 extends Qualifier {
}

package qualifiers;

import org.koin.core.qualifier.Qualifier;

/** Thin name kept for the first commit: a Koin qualifier by name, like QualifierKt.named. */
public final class NameQualifier implements Qualifier {
    private final String value;

    public NameQualifier(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}

package parameters;

import org.koin.core.parameter.ParametersHolder;

/** Thin name kept for the first commit's definitions: the Koin parameters they are called with. */
public final class DefinitionArgs {
    public final ParametersHolder parameters;

    public DefinitionArgs(ParametersHolder parameters) {
        this.parameters = parameters;
    }
}

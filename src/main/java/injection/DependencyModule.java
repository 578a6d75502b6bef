package injection;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.module.Module;

import factories.SingleFactory;

/**
 * Thin name kept for the first commit: the Koin Module that AppModuleInit fills. A factory added
 * to eagerFactories is prepared by Koin for creation at start.
 */
public final class DependencyModule {
    public final Module module;
    public final boolean createAtStart;
    public final List<SingleFactory> eagerFactories = new ArrayList<SingleFactory>() {
        @Override
        public boolean add(SingleFactory factory) {
            module.prepareForCreationAtStart(factory.factory);
            return super.add(factory);
        }
    };

    public DependencyModule(Module module) {
        this.module = module;
        this.createAtStart = module.get_createdAtStart();
    }
}

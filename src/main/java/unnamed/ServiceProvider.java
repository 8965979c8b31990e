/*
 * Builds a graph of ScopedProvider-wrapped factories and produces services from three of those
 * providers. The ContextHelper constructor wires the whole graph. It makes kind 0 and keeps three
 * entry providers, so each shared provider is made once and passed to every factory that needs it.
 * The four-argument constructor makes lightweight instances whose create method builds a
 * StoreService (kind 1) or a CacheService (other kinds) from whatever the three providers produce.
 * A TaggedHolder is handed to several factories before the provider it points to exists, and its
 * target is filled in once that provider is built.
 */
package unnamed;

public final class ServiceProvider implements Factory {
    public final byte kind;
    public final ScopedProvider first;
    public final ScopedProvider second;
    public final ScopedProvider third;

    /**
     * The variables assigned inside argument lists, such as dataRef, dataAlias and dataValue, only
     * hold the same provider under another name. They do not create new providers.
     */
    public ServiceProvider(ContextHelper contextHelper) {
        kind = 0;
        // rootHandler wraps the ContextHelper and is the base input of most factories below,
        // including those that later receive it as handler.
        ScoreboardErrorHandler rootHandler = new ScoreboardErrorHandler(contextHelper, (byte) 18);
        ScopedProvider baseProvider = ScopedProvider.of(new BaseModuleFactory(rootHandler, (byte) 0));
        ScopedProvider studyProvider = ScopedProvider.of(new StudyPresenter(rootHandler, baseProvider, (byte) 22, false));
        ScopedProvider nodeProvider = ScopedProvider.of(AbstractNode.PROVIDER);
        ScopedProvider studyPairProvider = ScopedProvider.of(new StudyPresenter(studyProvider, baseProvider, (byte) 23, false));
        ScopedProvider compositeProvider = ScopedProvider.of(new CompositeFactory(rootHandler, nodeProvider, studyPairProvider, (byte) 0));
        ScopedProvider contextProvider = ScopedProvider.of(new ContextModuleFactory(rootHandler, (byte) 2));
        // taggedHolder starts with no target. repositoryProvider, presenterProvider,
        // preferenceProvider, the second RepositoryFactory, taggedHandlerProvider and
        // holderProvider all receive it before combinedProvider exists.
        TaggedHolder taggedHolder = new TaggedHolder((byte) 17, false);
        ScopedProvider dialogProvider = ScopedProvider.of(DialogUtils.PROVIDER);
        ScopedProvider dataProvider = ScopedProvider.of(new DataHolder(studyProvider, taggedHolder, nodeProvider, dialogProvider));
        ScopedProvider constantProvider = ScopedProvider.of(ConstantProviders.PROVIDER);
        ScopedProvider studyPairRef;
        ScopedProvider constantRef;
        ScopedProvider nodeRef;
        ScopedProvider repositoryProvider = ScopedProvider.of(new RepositoryFactory(studyProvider, taggedHolder, constantRef = constantProvider, nodeRef = nodeProvider, studyPairRef = studyPairProvider, (byte) 0));
        ScopedProvider storeProvider = ScopedProvider.of(new StoreFactory(studyProvider, (byte) 1));
        ScopedProvider defaultStoreProvider = ScopedProvider.of(new StoreFactory(studyProvider, (byte) 0));
        ScopedProvider dialogRef;
        ScopedProvider dataRef;
        ScopedProvider studyPairAlias;
        ScopedProvider presenterProvider = ScopedProvider.of(new ResultPresenter(studyProvider, taggedHolder, dataRef = dataProvider, dialogRef = dialogProvider, nodeRef, studyPairAlias = studyPairRef, (byte) 8));
        ScopedProvider preferenceProvider = ScopedProvider.of(new PreferenceStore(studyProvider, taggedHolder, (byte) 24));
        ScopedProvider dialogRepositoryProvider = ScopedProvider.of(new RepositoryFactory(studyProvider, taggedHolder, dataRef, dialogRef, nodeRef, (byte) 1));
        ScopedProvider taggedHandlerProvider = ScopedProvider.of(new ScoreboardErrorHandler(taggedHolder, (byte) 17));
        // A nested kind-2 ServiceProvider: its create builds a CacheService from the data, study
        // and tagged-handler providers.
        ScopedProvider cacheServiceProvider = ScopedProvider.of(new ServiceProvider(dataRef, studyProvider, taggedHandlerProvider, (byte) 2));
        ScopedProvider holderProvider = ScopedProvider.of(new Holder(dataProvider, taggedHolder, repositoryProvider, storeProvider, defaultStoreProvider, presenterProvider, preferenceProvider, dialogRepositoryProvider, cacheServiceProvider, (byte) 3));
        ScopedProvider atomicProvider = ScopedProvider.of(AtomicHelper.PROVIDER);
        ScopedProvider cryptoProvider = ScopedProvider.of(CacheCrypto.PROVIDER);
        ScopedProvider studyPairValue;
        ScopedProvider nodeAlias;
        ScopedProvider cryptoRef;
        ScopedProvider dataAlias;
        TaggedHolder holderRef;

        // mainHolderProvider combines holderProvider with the shared data, node, dialog, atomic,
        // crypto and study-pair providers. serviceFactoryProvider and managerProvider both depend
        // on it.
        ScopedProvider mainHolderProvider = ScopedProvider.of(new Holder(rootHandler, dataAlias = dataRef, holderProvider, holderRef = taggedHolder, nodeAlias = nodeRef, atomicProvider, dialogRef, cryptoRef = cryptoProvider, studyPairValue = studyPairAlias, (byte) 2));
        ScopedProvider nodeCopy;
        ScoreboardErrorHandler handler;
        ScopedProvider dialogValue;
        ScopedProvider serviceFactoryProvider = ScopedProvider.of(new ServiceFactory(contextProvider, mainHolderProvider, nodeCopy = nodeAlias, handler = rootHandler, baseProvider, dialogValue = dialogRef, studyPairValue));
        
        ScopedProvider combinedProvider = ScopedProvider.of(new CompositeFactory(handler, compositeProvider, serviceFactoryProvider, (byte) 1));
        // The target may be set only once. A holder that is already filled fails through
        // Assertions.fail and throws.
        if (holderRef.target != null) {
            Assertions.fail();
            throw null;
        }
        // From here on, factories that captured taggedHolder can reach combinedProvider through
        // it, which breaks the construction cycle.
        holderRef.target = combinedProvider;
        ScopedProvider errorHandlerProvider = ScopedProvider.of(new ScoreboardErrorHandler(handler, (byte) 16));
        ScopedProvider nodeValue;
        ScopedProvider studyRef;
        TaggedHolder holderValue;
        ScopedProvider constantValue;
        ScopedProvider dataValue;
        ScopedProvider managerProvider = ScopedProvider.of(new ManagerFactory(studyRef = studyProvider, holderValue = holderRef, mainHolderProvider, constantValue = constantRef, errorHandlerProvider, dataValue = dataAlias, nodeValue = nodeCopy, atomicProvider, dialogValue, studyPairValue));
        ScopedProvider firstContextProvider = ScopedProvider.of(new ContextModuleFactory(handler, (byte) 0));
        ScopedProvider secondContextProvider = ScopedProvider.of(new ContextModuleFactory(handler, (byte) 1));
        // first wraps a ChatMediaStore that depends on managerProvider and two
        // ContextModuleFactory providers (kinds 0 and 1).
        first = ScopedProvider.of(new ChatMediaStore(handler, studyRef, managerProvider, firstContextProvider, secondContextProvider));
        // second is a kind-1 ServiceProvider, so its create builds a StoreService.
        second = ScopedProvider.of(new ServiceProvider(dataValue, holderProvider, secondContextProvider, (byte) 1));
        ScopedProvider moduleProvider = ScopedProvider.of(new BaseModuleFactory(handler, (byte) 1));
        // ClientFactory gets its dependencies by field assignment rather than a constructor, so
        // every field must be set before third is used.
        ClientFactory clientFactory = new ClientFactory();
        clientFactory.dataProvider = dataValue;
        clientFactory.nodeProvider = nodeValue;
        clientFactory.studyPairProvider = studyPairValue;
        clientFactory.atomicProvider = atomicProvider;
        clientFactory.moduleProvider = moduleProvider;
        clientFactory.holder = holderValue;
        clientFactory.constantProvider = constantValue;
        clientFactory.cryptoProvider = cryptoRef;
        third = ScopedProvider.of(clientFactory);
    }

    @Override
    public Object create() {
        byte kind = this.kind;
        ScopedProvider first = this.first;
        ScopedProvider second = this.second;
        ScopedProvider third = this.third;
        switch(kind) {
            case 1:
                {
                    Object firstValue = first.create();
                    Object secondValue = second.create();
                    Object thirdValue = third.create();
                    return new StoreService((RemoteSource)firstValue, (PrimaryStore)secondValue, (SecondaryStore)thirdValue);
                }
            // Kind 0 and kind 2 both land here.
            default:
                {
                    Object firstValue = first.create();
                    Object secondValue = second.create();
                    Object thirdValue = third.create();
                    return new CacheService((RemoteSource)firstValue, (CacheStore)secondValue, (IndexStore)thirdValue);
                }
        }
    }

    /**
     * Lightweight form used inside the graph. It only stores the three providers and the kind for
     * create.
     */
    public ServiceProvider(ScopedProvider first, ScopedProvider second, ScopedProvider third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

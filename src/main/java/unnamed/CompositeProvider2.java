/*
 * Factory that builds a BrandResolver from four dependency providers. Each get call takes one
 * value from every provider, casts each value to the type its position requires, and passes the
 * four values into a newly created BrandResolver.
 */
package unnamed;

public final class CompositeProvider2 implements DependencyFactory {
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;

    public CompositeProvider2(DependencyProvider firstProvider, DependencyProvider secondProvider, DependencyProvider thirdProvider, DependencyProvider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final BrandResolver get() {
        // Order matters: the first provider must give an AuthApiClient and the next three a cache
        // client, navigation parser and result parser, or the cast fails with ClassCastException.
        AuthApiClient authApiClient = (AuthApiClient) firstProvider.get();
        LruCacheClient lruCacheClient = (LruCacheClient) secondProvider.get();
        NavigationParser navigationParser = (NavigationParser) thirdProvider.get();
        BrandResultParser brandResultParser = (BrandResultParser) fourthProvider.get();
        return new BrandResolver(authApiClient, lruCacheClient, navigationParser, brandResultParser);
    }
}

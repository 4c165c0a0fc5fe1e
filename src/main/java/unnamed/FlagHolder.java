/*
 * Copies the builder's enabled value when constructed.
 */
package unnamed;

public final class FlagHolder
{
    public final boolean enabled;

    public FlagHolder(FlagHolderBuilder builder, ConstructorMarker marker)
    {
        enabled = builder.enabled;
    }
}

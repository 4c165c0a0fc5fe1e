/*
 * Base for SafeParcelable types; describeContents is fixed at 0 for every subclass.
 */
package unnamed;

public abstract class AbstractParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}

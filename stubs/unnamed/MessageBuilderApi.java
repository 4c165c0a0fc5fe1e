// Stand-in for a generated lite message's OrBuilder interface (shaded copy, not served under this name).
package unnamed;

public interface MessageBuilderApi {
}

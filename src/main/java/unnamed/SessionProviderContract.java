/*
 * Interface adding no members to Provider3; SessionProvider2 implements it.
 */
package unnamed;

public interface SessionProviderContract extends Provider3 {
}

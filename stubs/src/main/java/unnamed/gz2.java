/*
 * Stand-in for the dependency injector's untyped provider.
 */
package unnamed;

public interface gz2 {
    Object get();
}

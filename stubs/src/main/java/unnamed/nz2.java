/*
 * Stand-in for the dependency injector's typed provider.
 */
package unnamed;

public interface nz2<T> {
    T get();
}

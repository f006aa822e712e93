/*
 * Stand-in for the ads library's task runner: keeps its source and its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class jl1 {
    public final ol1 a;
    public final Executor b;

    public jl1(ol1 a, Executor b) {
        this.a = a;
        this.b = b;
    }
}

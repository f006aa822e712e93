package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements gz2 {
  public final nz2<ol1> sourceProvider;

  public final nz2<Executor> executorProvider;

  public TaskRunnerFactory(nz2<ol1> sourceProvider, nz2<Executor> executorProvider) {
    this.sourceProvider = sourceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Both providers are read on every call, so each get() returns a new jl1.
    ol1 source = sourceProvider.get();
    Executor executor = executorProvider.get();
    return new jl1(source, executor);
  }
}

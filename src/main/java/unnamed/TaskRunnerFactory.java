/*
 * Dagger factory whose get takes a fresh ol1 from sourceProvider and an Executor from
 * executorProvider and wraps them in a new jl1, so each call builds a new object.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TaskRunnerFactory implements Factory<Object> {
  public final Provider<ol1> sourceProvider;

  public final Provider<Executor> executorProvider;

  public TaskRunnerFactory(Provider<ol1> sourceProvider, Provider<Executor> executorProvider) {
    this.sourceProvider = sourceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ol1 source = sourceProvider.get();
    Executor executor = executorProvider.get();
    return new jl1(source, executor);
  }
}

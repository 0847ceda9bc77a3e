/*
 * Dagger factory for LifecycleHooks: one shared factory object, while each get or newInstance call
 * builds a new LifecycleHooks.
 */
package hooks;

import dagger.internal.Factory;

public final class LifecycleHooks_Factory implements Factory<LifecycleHooks> {
  private static final LifecycleHooks_Factory INSTANCE = new LifecycleHooks_Factory();

  @Override
  public LifecycleHooks get() {
    return newInstance();
  }

  public static LifecycleHooks_Factory create() {
    return INSTANCE;
  }

  public static LifecycleHooks newInstance() {
    return new LifecycleHooks();
  }
}

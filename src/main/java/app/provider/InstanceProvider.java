/*
 * A javax.inject Provider whose get builds a new ProvidedInstance on every call; Holder keeps one
 * shared provider.
 */
package app.provider;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

  /* Holder Class */
  public static final class Holder {
    public static final InstanceProvider instance = new InstanceProvider();
  }

  @Override
  public Object get() {
    return new ProvidedInstance();
  }
}

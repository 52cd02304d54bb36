package app.provider;

/** The instance InstanceProvider hands out: a new one on every get(). */
public final class ProvidedInstance {
}

package app.ads;

// The module that a provider belongs to.
public final class ModuleContext {
}

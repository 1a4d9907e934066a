package app.ads;

// The extensions known to a parse; these messages declare none.
public final class ExtensionRegistry {
}

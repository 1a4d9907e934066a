package app.ads;

// The result that an ad event listener receives.
public final class AdResult {
}

package app.ads;

// Names where a bound object is delivered.
public final class Key {
}

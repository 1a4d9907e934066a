package app.ads;

// A map field schema; the lite runtime's, or a subclass that the full runtime brings.
public class SchemaBase {
}

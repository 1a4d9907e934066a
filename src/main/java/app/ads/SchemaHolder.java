/*
 * Resolves the full protobuf map-field schema reflectively when the class loads, while the lite
 * schema is always available.
 */
package app.ads;

// Google Protobuf 스키마 홀더
public final class SchemaHolder {
	public static final SchemaBase FULL_SCHEMA;
	public static final SchemaBase LITE_SCHEMA;
	static {
		SchemaBase schemaBase;
		try {
			schemaBase = (SchemaBase) Class.forName(
					"com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			// Any failure, such as the class being absent, leaves FULL_SCHEMA null, so users must
			// check it.
			schemaBase = null;
		}
		FULL_SCHEMA = schemaBase;
		LITE_SCHEMA = new SchemaBase();
	}

}

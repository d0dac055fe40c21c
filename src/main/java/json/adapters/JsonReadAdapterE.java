/*
 * Exposes one shared JsonAdapter whose read method passes the reader straight to
 * JsonParsers.parseE and returns its result.
 */
package json.adapters;

import android.util.JsonReader;

/**
 * Json读取适配器E，单例
 */
public final class JsonReadAdapterE implements JsonParsers.JsonAdapter {

	public static final JsonReadAdapterE INSTANCE = new JsonReadAdapterE();

	/**
	 * Hands back the same final INSTANCE, typed as the adapter interface.
	 */
	public static JsonParsers.JsonAdapter getInstance() {
		return INSTANCE;
	}

	@Override
	public Object read(JsonReader reader) {
		return JsonParsers.parseE(reader);
	}

}

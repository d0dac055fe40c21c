/*
 * Exposes one shared JsonAdapter whose read method passes the reader straight to
 * JsonParsers.parseA and returns its result.
 */
package json.adapters;

import android.util.JsonReader;

/**
 * Json读取适配器A，单例
 */
public final class JsonReadAdapterA implements JsonParsers.JsonAdapter {

	public static final JsonReadAdapterA INSTANCE = new JsonReadAdapterA();

	/**
	 * Hands back the same final INSTANCE, typed as the adapter interface.
	 */
	public static JsonParsers.JsonAdapter getInstance() {
		return INSTANCE;
	}

	@Override
	public Object read(JsonReader reader) {
		return JsonParsers.parseA(reader);
	}

}

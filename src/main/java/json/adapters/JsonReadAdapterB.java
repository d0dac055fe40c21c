/*
 * Exposes one shared JsonAdapter whose read method passes the reader straight to
 * JsonParsers.parseB and returns its result.
 */
package json.adapters;

import android.util.JsonReader;

/**
 * Json读取适配器B，单例
 */
public final class JsonReadAdapterB implements JsonParsers.JsonAdapter {

	public static final JsonReadAdapterB INSTANCE = new JsonReadAdapterB();

	/**
	 * Hands back the same final INSTANCE, typed as the adapter interface.
	 */
	public static JsonParsers.JsonAdapter getInstance() {
		return INSTANCE;
	}

	@Override
	public Object read(JsonReader reader) {
		return JsonParsers.parseB(reader);
	}

}

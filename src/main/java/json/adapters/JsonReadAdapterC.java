/*
 * Exposes one shared JsonAdapter whose read method passes the reader straight to
 * JsonParsers.parseC and returns its result.
 */
package json.adapters;

import android.util.JsonReader;

/**
 * Json读取适配器C，单例
 */
public final class JsonReadAdapterC implements JsonParsers.JsonAdapter {

	public static final JsonReadAdapterC INSTANCE = new JsonReadAdapterC();

	/**
	 * Hands back the same final INSTANCE, typed as the adapter interface.
	 */
	public static JsonParsers.JsonAdapter getInstance() {
		return INSTANCE;
	}

	@Override
	public Object read(JsonReader reader) {
		return JsonParsers.parseC(reader);
	}

}

package com.prilevex.service;

import android.util.Log;

import com.prilevex.service.decoding.BodyDecoder;
import com.prilevex.tools.StreamHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Where the service lives and what each request sends. The metadata is a JSON object: "baseUrl",
 * to which a request's name is appended, and "requests", mapping each request name to the names
 * its arguments are sent under, in the order with() passes them.
 */
public class ServiceMetadata {
	private static String baseUrl;
	private static HashMap<String, String[]> parameterNames = new HashMap<String, String[]>();
	private static BodyDecoder decoder = new BodyDecoder();

	/**
	 * Reads the metadata and closes the stream. A stream that cannot be read leaves no metadata,
	 * so every request then fails.
	 * 
	 * @param stringResources the app's R$string class; the metadata names no string resources, so
	 *            it is not read here.
	 */
	public static void register(InputStream stream, Class<?> stringResources) {
		try {
			JSONObject json = new JSONObject(StreamHelper.readAsString(stream));
			JSONObject requests = json.getJSONObject("requests");
			HashMap<String, String[]> names = new HashMap<String, String[]>();
			for (Iterator<String> keys = requests.keys(); keys.hasNext();) {
				String request = keys.next();
				JSONArray array = requests.getJSONArray(request);
				String[] parameters = new String[array.length()];
				for (int i = 0; i < parameters.length; i++) {
					parameters[i] = array.getString(i);
				}
				names.put(request, parameters);
			}
			baseUrl = json.getString("baseUrl");
			parameterNames = names;
		} catch (Exception e) {
			Log.e("ServiceMetadata", "Cannot read service metadata", e);
		}
	}

	/**
	 * @return the decoder that turns response bodies into objects.
	 */
	public static BodyDecoder getDecoder() {
		return decoder;
	}

	/**
	 * @return the base URL, or null when no metadata has been registered.
	 */
	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * @return the argument names of the request, or null when the metadata does not list it.
	 */
	public static String[] getParameterNames(String request) {
		return parameterNames.get(request);
	}
}

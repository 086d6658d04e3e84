package com.prilevex.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prilevex.serialization.JsonField;
import com.prilevex.tools.StreamHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * One service call, built by {@link ServiceLib#request(String)}. whenDone sends it as an HTTP POST
 * of a JSON object, whose keys are the argument names from {@link ServiceMetadata}, on a
 * background thread, and hands the decoded answer to the callback on the main thread.
 */
public class ServiceRequest {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private String name;
	private Class<?> returnType;
	private Object[] args;

	ServiceRequest(String name) {
		this.name = name;
	}

	/**
	 * @param type the class the answer is decoded into; an array answer becomes an ArrayList of it.
	 */
	public ServiceRequest returns(Class<?> type) {
		this.returnType = type;
		return this;
	}

	public ServiceRequest with(Object... args) {
		this.args = args;
		return this;
	}

	public <T> void whenDone(final DataCallback<T> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object data = null;
				boolean succeeded = false;
				try {
					data = send();
					succeeded = true;
				} catch (Exception e) {
					Log.w("ServiceRequest", name + " failed", e);
				}
				final Object result = data;
				final ServiceContext context = new ServiceContext(succeeded);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@SuppressWarnings("unchecked")
					@Override
					public void run() {
						callback.run(context, (T) result);
					}
				});
			}
		}, "service-" + name).start();
	}

	private Object send() throws Exception {
		String[] names = ServiceMetadata.getParameterNames(name);
		JSONObject body = new JSONObject();
		for (int i = 0; i < names.length; i++) {
			body.put(names[i], encode(args[i]));
		}

		HttpURLConnection connection = (HttpURLConnection) new URL(ServiceMetadata.getBaseUrl() + name).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream output = connection.getOutputStream();
			output.write(body.toString().getBytes("UTF-8"));
			output.close();

			int code = connection.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IllegalStateException(name + " answered HTTP " + code);
			}
			String answer = StreamHelper.readAsString(connection.getInputStream());
			return ServiceMetadata.getDecoder().decode(answer, returnType);
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Numbers, booleans and strings stay JSON values, lists become arrays and objects with
	 * {@link JsonField} fields become JSON objects under those names.
	 */
	private static Object encode(Object value) throws Exception {
		if (value == null) {
			return JSONObject.NULL;
		}
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return value;
		}
		if (value instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) value) {
				array.put(encode(item));
			}
			return array;
		}
		JSONObject json = new JSONObject();
		for (Field field : value.getClass().getDeclaredFields()) {
			JsonField annotation = field.getAnnotation(JsonField.class);
			if (annotation != null && !Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				json.put(annotation.name(), encode(field.get(value)));
			}
		}
		return json;
	}
}

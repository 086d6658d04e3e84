package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push SDK's JPushInterface (the SDK's Android client is not served by Maven
 * Central). No push server is reached and no message arrives; each call only logs itself.
 */
public class JPushInterface
{
	private static final String TAG = "JPushInterface";

	public static void init(Context context)
	{
		android.util.Log.i(TAG, "init");
	}

	public static void onResume(Context context)
	{
	}

	public static void onPause(Context context)
	{
	}

	public static void stopPush(Context context)
	{
		android.util.Log.i(TAG, "stopPush");
	}

	public static void resumePush(Context context)
	{
		android.util.Log.i(TAG, "resumePush");
	}
}

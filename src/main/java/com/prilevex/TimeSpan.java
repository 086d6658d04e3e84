package com.prilevex;

/**
 * A length of time, kept in milliseconds.
 */
public class TimeSpan
{
	private long milliseconds;

	public TimeSpan(long milliseconds)
	{
		this.milliseconds = milliseconds;
	}

	public long getMilliseconds()
	{
		return milliseconds;
	}
}

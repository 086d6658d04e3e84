package com.prilevex;

/**
 * An amount of storage given in a unit, read back in bytes.
 */
public class StorageSize
{
	private int size;

	public StorageSize(double value, Unit unit)
	{
		// 11.0 MB gives 11534336 bytes.
		size = (int) (value * unit.bytes);
	}

	/**
	 * @return the size in bytes.
	 */
	public int getSize()
	{
		return size;
	}

	public enum Unit
	{
		MB(1024 * 1024);

		private final int bytes;

		Unit(int bytes)
		{
			this.bytes = bytes;
		}
	}
}

/*
 * Coerces loosely typed JSON values into Long, Integer, Double, Boolean or String. When a value
 * cannot be converted these methods return null instead of throwing. The class also builds the
 * JSONExceptions thrown for type mismatches and non-finite numbers. Numeric strings are parsed as
 * double first, so fractional and exponent forms are accepted and then truncated.
 */
package unnamed;

import org.json.JSONException;

public class JsonConverter {

	public static Long toLong(Object value)
	{
		if (value instanceof Long)
		{
			return (Long) value;
		}
		else if (value instanceof Number)
		{
			// Other Number types are narrowed, e.g. a Double 3.9 gives 3.
			return ((Number) value).longValue();
		}
		else if (value instanceof String)
		{
			try
			{
				// Parsing through double accepts "3.9" (giving 3) and "1e3" (giving 1000); values
				// beyond the long range saturate at Long.MAX_VALUE or MIN_VALUE, and "NaN" gives
				// 0.
				double asDouble = Double.parseDouble((String) value);
				long as = (long) asDouble;

				return as;
			}
			catch (NumberFormatException e)
			{
			}
		}

		return null;
	}

	public static Boolean toBoolean(Object value)
	{
		if (value instanceof Boolean)
		{
			return (Boolean) value;
		}
		else if (value instanceof String)
		{
			// Matching ignores case; any other string, and any value that is neither Boolean nor
			// String, gives null.
			if (StringDecoder.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase((String) value))
			{
				return Boolean.valueOf(true);
			}
			else if (StringDecoder.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase((String) value))
			{
				return Boolean.valueOf(false);
			}
		}

		return null;
	}

	public static String toStringValue(Object value)
	{
		if (value instanceof String)
		{
			return (String) value;
		}
		else if (value != null)
		{
			return String.valueOf(value);
		}
		else
		{
			return null;
		}
	}

	public static Integer toInteger(Object value)
	{
		if (value instanceof Integer)
		{
			return (Integer) value;
		}
		else if (value instanceof Number)
		{
			// intValue keeps only the low 32 bits of a Long, so 4294967297L becomes 1.
			return ((Number) value).intValue();
		}
		else if (value instanceof String)
		{
			try
			{
				double asDouble = Double.parseDouble((String) value);
				// The cast truncates toward zero, so "-2.7" gives -2, and out-of-range values such
				// as "1e10" saturate at Integer.MAX_VALUE.
				int as = (int) asDouble;

				return as;
			}
			catch (NumberFormatException e)
			{
			}
		}

		return null;
	}

	public static Double toDouble(Object value)
	{
		if (value instanceof Double)
		{
			return (Double) value;
		}
		else if (value instanceof Number)
		{
			return ((Number) value).doubleValue();
		}
		else if (value instanceof String)
		{
			try
			{
				// Unlike toLong and toInteger, the parsed value is kept whole, fraction included.
				return Double.valueOf((String) value);
			}
			catch (NumberFormatException e)
			{
			}
		}

		return null;
	}

	public static JSONException typeMismatch(Object value, String type)
			throws JSONException
	{
		// Always throws and never returns normally; a null value gets its own message, otherwise
		// the message includes the value, its class name and the expected type.
		if (value == null)
		{
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		else
		{
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
		}
	}

	public static double checkDouble(double d) throws JSONException {
		// JSON has no representation for NaN or infinities, so these are rejected rather than
		// written out.
		if (Double.isInfinite(d) || Double.isNaN(d)) {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
		}
		return d;
	}



	public static JSONException typeMismatchWithKey(Object key, Object value, String type)
			throws JSONException
	{
		// Same rule as typeMismatch, with the key added to both messages.
		if (value == null)
		{
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		else
		{
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
		}
	}
}

/*
 * Reads one configuration value from a ValueSource, using a key built from a fixed group and key
 * name. It returns an empty string when no entry exists.
 */
package app.concurrent;

import com.google.common.base.Function;

public final class MapValueFunction implements Function {
	
	
	@Override
	public final Object apply(final Object obj) {
		final ValueSource valueSource = (ValueSource) obj;
		// The input must be a ValueSource, or the cast throws ClassCastException.
		final ValueEntry valueEntry = (ValueEntry) valueSource.getValues().get(ConfigKeys.makeKey(this.group, this.key));
		String s;
		if (valueEntry == null) {
			s = "";
		} else {
			s = valueEntry.getValue();
		}
		return s;
	}
	public final String group;
	public final String key;

	public MapValueFunction(final String group, final String key) {
		super();
		this.group = group;
		this.key = key;
	}
}
